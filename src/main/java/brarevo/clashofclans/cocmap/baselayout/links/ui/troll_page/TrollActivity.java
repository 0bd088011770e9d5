/*
 * Shows a sortable list of base maps fetched with getFunnyDesigns, along with a banner ad, and
 * opens a detail screen when a map is tapped. initViews sets up the toolbar, the list and the sort
 * dialog, then makes the first load. Each load sends the chosen sort option to the API and hands
 * the response to a MapsLoadListener built on the presenter. showMaps fills the shared maps list
 * that the adapter reads. A map changed on the detail screen comes back through onActivityResult
 * and replaces the entry at the tapped position.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.troll_page;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.api.model.MapEntry;
import app.home.village.MapListAdapter;
import app.cocmap.base.layout.links.ui.troll.MapsLoadListener;
import app.cocmap.base.layout.links.ui.troll.TrollPresenter;
import app.cocmap.base.layout.links.ui.troll.TrollView;

import java.util.ArrayList;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;
import brarevo.clashofclans.cocmap.baselayout.links.ui.map_detail_page.DetailMapActivity_;
import utils.share.AppShareHelper;

public class TrollActivity extends BaseActivity<TrollPresenter> implements TrollView {
    public RecyclerView recyclerView;
    public TextView sortTextView;
    public LinearLayout sortLayout;
    public AdView adView;
    public Toolbar toolbar;

    public MapListAdapter adapter;
    /**
     * This is the same list object the adapter was given, so it is changed in place and never
     * reassigned.
     */
    public ArrayList<MapEntry> maps = new ArrayList<>();
    /**
     * sortIndex is both the position in list_option and the index into presenter.sortOptions.
     * selectedIndex is the last tapped adapter position.
     */
    public int sortIndex =0;
    public int selectedIndex =0;

    @Override
    public void initViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.troll_base_tittle));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        adapter = new MapListAdapter(this, maps, position -> {
            selectedIndex = position;
            // Request code 1234 must match the check in onActivityResult, or the returned map is
            // ignored.
            DetailMapActivity_.intent(this).extra("extra_map", maps.get(position)).startForResult(1234);
        });
        recyclerView.setAdapter(adapter);
        sortLayout.setOnClickListener(view -> {
            String[] strings = getResources().getStringArray(R.array.list_option);
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.sort_by)).setSingleChoiceItems(strings, sortIndex, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                // Picking the option that is already chosen just closes the dialog without
                // reloading.
                if(sortIndex == i){
                    return;
                }
                sortIndex = i;
                sortTextView.setText(strings[sortIndex]);
                loadMaps();
            }).create();
            if(dialog.getWindow() != null)
                dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            dialog.show();
        });

        // First load, using sortIndex 0. The sort label is changed only after the user picks an
        // option.
        loadMaps();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public final void loadMaps() {
        presenter.view.showLoading();
        // Dialog choice i is sent as presenter.sortOptions[i], so list_option and sortOptions are
        // matched by position.
        AppShareHelper.getMapApi().getFunnyDesigns(presenter.sortOptions[sortIndex]).enqueue(new MapsLoadListener(presenter));
    }

    @Override
    public void showMaps(ArrayList<MapEntry> maps) {
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same object.
        this.maps.clear();
        this.maps.addAll(maps);
        // Insert an empty entry at every third position
        int count = this.maps.size() / 2;
        // Example: five maps a to e give count 2, so blanks go in at index 2 and then at index 5,
        // giving a b _ c d _ e.
        for (int i = 0; i < count; i++) {
            this.maps.add((i + 1) * 2 + i, new MapEntry());
        }
        adapter.loadFavorites();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires the matching request code, RESULT_OK and a non-null Intent before the map is
        // read.
        if (requestCode == 1234 && resultCode == RESULT_OK && data != null) {
            MapEntry entry = (MapEntry) data.getSerializableExtra("extra_map");
            // selectedIndex counts the blank entries too, because it is the raw adapter position
            // into maps.
            maps.set(selectedIndex, entry);
            adapter.loadFavorites();
            adapter.notifyItemChanged(selectedIndex);
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // adapter is created in initViews, so this line relies on initViews having run.
        adapter.closeRealm();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        if (mi.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(mi);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before the activity pauses, and in onResume it is resumed only
            // after the activity resumes.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void createPresenter() {
        presenter=new TrollPresenter(this);
    }
}
