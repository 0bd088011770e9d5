package h.a.a.b;

import android.view.View;

public interface a_2 {

    <T extends View> T g(int id);
}
