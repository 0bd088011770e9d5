/*
 * Validates a commenter name and a comment, stores the name in AppPreferences under name_comment,
 * and reads it back so the view can prefill the name field.
 */
package app.comment;

import android.content.Context;

import app.ui.base.PresenterHolder;
import coc.maps.base.app.shared.util.AppPreferences;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public class CommentPresenter extends PresenterHolder<CommentView> {

    public CommentPresenter(Context context) {
        super(context);
    }

    public void saveComment(String name, String comment) {
        // The checks run in this order so that both fields empty gets its own message; for
        // example, name "" with comment "hi" falls through to invalid_name.
        if (name.equals("") && comment.equals("")) {
            view.showMessage(view.getTitle(R.string.invalid_name_comment));
        } else if (name.equals("")) {
            view.showMessage(view.getTitle(R.string.invalid_name));
        } else if (comment.equals("")) {
            view.showMessage(view.getTitle(R.string.invalid_comment));
        } else {
            // Only the name is persisted, and the empty message tells the view that the save
            // succeeded.
            AppPreferences.getInstance().put("name_comment", name);
            view.showMessage("");
        }
    }

    public void loadName() {
        String name = AppPreferences.getInstance().get("name_comment", String.class);
        view.setName(name);
    }

}
