/*
 * Binds BuilderActivity to its layout and supplies an intent builder for starting it. During
 * onCreate this activity registers on its own viewInjector. Once activity_builder is set,
 * setContentView notifies viewInjector, which calls onViewChanged to look up the six view fields
 * and then run init(). The nested BuilderIntentBuilder targets this class and chooses how to start
 * it for a result.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.builder_page;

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

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class BuilderActivity_
    extends BuilderActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Gắn bộ thông báo view của activity này trong lúc onCreate, sau đó trả lại bộ cũ
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // The previous notifier is put back before setContentView, so view handling for the layout
        // goes through viewInjector directly.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The no-title feature is requested before super.onCreate and before any content view
        // exists.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // Installing the layout here is what triggers onViewChanged, so the view fields stay null
        // until this call returns.
        setContentView(R.layout.activity_builder);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static BuilderActivity_.BuilderIntentBuilder intent(Context context) {
        return new BuilderActivity_.BuilderIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view field BuilderActivity uses must be assigned here before init() runs;
        // R.id.recycler_builder is also the id the hall dialog looks up inside its own inflated
        // view.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_builder));
        sortText = ((TextView) hasViews.internalFindViewById(R.id.txt_options));
        adView = ((AdView) hasViews.internalFindViewById(R.id.adView));
        builderLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.linear_builder));
        sortLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.linear_most_recent));
        // init() comes last so any code it reaches sees the view fields already assigned.
        init();
    }

    public static class BuilderIntentBuilder
        extends ActivityIntentBuilder<BuilderActivity_.BuilderIntentBuilder>
    {

        public Fragment fragment;
        public androidx.fragment.app.Fragment supportFragment;

        public BuilderIntentBuilder(Context context) {
            super(context, BuilderActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in this order: support fragment, then framework fragment, then
            // an Activity context. The support-fragment path does not pass lastOptions. A
            // non-Activity context starts the activity without a result, ignoring requestCode.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    Context context = this.context;
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(this.context);
        }

    }

}
