/*
 * Handles the submit click of InputDialog. It hides the keyboard, dismisses the dialog, and then
 * passes any non-empty entered text and the dialog's colour code to the dialog's listener.
 */
package app.editor.text;

import android.text.TextUtils;
import android.view.View;

public class TextSubmitListener implements View.OnClickListener {

    public final InputDialog dialog;

    public TextSubmitListener(InputDialog owner) {
        this.dialog = owner;
    }

    @Override
    public void onClick(View view) {
        InputDialog.getInputMethodManager(dialog).hideSoftInputFromWindow(view.getWindowToken(), 0);
        dialog.dismiss();

        String text = InputDialog.getEditText(dialog).getText().toString();
        // Empty text is dropped without notifying anyone.
        if (!TextUtils.isEmpty(text) && InputDialog.getListener(dialog) != null) {
            InputDialog.getListener(dialog).onTextDone(text, InputDialog.getColorCode(dialog));
        }
    }
}
