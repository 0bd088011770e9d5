/*
 * Runs the home screen: it sets up the toolbar, the navigation drawer and a navigation controller,
 * counts app starts in preferences, and can ask for a rating when the user presses back. initViews
 * reads the drawerLayout, navigationView and toolbar fields, so they must already be assigned when
 * it runs. The start counter is read and raised in initViews, and then checked in onBackPressed.
 * When the user chooses to rate, the counter is stored as -1, which stops both the counting and
 * the prompt. Drawer clicks go through onNavigationItemSelected, which opens the chosen link or
 * action and then closes the drawer.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.home_page;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import coc.maps.base.app.shared.util.AppPreferences;

import com.google.android.material.navigation.NavigationView;

import java.util.HashSet;
import java.util.Set;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;
import utils.share.AppShareHelper;

public class HomePageActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These views are public and nothing in this class assigns them; HomePageActivity_ fills them
     * from the layout.
     */
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;
    /**
     * -1 is the value before initViews runs and also the stored value after the user chose to
     * rate, and it turns off both counting and the prompt.
     */
    public int appOpenCount = -1;

    @Override
    public void initViews() {
        setSupportActionBar(toolbar);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        Set<Integer> topLevelDestinations = new HashSet<>();
        // Only the start destination counts as top level, so the drawer icon shows there and an Up
        // arrow shows on every other destination.
        topLevelDestinations.add(navController.getGraph().getStartDestination());
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setDrawerLayout(drawerLayout).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // NavigationView holds a single item listener, so this one is replaced on the next line and
        // drawer clicks reach onNavigationItemSelected.
        NavigationUI.setupWithNavController(navigationView, navController);
        navigationView.setNavigationItemSelectedListener(this);
        appOpenCount = AppPreferences.getInstance().get("count_open_app", Integer.class);
        // Example: a stored 3 becomes 4 and is saved, so a back press in this session sees 4 % 4
        // == 0 and shows the dialog; a stored -1 is left alone.
        if (appOpenCount != -1) {
            appOpenCount = appOpenCount + 1;
            AppPreferences.getInstance().put("count_open_app", appOpenCount);
        }
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The configuration is rebuilt the same way as in initViews, so Up here behaves the same
        // as the toolbar icon.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        Set<Integer> topLevelDestinations = new HashSet<>();
        topLevelDestinations.add(navController.getGraph().getStartDestination());
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setDrawerLayout(drawerLayout).build();
        // navigateUp opens the drawer at the top level or pops back elsewhere; if it does neither,
        // the default Up handling runs.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Every fourth app start, leaving the app asks for a rating first
        if (appOpenCount != -1 && appOpenCount % 4 == 0) {
            // While the dialog is shown super.onBackPressed is not called, so the activity stays
            // open; cancelling the dialog leaves the count unchanged, so the next back press shows
            // it again.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final LayoutInflater inflater = getLayoutInflater();
            final View dialogLayout = inflater.inflate(R.layout.dialog_rate, null);
            final Button btnLater = dialogLayout.findViewById(R.id.btn_later);
            final Button btnOk = dialogLayout.findViewById(R.id.btn_ok);
            builder.setView(dialogLayout);
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            // The window can be null, and the animation is set before show() so that it applies to
            // the opening.
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            dialog.show();
            // Later keeps the count, so a later start whose count is again a multiple of four
            // prompts again.
            btnLater.setOnClickListener(view -> {
                dialog.dismiss();
                this.finish();
            });
            // OK saves -1 in both preferences and memory, so the activity stays open and later
            // back presses and later starts skip the prompt.
            btnOk.setOnClickListener(view -> {
                dialog.dismiss();
                AppPreferences.getInstance().put("count_open_app", -1);
                appOpenCount = -1;
                AppShareHelper.rateApp(this);
            });

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_rate:
                AppShareHelper.rateApp(this);
                break;
            case R.id.nav_more_app:
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The flags open the page in its own task, kept out of this app's back stack; the
                // fallback below starts a plain view intent for the same address without them.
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
                AppShareHelper.shareApp(this);
                break;
            case R.id.nav_privacy:
                // The privacy address comes from a string resource.
                startActivity(new
                        Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_link))));
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning false leaves the tapped item unmarked as selected in the drawer.
        return false;
    }

    /**
     * Does nothing when no action bar is set.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
