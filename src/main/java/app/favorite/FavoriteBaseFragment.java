/*
 * Lists the maps marked favorite in Realm, with a blank MapEntry added after every two, and opens
 * the detail screen for a tapped row. loadData builds MapListAdapter over the shared favorites
 * list. Each onStart then queries Realm again and passes the results through showFavorites, which
 * rewrites that list in place.
 */
package app.favorite;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.api.model.MapEntry;
import app.home.village.MapListAdapter;
import app.ui.base.BaseFragment;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;

import brarevo.clashofclans.cocmap.baselayout.links.ui.map_detail_page.DetailMapActivity_;

public class FavoriteBaseFragment extends BaseFragment<FavoritePresenter> implements FavoriteView {

    public AdView adView;

    public RecyclerView recyclerView;

    /**
     * Handed to MapListAdapter by reference, so it is cleared and refilled rather than replaced.
     */
    public ArrayList<MapEntry> favorites = new ArrayList<>();

    public MapListAdapter adapter;

    @Override
    public void initViews() {
        presenter = new FavoritePresenter(getContext());
    }

    @Override
    public void showFavorites(final ArrayList<MapEntry> maps) {
        favorites.clear();
        favorites.addAll(maps);
        adapter.loadFavorites();

        // insert an empty entry after every two maps
        int position = favorites.size() / 2;
        for (int i = 0; i < position; i++) {
            favorites.add(2 * (i + 1) + i, new MapEntry());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new MapListAdapter(getContext(), favorites, new MapListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final MapEntry mapEntry = new MapEntry();
                // position also counts the inserted blank entries, matching the rows the adapter
                // shows. The entry is copied into a new MapEntry before it goes into the intent.
                mapEntry.copyFrom(favorites.get(position));
                final DetailMapActivity_.DetailMapActivityBuilder intentBuilder = DetailMapActivity_.intent(getContext());
                intentBuilder.get().putExtra("extra_map", mapEntry);
                intentBuilder.startForResult(1234);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        adapter.closeRealm();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning from the detail screen reloads the current favorites.
        // The adapter created in loadData must already exist by then.
        final RealmResults<MapEntry> results = presenter.realm.where(MapEntry.class)
                .equalTo("isFavorite", true).findAll();
        final ArrayList<MapEntry> favoriteMaps = new ArrayList<>(results);
        // Reverses the order the query returned before the list is displayed.
        Collections.reverse(favoriteMaps);
        presenter.view.showFavorites(favoriteMaps);
        super.onStart();
    }
}
