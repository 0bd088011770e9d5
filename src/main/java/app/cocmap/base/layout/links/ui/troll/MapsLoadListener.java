/*
 * Retrofit callback for the map list. Both outcomes end the same way, reaching the view through
 * the presenter: a list goes to the view, and then the loading dialog is hidden.
 */
package app.cocmap.base.layout.links.ui.troll;

import app.api.model.MapEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Hands the loaded maps to the view, an empty list on failure, and hides the loading dialog.
 */
public class MapsLoadListener implements Callback<ArrayList<MapEntry>> {

    public final TrollPresenter presenter;

    public MapsLoadListener(TrollPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ArrayList<MapEntry>> call, Response<ArrayList<MapEntry>> response) {
        // Any status outside 200 to 299 is handled like a network failure and shows an empty list.
        presenter.view.showMaps(response.isSuccessful() ? response.body() : new ArrayList<>());
        // Runs after showMaps on both paths, so the dialog closes whatever the outcome.
        presenter.view.hideLoading();
    }

    @Override
    public void onFailure(Call<ArrayList<MapEntry>> call, Throwable t) {
        presenter.view.showMaps(new ArrayList<>());
        presenter.view.hideLoading();
    }
}
