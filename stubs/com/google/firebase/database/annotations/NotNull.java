// Stand-in for the Firebase Realtime Database client, which no registry here serves.
package com.google.firebase.database.annotations;

public @interface NotNull {
}
