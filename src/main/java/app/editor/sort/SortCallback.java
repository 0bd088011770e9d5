package app.editor.sort;

import app.api.model.MapEntry;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;

import java.util.ArrayList;

public class SortCallback implements Callback<ArrayList<MapEntry>> {

    public final SortPresenter presenter;

    public SortCallback(SortPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ArrayList<MapEntry>> call, Response<ArrayList<MapEntry>> response) {
        // A response for which isSuccessful() is false is shown the same way as a failure: as an empty list.
        presenter.view.showItems(response.isSuccessful() ? response.body() : new ArrayList<>());
        // Both callbacks end with hideLoading, so the indicator is cleared whether or not items
        // arrived.
        presenter.view.hideLoading();
    }

    @Override
    public void onFailure(Call<ArrayList<MapEntry>> call, Throwable t) {
        presenter.view.showItems(new ArrayList<>());
        presenter.view.hideLoading();
    }
}
