// Stand-in for the Firebase Realtime Database client, which no registry here serves.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A path in the JSON tree read from the file that the system property firebase.database.file
 * names. The listener hears the node once, on the main thread after the call returns, as with the
 * real client; the file is not watched for changes.
 */
public class DatabaseReference {

    public static final String DATA_FILE_PROPERTY = "firebase.database.file";

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Takes any name; the real child throws DatabaseException on characters such as . # $ [ ].
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(listener);
            }
        });
        return listener;
    }

    private void deliver(ValueEventListener listener) {
        String file = System.getProperty(DATA_FILE_PROPERTY);
        if (file == null) {
            listener.onCancelled(new DatabaseError("no data: system property " + DATA_FILE_PROPERTY + " is not set"));
            return;
        }
        DataSnapshot snapshot;
        try {
            snapshot = new DataSnapshot(new JSONTokener(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).nextValue());
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError("cannot read " + file + ": " + e));
            return;
        }
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                snapshot = snapshot.child(name);
            }
        }
        listener.onDataChange(snapshot);
    }
}
