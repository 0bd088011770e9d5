package h.a.a.a;

import android.content.Context;
import android.os.Bundle;

/**
 * Self-typed so subclass builders keep their own type I.
 */
public abstract class a_2<I extends a_2<I>>
        extends b_2<I> {
    public Bundle c;

    public a_2(Context context, Class<?> klass) {
        super(context, klass);
    }

    public final c_2 a() {
        a(-1);
        return new c_2(a);
    }

    public abstract c_2 a(int flags);
}
