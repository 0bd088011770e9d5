package io.realm;

// Stands in for Realm, whose native library runs only on Android devices.

/**
 * Base of stored classes. It holds no state, so a Serializable subclass is written whole.
 */
public abstract class RealmObject {

    /** Removes this stored object; the file is written on the next commit. */
    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
