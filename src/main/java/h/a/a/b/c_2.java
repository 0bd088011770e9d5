package h.a.a.b;

import java.util.LinkedHashSet;
import java.util.Set;

public class c_2 {

    public static c_2 a;

    public final Set<b_2> b = new LinkedHashSet<>();

    /**
     * Dropped while a is null; the set notifies in add order and ignores duplicates.
     */
    public static void a(b_2 listener) {
        if (a != null) {
            a.b.add(listener);
        }
    }

    public void a(a_2 views) {
        for (b_2 listener : b) {
            listener.a(views);
        }
    }
}
