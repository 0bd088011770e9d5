/*
 * Ties HomePageActivity to its layout and views. onCreate requests a window with no title, runs
 * the parent's creation while its own notifier is current, and then sets activity_home_page. Each
 * setContentView variant passes the content to the AppCompat delegate and then notifies, which
 * calls onViewChanged; that method fills the toolbar, drawer and navigation view fields and then
 * calls init(). IntentBuilder starts the activity from a support fragment, a framework fragment or
 * a context.
 */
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class HomePageActivity_
        extends HomePageActivity
        implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is this activity's only while super.onCreate runs. The previous
        // value is put back afterwards, even if it was null.
        OnViewChangedNotifier prev = OnViewChangedNotifier.replaceNotifier(notifier);
        // It is registered while this activity's notifier is current, so that notifier's
        // notifyViewChanged calls back into this activity.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // A window feature has to be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(prev);
        // The layout is set only after super.onCreate, so the view lookup in onViewChanged runs on
        // a created activity.
        setContentView(R.layout.activity_home_page);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    /**
     * Use intent(context) and then start() or startForResult(code) to open this activity.
     */
    public static HomePageActivity_.IntentBuilder intent(Context context) {
        return new HomePageActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        drawerLayout = hasViews.internalFindViewById(R.id.drawer_layout);
        navigationView = hasViews.internalFindViewById(R.id.nav_view);
        // The fields are assigned before init(), so init finds them already set.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the whole view hierarchy of the activity.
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
            // Order of choice: support fragment, then framework fragment, then the context. For a
            // context that is not an Activity, the request code is dropped and no result comes
            // back.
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
