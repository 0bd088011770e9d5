/*
 * Callbacks that DetailMapPresenter drives after local changes or server replies; the counts
 * passed in are already incremented.
 */
package coc.maps.base.app.shared.screens.detail;

import app.ui.base.LoadingView;

public interface DetailMapView extends LoadingView {

    void setFavoriteAndLike(boolean isFav, boolean isLiked);

    void toggleFavorite();

    void onDownloaded(int downCount);

    void incrementViewCount(int viewCount);

    /**
     * 1 liked, 0 unliked, -1 failed.
     */
    void onRateResult(int result);
}
