/*
 * Shows village base maps in pager tabs for one chosen town hall level and sort order, with a
 * banner ad underneath. setCurrentTab builds the pager adapter from townHallIndex and sortIndex,
 * attaches it to the tab strip and sets up the toolbar. The two pickers wired in initViews each
 * change one of those indexes and then rebuild the tabs through resetTabs and refresh.
 * setCurrentTab has to run before either picker or a returned result uses pagerAdapter, since they
 * call it directly.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.home_village;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.api.model.MapEntry;
import app.home.village.VillagePagerAdapter;
import app.home.village.VillagePresenter;
import app.home.village.VillageTabView;
import app.editor.sort.TownHallListAdapter;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;

public class HomeVillageActivity extends BaseActivity<VillagePresenter> implements VillageTabView {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public TextView optionsText;
    public LinearLayout townHallLayout;
    public LinearLayout mostRecentLayout;
    public AdView adView;

    public VillagePagerAdapter pagerAdapter;
    /**
     * Loaded in initViews from a string array; its order must line up with townHallImages, since
     * both are indexed by townHallIndex.
     */
    public String[] townHallTitles;
    /**
     * Index i is the icon of townHallTitles[i].
     */
    public int[] townHallImages = {R.drawable.town_hall4,
            R.drawable.town_hall5,
            R.drawable.town_hall6,
            R.drawable.town_hall7,
            R.drawable.town_hall8,
            R.drawable.town_hall9,
            R.drawable.town_hall10,
            R.drawable.town_hall11,
            R.drawable.town_hall12,
            R.drawable.town_hall13};
    /**
     * Position in the sort option list; it goes to the adapter and also preselects the current
     * choice in the sort dialog.
     */
    public int sortIndex = 0;
    /**
     * Zero-based index into townHallTitles; the level handed to the adapter is this plus 4, so
     * index 0 is level 4 and index 9 is level 13, matching the ten images.
     */
    public int townHallIndex = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the entry back under the same "extra_map" key that DetailMapActivity puts in its
        // back-press result, so the list reflects favourite and like changes made there.
        if (requestCode == 1234 && resultCode == RESULT_OK && data != null ) {

            MapEntry mapEntry = (MapEntry) data.getSerializableExtra("extra_map");
            // update data
            pagerAdapter.setItemDataForIndex(mapEntry);
            pagerAdapter.refresh();
        }
    }

    @Override
    public void initViews() {

        // setCurrentTab and the town hall picker both index this array, so it has to be filled
        // before either runs.
        townHallTitles = getResources().getStringArray(R.array.list_town_hall_title);

        townHallLayout.setOnClickListener(view -> {

            // init dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_town_hall, null);
            builder.setView(dialogView);
            AlertDialog alert = builder.create();
            // The slide animation is applied only when the dialog has a window to set it on.
            if (alert.getWindow() != null) {
                alert.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }

            // show dialog
            alert.show();

            RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_town_hall);
            // Tapping a row dismisses the dialog; picking the level already shown returns early,
            // so the tabs aren't rebuilt for nothing.
            TownHallListAdapter adapter = new TownHallListAdapter(HomeVillageActivity.this, townHallImages, townHallTitles, item -> {
                alert.dismiss();
                if (townHallIndex == item) {
                    return;
                }
                townHallIndex = item;
                getSupportActionBar().setTitle(townHallTitles[townHallIndex]);
                // Rebuilds the tabs for the new level with the current sort, e.g. row 2 gives
                // level 6.
                pagerAdapter.resetTabs(townHallIndex + 4, sortIndex);
                pagerAdapter.refresh();
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // A vertical divider, to match the vertical layout manager.
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            dialogView.findViewById(R.id.img_close_town_hall).setOnClickListener(view1 -> alert.dismiss());

        });

        mostRecentLayout.setOnClickListener(view -> {
            // init dialog
            String[] optionItems = getResources().getStringArray(R.array.list_option);
            Dialog alert = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.sort_by))
                    .setSingleChoiceItems(optionItems, sortIndex, (dialog, which) -> {
                        dialog.dismiss();
                        if (sortIndex == which) {
                            return;
                        }

                        sortIndex = which;
                        optionsText.setText(optionItems[which]);
                        // Keeps the current town hall level and changes only the sort.
                        pagerAdapter.resetTabs(townHallIndex + 4, sortIndex);
                        pagerAdapter.refresh();

                    }).create();

            if (alert.getWindow() != null) {
                alert.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }

            // show dialog
            alert.show();

        });

        presenter.updateTownHall();
    }

    @Override
    public void createPresenter() {
        presenter = new VillagePresenter(this);
    }

    @Override
    public void setCurrentTab(int townHall) {

        this.townHallIndex = townHall;

        // The adapter receives the level, not the index: townHall 5 gives level 9.
        pagerAdapter = new VillagePagerAdapter(this ,R.layout.item_recycler_view_village, townHallIndex + 4, sortIndex);

        viewPager.setAdapter(pagerAdapter);
        // Ties the tab strip to the pager so the tabs follow the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the title and up button.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(townHallTitles[townHallIndex]);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // adView comes from the layout, so each lifecycle call checks it first; it is paused
        // before the superclass pauses and resumed after the superclass resumes.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
}
