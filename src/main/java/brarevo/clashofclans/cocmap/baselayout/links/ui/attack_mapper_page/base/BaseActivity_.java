package brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import h.a.a.b.c_2;

public final class BaseActivity_ extends BaseActivity
    implements h.a.a.b.a_2
{

    public final c_2 viewInjector = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Gắn bộ thông báo view của activity này trong lúc onCreate, sau đó trả lại bộ cũ
        c_2 previousViewInjector = c_2.a;
        c_2.a = viewInjector;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        c_2.a = previousViewInjector;
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        // Every setContentView overload passes this activity to viewInjector after the content is
        // set, so it only ever sees the final layout.
        viewInjector.a(this);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
        viewInjector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
        viewInjector.a(this);
    }

    @Override
    public <T extends View> T g(int id) {
        // Returns whatever findViewById gives, which is null when the id is not in the current
        // layout.
        return findViewById(id);
    }

}
