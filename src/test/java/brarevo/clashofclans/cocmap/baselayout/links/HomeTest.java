/*
 * Drives the splash screen, the home page with its drawer and the three bottom tabs under
 * Robolectric. It checks which activity or intent each control starts and what AppPreferences
 * stores. Most tests begin with home(), which runs splash, presses Start when splash stays open,
 * and builds HomePageActivity_ from the intent that splash started. next() pops the application's
 * queue of started activities, so every intent assertion consumes one entry, and clicks and checks
 * must alternate in the same order. Preferences and the Realm store carry over between activity
 * instances within a test, which the start counter and favorite tests depend on.
 */
package brarevo.clashofclans.cocmap.baselayout.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import app.api.model.MapEntry;
import app.favorite.FavoriteFragment;
import app.home.HomeFragment;
import app.usersettings.UserFragment;
import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.builder_page.BuilderActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.home_page.HomePageActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.home_village.HomeVillageActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.map_detail_page.DetailMapActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.splash_page.SplashActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.troll_page.TrollActivity_;
import coc.maps.base.app.shared.util.AppPreferences;
import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;
import utils.share.AppShareHelper;

/** Splash, home page with its drawer, and the home, favorite and user tabs. */
public class HomeTest extends AppTest {

    private static Intent next() {
        // Returns null once the queue is empty. Callers dereference the result, so a control that
        // started nothing fails with a NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int stored(String key) {
        // The stored value is read as Integer and unboxed, so a missing key throws instead of
        // returning 0.
        return AppPreferences.getInstance().get(key, Integer.class);
    }

    /** Starts the app from the launcher (pressing Start on a first run) and opens the home page. */
    private static HomePageActivity_ home() {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        // If splash is already finishing, a choice was stored earlier and splash went on by
        // itself. Either way, exactly one started intent is left for next().
        if (!splash.isFinishing()) {
            splash.findViewById(R.id.btn_start).performClick();
        }
        HomePageActivity_ home = Robolectric.buildActivity(HomePageActivity_.class, next()).setup().get();
        // The wait lasts until the home tab's layout is inflated, since the tests click its rows.
        waitFor(() -> home.findViewById(R.id.linear_home_village) != null);
        return home;
    }

    private static void choose(Spinner spinner, int position, String text) {
        spinner.setSelection(position);
        // Checks the label shown at that position, tying each index to the hall name that gets
        // stored.
        assertEquals(text, spinner.getSelectedItem());
    }

    private static void click(Activity activity, int id, Class<?> opens) {
        activity.findViewById(id).performClick();
        // The click must start exactly this activity class, compared by class name.
        assertEquals(opens.getName(), next().getComponent().getClassName());
    }

    private static void assertRate(Activity activity) {
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate page is a market details Uri for this app's package.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
    }

    private static void assertShare(Activity activity) {
        // Share goes through a chooser, so the ACTION_SEND intent is read from EXTRA_INTENT. Its
        // text must end with this package's id.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
    }

    private static void assertPrivacy(Activity activity) {
        // The privacy control opens the policy_link string as intent data.
        assertEquals(activity.getString(R.string.policy_link), next().getDataString());
    }

    private static <T extends Fragment> T tab(HomePageActivity_ home, Class<T> type) {
        T found = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Fails if two instances of one tab type exist, which proves tabs are reused.
                // Returns null if the tab was never made.
                assertTrue("made twice: " + type.getSimpleName(), found == null);
                found = type.cast(f);
            }
        }
        return found;
    }

    private static void select(HomePageActivity_ home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        idleFor(100);
    }

    @Test
    public void splashFirstRunStoresChoiceAndLaterStartSkips() {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        Spinner townHall = splash.findViewById(R.id.spinner_town_hall);
        Spinner builder = splash.findViewById(R.id.spinner_builder);
        // 10 town hall entries and 6 builder entries. Position 5 is Town Hall 9 and position 2 is
        // Builder Hall 6, and only these indexes are stored.
        assertEquals(10, townHall.getAdapter().getCount());
        assertEquals(6, builder.getAdapter().getCount());
        choose(townHall, 5, "Town Hall 9");
        choose(builder, 2, "Builder Hall 6");
        // The idle lets the selection listeners run before Start reads the spinners.
        idleFor(100);
        click(splash, R.id.btn_start, HomePageActivity_.class);
        assertTrue(splash.isFinishing());
        assertEquals(5, stored("index_town_hall"));
        assertEquals(2, stored("index_builder"));

        // With a choice stored, a second splash finishes at once and starts the home page without
        // a click.
        SplashActivity_ again = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(HomePageActivity_.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void homeTabButtonsDoTheirJobs() {
        HomePageActivity_ home = home();
        assertTrue(home.findViewById(R.id.linear_home_village).isShown());
        assertEquals(home.getString(R.string.home_title), home.getSupportActionBar().getTitle());
        // Each click starts one intent and each check pops one, so the order of the pairs matters.
        click(home, R.id.linear_home_village, HomeVillageActivity_.class);
        click(home, R.id.linear_builder, BuilderActivity_.class);
        click(home, R.id.linear_troll, TrollActivity_.class);
        click(home, R.id.linear_attack_mapper, EditImageActivity_.class);
        home.findViewById(R.id.linear_share).performClick();
        assertShare(home);
        home.findViewById(R.id.linear_rate).performClick();
        assertRate(home);
        home.findViewById(R.id.linear_privacy).performClick();
        assertPrivacy(home);
    }

    @Test
    public void drawerItemsDoTheirJobs() {
        HomePageActivity_ home = home();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // performIdentifierAction runs the same handler as tapping the drawer item.
        menu.performIdentifierAction(R.id.nav_rate, 0);
        assertRate(home);
        menu.performIdentifierAction(R.id.nav_more_app, 0);
        // "More apps" opens a store developer page rather than this app's page.
        assertTrue(next().getDataString().contains("store/apps/developer?id="));
        menu.performIdentifierAction(R.id.nav_share_app, 0);
        assertShare(home);
        menu.performIdentifierAction(R.id.nav_privacy, 0);
        assertPrivacy(home);
    }

    @Test
    public void tabsAreHiddenShownAndMadeOnce() {
        HomePageActivity_ home = home();
        HomeFragment homeTab = tab(home, HomeFragment.class);
        // Tabs switch by hiding and showing, not by removing. The old tab becomes hidden, and
        // revisiting a tab must give back the same instance.
        select(home, R.id.nav_bottom_favorite);
        FavoriteFragment favorite = tab(home, FavoriteFragment.class);
        assertTrue(homeTab.isHidden());
        assertFalse(favorite.isHidden());
        assertEquals(home.getString(R.string.favorite_title), home.getSupportActionBar().getTitle());
        select(home, R.id.nav_bottom_user);
        assertTrue(favorite.isHidden());
        assertFalse(tab(home, UserFragment.class).isHidden());
        select(home, R.id.nav_bottom_favorite);
        assertSame(favorite, tab(home, FavoriteFragment.class));
        assertFalse(favorite.isHidden());
        select(home, R.id.nav_bottom_home);
        assertSame(homeTab, tab(home, HomeFragment.class));
        assertFalse(homeTab.isHidden());
    }

    @Test
    public void ratingDialogOnFourthStartUntilOk() {
        // The first three starts finish on back with no dialog.
        for (int start = 1; start <= 3; start++) {
            HomePageActivity_ home = home();
            home.onBackPressed();
            assertTrue(home.isFinishing());
        }
        HomePageActivity_ fourth = home();
        // On the fourth start, back shows the rating dialog and keeps the activity open.
        fourth.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(fourth.isFinishing());
        // OK closes the dialog, opens the rate page and sets count_open_app to -1. After that,
        // back finishes, and starts 5 to 8 never show the dialog again.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertRate(fourth);
        assertEquals(-1, stored("count_open_app"));
        fourth.onBackPressed();
        assertTrue(fourth.isFinishing());
        for (int start = 5; start <= 8; start++) {
            HomePageActivity_ home = home();
            home.onBackPressed();
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void favoriteTabListsNewestFirstAfterALikeAndOpensDetail() throws Exception {
        // Fetches the Town Hall 9 war list sorted by "recent" straight from the API, so the test
        // knows which maps it favors.
        List<MapEntry> maps = AppShareHelper.getMapApi().getTownHallDesigns(9, "war", "recent").execute().body();
        for (int i = 0; i < 2; i++) {
            // Opens the detail screen for the first two maps and marks each one as a favorite,
            // maps[0] first.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMapActivity_.class).putExtra("extra_map", maps.get(i));
            Activity detail = Robolectric.buildActivity(DetailMapActivity_.class, intent).setup().get();
            detail.findViewById(R.id.ic_favorite).performClick();
        }
        // A like on the older favorite stores it again, in its place.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), DetailMapActivity_.class).putExtra("extra_map", maps.get(0));
        Activity liked = Robolectric.buildActivity(DetailMapActivity_.class, again).setup().get();
        liked.findViewById(R.id.ic_rate).performClick();
        // The wait lasts until the stored entry for maps[0] is flagged as liked.
        waitFor(() -> Realm.getDefaultInstance().where(MapEntry.class).equalTo("id", maps.get(0).getId()).findFirst().isLike());
        // The app starts again: the store is read back from its file.
        Realm.init(RuntimeEnvironment.getApplication());
        // Index 5 selects Town Hall 9, so the village list shows the same maps, and its first row
        // must carry the favorite mark.
        AppPreferences.getInstance().put("index_town_hall", 5);
        Activity village = Robolectric.buildActivity(HomeVillageActivity_.class).setup().get();
        RecyclerView rows = village.findViewById(R.id.recycler_village);
        waitFor(() -> rows.getChildCount() >= 2);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.img_favorite).getVisibility());
        HomePageActivity_ home = home();
        select(home, R.id.nav_bottom_favorite);
        RecyclerView list = tab(home, FavoriteFragment.class).getView().findViewById(R.id.recycler_village);
        waitFor(() -> list.getChildCount() >= 2);
        // Favorites are listed newest first: maps[1], favored last, is on top, and maps[0] stays
        // second even after the like.
        assertEquals(maps.get(1).getName(), name(list, 0));
        assertEquals(maps.get(0).getName(), name(list, 1));
        list.getChildAt(0).performClick();
        // Tapping a favorite row starts the detail screen for a result, carrying that row's entry.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(DetailMapActivity_.class.getName(), open.getComponent().getClassName());
        assertEquals(maps.get(1).getId(), ((MapEntry) open.getSerializableExtra("extra_map")).getId());
    }

    private static String name(RecyclerView list, int row) {
        // Uses the view child index, which equals the adapter position only while the list has not
        // been scrolled.
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_map_name)).getText().toString();
    }

    @Test
    public void userTabSavesChoice() {
        HomePageActivity_ home = home();
        select(home, R.id.nav_bottom_user);
        UserFragment user = tab(home, UserFragment.class);
        // Position 7 is Town Hall 11 and position 4 is Builder Hall 8.
        choose(user.getView().findViewById(R.id.spinner_town_hall), 7, "Town Hall 11");
        choose(user.getView().findViewById(R.id.spinner_builder), 4, "Builder Hall 8");
        idleFor(100);
        // The button stores both indexes and shows change_success as a toast.
        user.getView().findViewById(R.id.btn_set_changes).performClick();
        assertEquals(7, stored("index_town_hall"));
        assertEquals(4, stored("index_builder"));
        assertEquals(home.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());

        // The tab's view is built anew without a new onCreate, and shows the saved choice again.
        home.getSupportFragmentManager().beginTransaction().detach(user).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(user).commitNow();
        // Only the town hall spinner is checked after the view is rebuilt.
        assertEquals(7, ((Spinner) user.getView().findViewById(R.id.spinner_town_hall)).getSelectedItemPosition());
    }
}
