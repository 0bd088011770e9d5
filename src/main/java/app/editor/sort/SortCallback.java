package app.editor.sort;

import app.api.model.MapEntry;

import j.K;
import j.d_2;
import j.b_2;

import java.util.ArrayList;

public class SortCallback implements d_2<ArrayList<MapEntry>> {

    public final SortPresenter presenter;

    public SortCallback(SortPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2<ArrayList<MapEntry>> call, K<ArrayList<MapEntry>> response) {
        // A response for which a() is false is shown the same way as a failure: as an empty list.
        presenter.view.showItems(response.a() ? response.b : new ArrayList<>());
        // Both callbacks end with hideLoading, so the indicator is cleared whether or not items
        // arrived.
        presenter.view.hideLoading();
    }

    @Override
    public void a(b_2<ArrayList<MapEntry>> call, Throwable t) {
        presenter.view.showItems(new ArrayList<>());
        presenter.view.hideLoading();
    }
}
