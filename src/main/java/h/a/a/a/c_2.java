package h.a.a.a;

import android.content.Context;

public final class c_2 {

    /**
     * The context argument is accepted but not stored.
     */
    public c_2(Context context) {
    }
}
