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

import b.n.a.k;

import app.events.b_2;
import app.events.c_2;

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
        n(1);
        super.onCreate(savedInstanceState);
        c_2.a = previousViewInjector;
        // The layout is set after super.onCreate and after c_2.a is restored, so the view fields
        // are null until then.
        setContentView(R.layout.activity_comment);
    }

    @Override
    public void setContentView(int layoutResID) {
        k().b(layoutResID);
        viewInjector.a((h.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        k().a(view);
        viewInjector.a((h.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        k().b(view, params);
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
        extends h.a.a.a.a_2<CommentActivity_.CommentIntentBuilder>
    {

        public Fragment fragment;
        public k supportFragment;

        public CommentIntentBuilder(Context context) {
            super(context, CommentActivity_.class);
        }

        @Override
        public h.a.a.a.c_2 a(int requestCode) {
            // A support fragment wins over a platform fragment, which wins over the context.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(b_4, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(b_4, requestCode, c);
                } else {
                    Context context = this.a;
                    if (context instanceof Activity) {
                        b.i.a.b_2.a(((Activity) context), b_4, requestCode, c);
                    } else {
                        // Without an Activity, startActivity ignores requestCode, so no result
                        // comes back.
                        context.startActivity(b_4, c);
                    }
                }
            }
            return new h.a.a.a.c_2(this.a);
        }

    }

}
