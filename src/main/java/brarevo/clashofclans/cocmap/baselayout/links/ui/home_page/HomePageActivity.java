package brarevo.clashofclans.cocmap.baselayout.links.ui.home_page;

import a.a.b.b.a.q;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.preferences.AppPreferences2;

import b.b.a.l;
import b.u.c.d_2;
import b.u.c.e_2;
import b.u.c.f_2;
import b.u.i_2;
import b.u.m;
import b.u.o;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;

/**
 * Home screen with a navigation drawer. It counts app starts in preferences under
 * "count_open_app", where -1 turns the counting and the rating prompt off for good.
 */
public class HomePageActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;
    /**
     * -1 means the rating prompt is off. It stays -1 until the stored count has been read in
     * initViews.
     */
    public int appOpenCount = -1;

    @Override
    public void initViews() {
        a(toolbar);
        i_2 navController = q.a(this, R.id.nav_host_fragment);
        Set<Integer> topLevelDestinations = new HashSet<>();
        topLevelDestinations.add(q.a(navController.d()).c_4);
        d_2 appBarConfiguration = new d_2(topLevelDestinations, drawerLayout, null, null);
        navController.a(new b.u.c.b_2(this, appBarConfiguration));
        // NavigationView holds a single item listener, so this one is replaced at line 57 and
        // drawer clicks reach onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(new e_2(navController, navigationView));
        WeakReference<NavigationView> navigationViewReference = new WeakReference<>(navigationView);
        navController.a(new f_2(navigationViewReference, navController));
        navigationView.setNavigationItemSelectedListener(this);
        // The count grows by one per call only while it is not -1. For example, a stored 3 becomes
        // 4, so the next back press shows the rating dialog.
        appOpenCount = AppPreferences2.getInstance().get("count_open_app", Integer.class);
        if (appOpenCount != -1) {
            appOpenCount = appOpenCount + 1;
            AppPreferences2.getInstance().put("count_open_app", appOpenCount);
        }
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public boolean o() {
        i_2 navController = q.a(this, R.id.nav_host_fragment);
        Set<Integer> topLevelDestinations = new HashSet<>();
        topLevelDestinations.add(q.a(navController.d()).c_4);
        m currentDestination = navController.b();
        boolean navigatedUp = false;
        // 8388611 is Gravity.START, the edge the drawer opens from.
        if (drawerLayout != null && currentDestination != null && q.a(currentDestination, topLevelDestinations)) {
            // On a top-level destination the up button opens the drawer
            drawerLayout.f(8388611);
            navigatedUp = true;
        } else if (navController.c() == 1) {
            m destination = navController.b();
            int destinationId;
            o parent;
            // Climbs through the parents while a parent's j equals the id just left. It stops at
            // the first parent whose j differs, or at null.
            do {
                destinationId = destination.c_4;
                parent = destination.b_4;
                destination = parent;
            } while (parent != null && parent.j == destinationId);
            // With no such parent, navigatedUp stays false and the call falls through to
            // super.o().
            if (parent != null) {
                // Restart the task with the parent destination as a deep link
                Context context = navController.a;
                Intent intent;
                if (context instanceof Activity) {
                    intent = new Intent(context, context.getClass());
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (intent == null) {
                        intent = new Intent();
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                o graph = navController.d();
                int targetId = parent.c_4;
                // Breadth-first search of the graph for the parent's id. It throws if no node in
                // the graph carries that id.
                if (graph != null) {
                    m target = null;
                    ArrayDeque<m> queue = new ArrayDeque<>();
                    queue.add(graph);
                    while (!queue.isEmpty() && target == null) {
                        m node = queue.poll();
                        if (node.c_4 == targetId) {
                            target = node;
                        } else if (node instanceof o) {
                            for (m child : (o) node) {
                                queue.add(child);
                            }
                        }
                    }
                    if (target == null) {
                        throw new IllegalArgumentException("navigation destination " + m.a(context, targetId)
                                + " is unknown to this NavController");
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkIds", target.a());
                }
                // Without graph ids the deep link cannot be built, so this fails instead of
                // starting an empty task.
                if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before constructing the deep link");
                    }
                    throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                }
                b.i.a.q taskStackBuilder = new b.i.a.q(context);
                taskStackBuilder.a(new Intent(intent));
                // Every intent in the stack gets the original intent as an extra, not only the
                // last one.
                for (int i = 0; i < taskStackBuilder.a_5.size(); i++) {
                    taskStackBuilder.a_5.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                }
                taskStackBuilder.a();
                // The task is rebuilt from the deep link, so the current activity is closed.
                Activity activity = navController.b_4;
                if (activity != null) {
                    activity.finish();
                }
                navigatedUp = true;
            }
        } else {
            navigatedUp = navController.e();
        }
        return navigatedUp || super.o();
    }

    @Override
    public void onBackPressed() {
        // Every fourth app start, leaving the app asks for a rating first
        if (appOpenCount != -1 && appOpenCount % 4 == 0) {
            final l.a_2 builder = new l.a_2(this);
            final LayoutInflater inflater = getLayoutInflater();
            final View dialogLayout = inflater.inflate(R.layout.dialog_rate, null);
            final Button btnLater = dialogLayout.findViewById(R.id.btn_later);
            final Button btnOk = dialogLayout.findViewById(R.id.btn_ok);
            builder.setView(dialogLayout);
            builder.setCancelable(true);
            final l dialog = builder.create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            dialog.show();
            btnLater.setOnClickListener(view -> {
                dialog.dismiss();
                this.finish();
            });
            // Choosing OK stores -1, which stops both the counting and this prompt.
            btnOk.setOnClickListener(view -> {
                dialog.dismiss();
                AppPreferences2.getInstance().put("count_open_app", -1);
                appOpenCount = -1;
                b.z.b_2.b(this);
            });

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_rate:
                b.z.b_2.b(this);
                break;
            case R.id.nav_more_app:
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no app takes the flagged intent, a plain intent for the same link is tried
                // once more.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));

                }
                break;
            case R.id.nav_share_app:
                b.z.b_2.c(this);
                break;
            case R.id.nav_privacy:
                startActivity(new
                        Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_link))));
                break;
        }
        // The drawer closes for every item, including unlisted ids.
        drawerLayout.a(8388611);
        // Returning false leaves the tapped item unchecked in the drawer.
        return false;
    }

    public void setToolbarTitle(String title) {
        // The action bar can be absent, so the title is only set when one exists.
        if (m() != null) {
            m().a(title);
        }
    }
}
