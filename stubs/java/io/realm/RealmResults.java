package io.realm;

// Stands in for Realm, whose native library runs only on Android devices.

import java.util.ArrayList;
import java.util.List;

/** The objects that a query found, in the order they were stored (a snapshot taken by findAll). */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(List<E> found) {
        super(found);
    }

    /** Removes every object of these results from the store; the file is written on the next commit. */
    public boolean deleteAllFromRealm() {
        for (E object : this) {
            Realm.delete(object);
        }
        boolean changed = !isEmpty();
        clear();
        return changed;
    }
}
