/*
 * Holds the FavoriteView and opens the default Realm instance at construction;
 * FavoriteBaseFragment queries that instance for favorite maps.
 */
package app.favorite;

import android.content.Context;

import app.ui.base.PresenterHolder;

import io.realm.Realm;

public class FavoritePresenter extends PresenterHolder<FavoriteView> {

    public Realm realm;

    public FavoritePresenter(Context context) {
        super(context);
        realm = Realm.getDefaultInstance();
    }

}
