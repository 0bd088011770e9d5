package brarevo.clashofclans.cocmap.baselayout.links.ui.home_page;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import h.a.a.b.a_2;
import h.a.a.b.b_2;
import h.a.a.b.c_2;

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
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(saveInstanceState);
        c_2.a = prev;
        // The layout is set only after super.onCreate, so the view lookup in a(a_2) runs on a
        // created activity.
        setContentView(R.layout.activity_home_page);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        notifier.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
        notifier.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
        notifier.a((a_2) this);
    }

    public static HomePageActivity_.IntentBuilder intent(Context context) {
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
            extends ActivityIntentBuilder<HomePageActivity_.IntentBuilder>
    {

        public Fragment fragment;
        public androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, HomePageActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else
            {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }
    }
}
