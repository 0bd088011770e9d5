package brarevo.clashofclans.cocmap.baselayout.links.ui.home_page;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import b.n.a.k;

import app.events.a_2;
import app.events.b_2;
import app.events.c_2;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Subclass that looks up the views each time a content view is set.
 */
public final class HomePageActivity_
        extends HomePageActivity
        implements a_2, b_2
{

    public final c_2 notifier = new c_2();

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // c_2.a points at this activity's notifier only while super.onCreate runs. The previous
        // value is put back afterwards, even if it was null.
        c_2 registry = notifier;
        c_2 prev = c_2.a;
        c_2.a = registry;
        c_2.a((b_2) this);
        n(1);
        super.onCreate(saveInstanceState);
        c_2.a = prev;
        // The layout is set only after super.onCreate, so the view lookup in a(a_2) runs on a
        // created activity.
        setContentView(R.layout.activity_home_page);
    }

    @Override
    public void setContentView(int layoutResID) {
        k().b(layoutResID);
        notifier.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        k().a(view);
        notifier.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        k().b(view, params);
        notifier.a((a_2) this);
    }

    public static HomePageActivity_.IntentBuilder intentBuilder(Context context) {
        return new HomePageActivity_.IntentBuilder(context);
    }

    @Override
    public void a(a_2 hasViews) {
        toolbar = hasViews.g(R.id.toolbar);
        drawerLayout = hasViews.g(R.id.drawer_layout);
        navigationView = hasViews.g(R.id.nav_view);
        init();
    }

    @Override
    public <T extends View> T g(int id) {
        return findViewById(id);
    }

    public static class IntentBuilder
            extends h.a.a.a.a_2<HomePageActivity_.IntentBuilder>
    {

        public Fragment fragment;
        public k supportFragment;

        public IntentBuilder(Context context) {
            super(context, HomePageActivity_.class);
        }

        @Override
        public h.a.a.a.c_2 a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(b_4, requestCode);
            } else
            if (fragment!= null) {
                fragment.startActivityForResult(b_4, requestCode, c);
            } else
            {
                if (a instanceof Activity) {
                    b.i.a.b_2.a(((Activity) a), b_4, requestCode, c);
                } else {
                    a.startActivity(b_4, c);
                }
            }
            return new h.a.a.a.c_2(a);
        }
    }
}
