/*
 * Presenter behind the map detail screen. Server counters for views, downloads and likes all go
 * through one MapApi endpoint with a kind string, and the local counts change only after a
 * successful reply. The favourite and like flags live on mapItem and are mirrored into Realm by
 * saveState, which keeps an entry only while one of them is set. setMapItem must run before any
 * call whose callback touches mapItem.
 */
package coc.maps.base.app.shared.screens.detail;

import android.content.Context;

import app.api.model.MapEntry;
import app.ui.base.PresenterHolder;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.share.AppShareHelper;

public class DetailMapPresenter extends PresenterHolder<DetailMapView> {

    /**
     * Opened in the constructor, so Realm.init must have run first.
     */
    public Realm realm;

    /**
     * The activity's own entry: the flags and counts set here go back to the caller with it.
     */
    public MapEntry mapItem;

    public DetailMapPresenter(Context context) {
        super(context);
        realm = Realm.getDefaultInstance();
    }

    public void setMapItem(MapEntry mapItem) {
        this.mapItem = mapItem;
    }

    public void loadMap(String id) {
        count(id, "view", () -> {
            // Example: a view count of 10 becomes 11 once the server accepts, and the view is
            // given 11.
            mapItem.setViewCount(mapItem.getViewCount() + 1);
            view.incrementViewCount(mapItem.getViewCount());
        });
    }

    public void download(String id) {
        count(id, "download", () -> {
            mapItem.setDownCount(mapItem.getDownCount() + 1);
            view.onDownloaded(mapItem.getDownCount());
        });
    }

    /** Sends one count of kind fc for the map, and runs onCounted once the server took it. */
    private void count(String id, String fc, Runnable onCounted) {
        // A failure or a reply outside 200 to 299 drops the count silently, with no retry and no
        // local change.
        AppShareHelper.getMapApi().updateViewCount(id, fc).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    onCounted.run();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    public void loadFavAndLikeState(String id) {
        MapEntry stored = realm.where(MapEntry.class).equalTo("id", id).findFirst();
        // A map that was never stored shows as neither favourite nor liked.
        view.setFavoriteAndLike(stored != null && stored.isFavorite(), stored != null && stored.isLike());
    }

    /**
     * isFavorite is the state before the tap; the flag is flipped, then stored, and only then is
     * the view told to flip its icon.
     */
    public void toggleFavorite(boolean isFavorite) {
        mapItem.setFavorite(!isFavorite);
        saveState();
        view.toggleFavorite();
    }

    /**
     * isLiked is the state before the tap: true sends "unlike", false sends "like".
     */
    public void toggleLike(boolean isLiked) {
        AppShareHelper.getMapApi().updateViewCount(mapItem.getId(), isLiked ? "unlike" : "like").enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!response.isSuccessful()) {
                    view.onRateResult(-1);
                    return;
                }
                mapItem.setLike(!isLiked);
                // Clamped at zero: a count of 0 followed by "unlike" stays 0 instead of becoming
                // -1.
                mapItem.setLikeCount(Math.max(0, mapItem.getLikeCount() + (isLiked ? -1 : 1)));
                saveState();
                // When isLiked is true the map was just unliked, so the result is 0; otherwise it
                // is 1.
                view.onRateResult(isLiked ? 0 : 1);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                view.onRateResult(-1);
            }
        });
    }

    /**
     * Stores a copy of the entry with its two flags, or removes it when neither is set.
     */
    public void saveState() {
        // Both branches run inside one transaction, which commitTransaction closes.
        realm.beginTransaction();
        if (mapItem.isFavorite() || mapItem.isLike()) {
            // Inserts the entry, or overwrites the stored one that has the same primary key.
            realm.copyToRealmOrUpdate(mapItem);
        } else {
            MapEntry stored = realm.where(MapEntry.class).equalTo("id", mapItem.getId()).findFirst();
            if (stored != null) {
                stored.deleteFromRealm();
            }
        }
        realm.commitTransaction();
    }
}
