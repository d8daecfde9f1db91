// Stand-in for the Firebase Realtime Database client, which no registry here serves.
package com.google.firebase.database;

/**
 * The database is a JSON file on this machine, named by the system property
 * firebase.database.file; see DatabaseReference.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /**
     * Real getInstance throws without an initialized FirebaseApp; this doesn't.
     */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
