/*
 * Shows a bottom sheet with a five-column grid of emoji built from a string-array resource of hex
 * code points. setupDialog inflates the layout shared with the sticker sheet, hooks a callback
 * that dismisses the fragment once the sheet is hidden, and installs a fresh adapter. Each cell's
 * click listener gives the tapped emoji to the listener set through setListener and then
 * dismisses, so a listener has to be set before a tap for the choice to reach anyone.
 */
package app.editor.text;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public class EmojiDialogFragment extends BottomSheetDialogFragment {
  public EmojiSelectListener listener;
  public BottomSheetBehavior.BottomSheetCallback sheetCallback = new DismissOnHideCallback(this);

  @Override
  @SuppressLint("RestrictedApi")
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    View inflate = View.inflate(getContext(), R.layout.fragment_bottom_sticker_emoji_dialog, null);
    dialog.setContentView(inflate);
    // The inflated view's parent is the sheet container the dialog provides, and its
    // CoordinatorLayout params carry the bottom-sheet behavior, so this lookup only works after
    // setContentView.
    CoordinatorLayout.Behavior behavior =
        ((CoordinatorLayout.LayoutParams) ((View) inflate.getParent()).getLayoutParams()).getBehavior();
    if (behavior instanceof BottomSheetBehavior) {
      ((BottomSheetBehavior) behavior).setBottomSheetCallback(this.sheetCallback);
    }
    ((View) inflate.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
    // The id belongs to the shared layout, which the sticker sheet reads under the same name.
    RecyclerView rvEmoji = inflate.findViewById(R.id.rvEmoji);
    rvEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 5));
    rvEmoji.setAdapter(new EmojiAdapter());
  }

  /**
   * Static accessor through which EmojiClickListener reads the listener.
   */
  public static EmojiSelectListener getListener(EmojiDialogFragment emojiDialogFragment) {
    return emojiDialogFragment.listener;
  }

  public void setListener(EmojiSelectListener listener) {
    this.listener = listener;
  }

  public interface EmojiSelectListener {
    void onEmojiSelected(String emoji);
  }

  public class EmojiAdapter extends RecyclerView.Adapter {
    // owning fragment, read by the click listener
    final EmojiDialogFragment dialog = EmojiDialogFragment.this;
    public ArrayList<String> emojis;

    public EmojiAdapter() {
      Context activity = EmojiDialogFragment.this.getActivity();
      ArrayList<String> list = new ArrayList<>();
      for (String code : activity.getResources().getStringArray(R.array.photo_editor_emoji)) {
        try {
          // The first two characters of each entry are dropped and the rest is read as hex: for an
          // entry 0x1F60A, substring(2) gives "1F60A", which parses to 128522, and
          // Character.toChars turns that into a two-char surrogate pair.
          list.add(new String(Character.toChars(Integer.parseInt(code.substring(2), 16))));
        } catch (NumberFormatException unused) {
          // A malformed entry becomes an empty cell, so positions stay aligned with the resource
          // array.
          list.add("");
        }
      }
      this.emojis = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      ((EmojiViewHolder) viewHolder).emojiView.setText(this.emojis.get(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
      return new EmojiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_emoji, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
      return this.emojis.size();
    }

    class EmojiViewHolder extends RecyclerView.ViewHolder {
      // owning adapter, read by the click listener
      final EmojiAdapter adapter = EmojiAdapter.this;
      public TextView emojiView;

      public EmojiViewHolder(View view) {
        super(view);
        this.emojiView = view.findViewById(R.id.txtEmoji);
        // Attached once per holder; the layout position is read at tap time.
        view.setOnClickListener(new EmojiClickListener(this, EmojiAdapter.this));
      }
    }
  }
}
