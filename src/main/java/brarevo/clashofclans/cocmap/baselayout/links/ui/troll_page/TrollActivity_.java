/*
 * Fills TrollActivity's toolbar, list, sort controls and ad view from the activity_troll layout,
 * then calls init(), and offers a builder for launching the screen. Its notifier is current only
 * during super.onCreate. Every setContentView overload fires it, which calls onViewChanged to look
 * up each view. The nested builder targets this subclass and chooses between fragment, activity
 * and plain-context starts.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.troll_page;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class TrollActivity_ extends TrollActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. Each content change sent through it rebinds all five fields and runs
     * init() again.
     */
    public final OnViewChangedNotifier component = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back after super.onCreate, leaving the
        // current notifier unchanged.
        OnViewChangedNotifier previousComponent = OnViewChangedNotifier.replaceNotifier(component);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before any content exists, because the window no longer accepts features after that.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousComponent);
        // Fires component directly, so binding still happens even though the previous notifier was
        // restored.
        setContentView(R.layout.activity_troll);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        component.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
        component.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
        component.notifyViewChanged(this);
    }

    /**
     * Builder for starting TrollActivity_. Extras and the start call are chained on the returned
     * object.
     */
    public static TrollActivityBuilder intent(Context context) {
        return new TrollActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an id missing from the current content, and onViewChanged stores that
        // null as is.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_troll);
        sortTextView = (TextView) hasViews.internalFindViewById(R.id.txt_options);
        // sortLayout is the clickable row that opens the sort dialog. sortTextView is the label
        // that shows the chosen option.
        sortLayout = (LinearLayout) hasViews.internalFindViewById(R.id.linear_most_recent);
        adView = (AdView) hasViews.internalFindViewById(R.id.adView);
        // Comes after every field is assigned, so init() can use all five views.
        init();
    }

    public static class TrollActivityBuilder extends ActivityIntentBuilder<TrollActivityBuilder> {

        public Fragment fragment;
        /**
         * supportFragment is checked before fragment, so it wins when both are set and receives
         * the result.
         */
        public androidx.fragment.app.Fragment supportFragment;

        public TrollActivityBuilder(Context context) {
            super(context, TrollActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Falls back from fragments to an Activity context. Any other context starts the
            // screen without a result, so requestCode is ignored.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
