package brarevo.clashofclans.cocmap.baselayout.links.ui.builder_page;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import b.n.a.k;

import com.google.android.gms.ads.AdView;

import app.events.b_2;
import app.events.c_2;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public final class BuilderActivity_
    extends BuilderActivity
    implements h.a.a.b.a_2, b_2
{

    public final c_2 viewInjector = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Gắn bộ thông báo view của activity này trong lúc onCreate, sau đó trả lại bộ cũ
        c_2 previousViewInjector = c_2.a;
        c_2.a = viewInjector;
        // The previous c_2.a is put back before setContentView, so view handling for the layout
        // goes through viewInjector directly.
        c_2.a((b_2) this);
        n(1);
        super.onCreate(savedInstanceState);
        c_2.a = previousViewInjector;
        // The layout is set only after super.onCreate returns, so the view fields are still null
        // during the parent onCreate.
        setContentView(R.layout.activity_builder);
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

    public static BuilderActivity_.BuilderIntentBuilder intent(Context context) {
        return new BuilderActivity_.BuilderIntentBuilder(context);
    }

    @Override
    public void a(h.a.a.b.a_2 hasViews) {
        // Each id must exist in activity_builder, or the field stays null. init() runs only after
        // every field is assigned.
        toolbar = ((Toolbar) hasViews.g(R.id.toolbar));
        recyclerView = ((RecyclerView) hasViews.g(R.id.recycler_builder));
        sortText = ((TextView) hasViews.g(R.id.txt_options));
        adView = ((AdView) hasViews.g(R.id.adView));
        builderLayout = ((LinearLayout) hasViews.g(R.id.linear_builder));
        sortLayout = ((LinearLayout) hasViews.g(R.id.linear_most_recent));
        init();
    }

    public static class BuilderIntentBuilder
        extends h.a.a.a.a_2<BuilderActivity_.BuilderIntentBuilder>
    {

        public Fragment fragment;
        public k supportFragment;

        public BuilderIntentBuilder(Context context) {
            super(context, BuilderActivity_.class);
        }

        @Override
        public h.a.a.a.c_2 a(int requestCode) {
            // Launch order: support fragment, then platform fragment, then an Activity context
            // with the request code, and otherwise a plain start.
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
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped here.
                        context.startActivity(b_4, c);
                    }
                }
            }
            return new h.a.a.a.c_2(this.a);
        }

    }

}
