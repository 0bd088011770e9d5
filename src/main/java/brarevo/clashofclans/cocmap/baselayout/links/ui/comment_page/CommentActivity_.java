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

import h.a.a.b.b_2;
import h.a.a.b.c_2;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class CommentActivity_
    extends CommentActivity
    implements h.a.a.b.a_2, b_2
{

    public final c_2 viewInjector = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Gắn bộ thông báo view của activity này trong lúc onCreate, sau đó trả lại bộ cũ
        c_2 previousViewInjector = c_2.a;
        c_2.a = viewInjector;
        c_2.a((b_2) this);
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        c_2.a = previousViewInjector;
        // The layout is set after super.onCreate and after c_2.a is restored, so the view fields
        // are null until then.
        setContentView(R.layout.activity_comment);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
        viewInjector.a((h.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
        viewInjector.a((h.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
        viewInjector.a((h.a.a.b.a_2) this);
    }

    @Override
    public <T extends View> T g(int id) {
        return findViewById(id);
    }

    public static CommentActivity_.CommentIntentBuilder intent(Context context) {
        return new CommentActivity_.CommentIntentBuilder(context);
    }

    @Override
    public void a(h.a.a.b.a_2 hasViews) {
        // These ids must exist in activity_comment. invalidText is not bound here; setName assigns
        // it from the dialog. init() runs after binding.
        toolbar = ((Toolbar) hasViews.g(R.id.toolbar));
        sendButton = ((Button) hasViews.g(R.id.btn_send_comment));
        commentList = ((RecyclerView) hasViews.g(R.id.recycler_comment));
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
            // A support fragment wins over a platform fragment, which wins over the context.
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
                        // Without an Activity, startActivity ignores requestCode, so no result
                        // comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
