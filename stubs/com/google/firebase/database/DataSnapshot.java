// Stand-in for the Firebase Realtime Database client, which no registry here serves.
package com.google.firebase.database;

import org.json.JSONObject;

/**
 * One node of the JSON tree. getValue is null where the node is absent.
 */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    /**
     * Parent nodes give JSONObject, not the real client's Map.
     */
    public Object getValue() {
        return value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }
}
