package h.a.a.a;

import android.content.Context;
import android.content.Intent;

public abstract class b_2<I extends b_2<I>> {

    public final Context a;

    public final Intent b_4;

    /**
     * Builds the Intent for klazz once and keeps the context alongside it.
     */
    public b_2(Context context, Class<?> klazz) {
        this.b_4 = new Intent(context, klazz);
        this.a = context;
    }
}
