package io.realm;

// Stands in for Realm, whose native library runs only on Android devices.

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Filters the stored objects of one class by field values; conditions chain with AND. */
public class RealmQuery<E extends RealmObject> {
    private final List<E> matches;

    RealmQuery(List<E> candidates) {
        matches = candidates;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    /** The stored instances found; changes made to them inside a transaction are kept on commit. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(matches);
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        List<E> kept = new ArrayList<>();
        for (E object : matches) {
            if (Objects.equals(fieldValue(object, fieldName), value)) {
                kept.add(object);
            }
        }
        return new RealmQuery<>(kept);
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }
}
