package io.realm;

// Stands in for Realm, whose native library runs only on Android devices. Objects are kept in
// memory and written with Java serialization to one file in the app's files folder on commit.

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One default store per process. Every instance shares it; each instance is closed on its own.
 */
public class Realm {
    private static File file;
    private static List<RealmObject> objects = new ArrayList<>();

    private boolean closed;

    /** Loads what the last commit wrote to the files folder of this context. */
    @SuppressWarnings("unchecked")
    public static synchronized void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
        objects = new ArrayList<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                objects = (List<RealmObject>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    public static Realm getDefaultInstance() {
        if (file == null) {
            throw new IllegalStateException("Call Realm.init(context) first");
        }
        return new Realm();
    }

    public void beginTransaction() {
    }

    /** Writes every stored object to the file. */
    public void commitTransaction() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(objects));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /**
     * Stores a copy of object in place of the stored one with the same primary key, and returns
     * the stored copy. Later changes to object itself are not stored.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        E copy = copy(object);
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = RealmQuery.fieldValue(copy, key.getName());
            for (int i = 0; i < objects.size(); i++) {
                RealmObject stored = objects.get(i);
                if (stored.getClass() == copy.getClass()
                        && Objects.equals(RealmQuery.fieldValue(stored, key.getName()), id)) {
                    objects.set(i, copy);
                    return copy;
                }
            }
        }
        objects.add(copy);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        List<E> found = new ArrayList<>();
        for (RealmObject object : objects) {
            if (object.getClass() == type) {
                found.add((E) object);
            }
        }
        return new RealmQuery<>(found);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    static void delete(RealmObject object) {
        objects.removeIf(stored -> stored == object);
    }

    private static Field primaryKey(Class<?> type) {
        for (; type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (E) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot copy " + object, e);
        }
    }
}
