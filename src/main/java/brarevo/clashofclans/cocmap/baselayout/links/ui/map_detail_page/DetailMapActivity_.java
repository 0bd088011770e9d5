/*
 * Extends DetailMapActivity so that its view fields are filled from the activity_detail_map layout
 * and so that it can be started through an intent builder. During onCreate, this activity's own
 * notifier is made current, so the listener registration attaches this activity to it.
 * setContentView then fires the notifier, which calls onViewChanged to look up every view, assign
 * the parent's fields and finally call init(). The nested builder targets this subclass and
 * decides how to launch it for a result.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.map_detail_page;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class DetailMapActivity_ extends DetailMapActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance. Every setContentView overload fires it, so any later
     * content change rebinds all fields and runs init() again.
     */
    public final OnViewChangedNotifier component = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back after super.onCreate, which leaves
        // the shared current notifier as it was.
        OnViewChangedNotifier previousComponent = OnViewChangedNotifier.replaceNotifier(component);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Requested before any layout is set, because a window no longer accepts feature requests
        // once content exists.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousComponent);
        // Runs after the old notifier is restored, but it still reaches onViewChanged because the
        // overloads below fire component directly.
        setContentView(R.layout.activity_detail_map);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Goes through the AppCompat delegate first, then notifies, so the fields always match the
        // content just set.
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
     * Entry point for opening this screen. For example, the troll list calls
     * intent(this).extra("extra_map", entry).startForResult(1234).
     */
    public static DetailMapActivityBuilder intent(Context context) {
        return new DetailMapActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an id that is not in the current content, and that null then lands in
        // the matching field.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast follows the view type in the layout, so a mismatched type fails here with a
        // ClassCastException.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        mapImage = (ImageView) hasViews.internalFindViewById(R.id.img_detail);
        likeCountText = (TextView) hasViews.internalFindViewById(R.id.txt_detail_like);
        downCountText = (TextView) hasViews.internalFindViewById(R.id.txt_detail_download);
        viewCountText = (TextView) hasViews.internalFindViewById(R.id.txt_detail_view);
        downloadButton = (Button) hasViews.internalFindViewById(R.id.btn_copy_base);
        helpButton = (ImageView) hasViews.internalFindViewById(R.id.img_help);
        bookmarkIcon = (ImageView) hasViews.internalFindViewById(R.id.ic_favorite);
        likeIcon = (ImageView) hasViews.internalFindViewById(R.id.ic_rate);
        shareIcon = (ImageView) hasViews.internalFindViewById(R.id.ic_share);
        commentText = (TextView) hasViews.internalFindViewById(R.id.txt_comment);
        editButton = (Button) hasViews.internalFindViewById(R.id.btn_attack_mapper);
        bannerContainer = (FrameLayout) hasViews.internalFindViewById(R.id.largeBannerAdView);
        // Called only after all thirteen fields above are assigned, so init() can use any of them.
        init();
    }

    public static class DetailMapActivityBuilder extends ActivityIntentBuilder<DetailMapActivityBuilder> {

        /**
         * When both are set, supportFragment wins because startForResult checks it first, and that
         * fragment receives the result.
         */
        public Fragment fragment;
        public androidx.fragment.app.Fragment supportFragment;

        public DetailMapActivityBuilder(Context context) {
            super(context, DetailMapActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checked in this order: support fragment, then platform fragment, then an Activity
            // context. Any other context, such as an application context, takes the last branch.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // A non-Activity context cannot receive results, so requestCode has no effect on
                // this path.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
