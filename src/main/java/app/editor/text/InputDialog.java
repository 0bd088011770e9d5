/*
 * Dialog fragment for entering styled text. newInstance packs the start text and colour into the
 * arguments and shows the dialog. onViewCreated reads them back into the field, and wires a
 * horizontal colour row and the Done button to handler objects built on this dialog. The static
 * accessors let those handlers reach the dialog's field, keyboard service, listener and current
 * colour.
 */
package app.editor.text;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Text input with a colour row. Done hands the text and colour to the listener (TextSubmitListener).
 */
public class InputDialog extends DialogFragment {
  /**
   * Also the fragment tag the dialog is shown under.
   */
  public static final String TAG = InputDialog.class.getSimpleName();

  public EditText editText;
  public InputMethodManager inputMethodManager;
  public OnTextDoneListener listener;
  public int colorCode;

  /**
   * Starts with empty text in the white colour resource.
   */
  public static InputDialog newInstance(AppCompatActivity activity) {
    return newInstance(activity, "", ContextCompat.getColor(activity, R.color.white));
  }

  public static InputDialog newInstance(AppCompatActivity activity, String text, int colorCode) {
    Bundle args = new Bundle();
    args.putString("extra_input_text", text);
    args.putInt("extra_color_code", colorCode);
    InputDialog dialog = new InputDialog();
    dialog.setArguments(args);
    // show only schedules the fragment transaction, so when this returns the view and editText do
    // not exist yet; onViewCreated fills them in later.
    dialog.show(activity.getSupportFragmentManager(), TAG);
    return dialog;
  }

  public static void setColor(InputDialog dialog, int color) {
    dialog.colorCode = color;
  }

  /**
   * Returns the same EditText as getEditText, typed as its TextView parent class.
   */
  public static TextView getTextView(InputDialog dialog) {
    return dialog.editText;
  }

  public static EditText getEditText(InputDialog dialog) {
    return dialog.editText;
  }

  public static InputMethodManager getInputMethodManager(InputDialog dialog) {
    return dialog.inputMethodManager;
  }

  public static OnTextDoneListener getListener(InputDialog dialog) {
    return dialog.listener;
  }

  public static int getColorCode(InputDialog dialog) {
    return dialog.colorCode;
  }

  /**
   * Nothing in this class sets listener, so it stays null until a caller uses this.
   */
  public void setListener(OnTextDoneListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_input_text, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    editText = view.findViewById(R.id.edtInputText);
    inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Read again from the arguments each time the view is built, so every new view starts from the
    // colour given to newInstance.
    colorCode = requireArguments().getInt("extra_color_code");
    editText.setText(requireArguments().getString("extra_input_text"));
    editText.setTextColor(colorCode);
    RecyclerView rvColors = view.findViewById(R.id.rvInputColors);
    rvColors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(requireActivity());
    // The colour row and Done button get handlers built on this dialog, after editText,
    // inputMethodManager and colorCode are already set.
    colorPickerAdapter.listener = new TextColorSelectListener(this);
    rvColors.setAdapter(colorPickerAdapter);
    view.findViewById(R.id.txtInputDone).setOnClickListener(new TextSubmitListener(this));
    editText.requestFocus();
    // Focus comes first so that the forced soft keyboard opens on the text field.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
  }

  public interface OnTextDoneListener {
    void onTextDone(String text, int colorCode);
  }
}
