/*
 * Binds CommentActivity to activity_comment and provides an intent builder to open it. onCreate
 * registers this activity on its own viewInjector while super.onCreate runs, then sets the layout.
 * Every setContentView overload installs content through the AppCompat delegate and notifies
 * viewInjector. viewInjector then calls onViewChanged to find the toolbar, send button and list
 * and run init().
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.comment_page;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class CommentActivity_
    extends CommentActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Gắn bộ thông báo view của activity này trong lúc onCreate, sau đó trả lại bộ cũ
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Registration goes to the notifier swapped in on the line above, so this listener is
        // attached to viewInjector and not to the previous notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The no-title feature must be requested before super.onCreate and before any content is
        // installed.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The layout is set after super.onCreate and after the previous notifier is restored, so the
        // view fields are null until then.
        setContentView(R.layout.activity_comment);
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
        // Used by onViewChanged through HasViews to look up views in the current content.
        return findViewById(id);
    }

    public static CommentActivity_.CommentIntentBuilder intent(Context context) {
        return new CommentActivity_.CommentIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only these three fields are bound here; invalidText is looked up later inside the
        // comment dialog by setName.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        sendButton = ((Button) hasViews.internalFindViewById(R.id.btn_send_comment));
        commentList = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_comment));
        // init() is called after all three assignments so code it runs can use them.
        init();
    }

    public static class CommentIntentBuilder
        extends ActivityIntentBuilder<CommentActivity_.CommentIntentBuilder>
    {

        public Fragment fragment;
        public androidx.fragment.app.Fragment supportFragment;

        public CommentIntentBuilder(Context context) {
            super(context, CommentActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in this order: support fragment, then framework fragment, then
            // an Activity context. A non-Activity context uses startActivity, which drops
            // requestCode, and the support-fragment call does not pass lastOptions.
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
            return new PostActivityStarter(context);
        }

    }

}
