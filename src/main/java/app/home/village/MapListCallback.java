/*
 * Handles the fetched map list for one pager tab. It appends the results to the tab's shared list,
 * interleaves empty placeholder entries for ad rows, refreshes favorites and the adapter, then
 * closes the adapter's Realm. The loading indicator is hidden on success, on an unsuccessful
 * response and on failure.
 */
package app.home.village;

import app.api.model.MapEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import brarevo.clashofclans.cocmap.baselayout.links.ui.home_village.HomeVillageActivity;

public class MapListCallback implements Callback<ArrayList<MapEntry>> {
    public final VillagePagerAdapter owner;
    public final ArrayList<MapEntry> mapList;
    public final MapListAdapter adapter;
    public MapListCallback(VillagePagerAdapter owner, ArrayList<MapEntry> mapList, MapListAdapter adapter){
        this.owner = owner;
        this.mapList = mapList;
        this.adapter = adapter;
    }
    @Override
    public void onResponse(Call<ArrayList<MapEntry>> call, Response<ArrayList<MapEntry>> response) {
        if (response.isSuccessful()){
            mapList.addAll(response.body());
            int numAds = mapList.size()/2;
            // insert an ad placeholder at every third position
            for (int i =0;i<numAds;i++){
                // Index (i+1)*2+i gives 2, 5, 8 and so on; with 4 results numAds is 2, so the
                // first insert goes at 2 (size 5) and the second at 5 (size 6).
                mapList.add((i+1)*2+i,new MapEntry());
            }
            adapter.loadFavorites();
            adapter.notifyDataSetChanged();
            adapter.closeRealm();
        }
        ((HomeVillageActivity) owner.context).hideLoading();
    }

    @Override
    public void onFailure(Call<ArrayList<MapEntry>> call, Throwable t) {
        ((HomeVillageActivity) owner.context).hideLoading();
    }

}
