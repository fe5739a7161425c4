/*
 * setValue here returns nothing and writes to a map at once, where the real one returns a Task.
 * Objects are mapped from public fields only, while the real mapping also reads getters.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Firebase Realtime Database reference: a path in the in-memory tree of
 * FirebaseDatabase. setValue stores a plain value as it is and an object as a map of its public
 * fields.
 */
public class DatabaseReference {
    private final Map<String, Object> tree;
    private final String path;

    DatabaseReference(Map<String, Object> tree, String path) {
        this.tree = tree;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(tree, path + "/" + name);
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        String[] keys = path.substring(1).split("/");
        Map<String, Object> node = tree;
        for (int i = 0; i < keys.length - 1; i++) {
            node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new HashMap<String, Object>());
        }
        node.put(keys[keys.length - 1], toTree(value));
    }

    private static Object toTree(Object value) {
        if (value == null || value.getClass().getName().startsWith("java.")) {
            return value;
        }
        Map<String, Object> fields = new HashMap<>();
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                fields.put(field.getName(), toTree(field.get(value)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }
}
