/*
 * Bottom sheet that shows stickers from one of three groups in a five-column grid and returns a
 * tapped sticker as an 80 by 80 bitmap. updateStickers switches groups, caching the first
 * non-empty list supplied for each group so later switches reuse it; currentStickers is the list
 * the adapter reads. Grid images load from a base URL resource plus the sticker's name id, and a
 * failed load removes that sticker through StickerLoadCallback. A tap fetches the sticker again
 * into a kept StickerBitmapTarget, which delivers the bitmap to the listener, and the sheet
 * dismisses.
 */
package app.editor.text;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.api.model.AttackMapper;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public class StickerDialogFragment extends BottomSheetDialogFragment {
  /**
   * -1 means no group has been chosen yet: getGroupName maps it to Home Village, and a removal in
   * StickerLoadCallback fails on it.
   */
  public int selectedIndex = -1;
  public StickerSelectListener listener;
  // Picasso holds a target only weakly, so the tapped sticker's target is kept here until it loads.
  public StickerBitmapTarget bitmapTarget;
  public BottomSheetBehavior.BottomSheetCallback sheetCallback = new StickerSheetCallback(this);

  public ArrayList<AttackMapper> currentStickers = new ArrayList<>();
  /**
   * One cache per group, indexed 0 to 2 to match the names in getGroupName.
   */
  public ArrayList<ArrayList<AttackMapper>> stickerGroups = new ArrayList<>();
  public StickerAdapter adapter;

  {
    // The three caches and the adapter exist before any view is built, so updateStickers can run
    // before setupDialog.
    this.stickerGroups.add(new ArrayList<>());
    this.stickerGroups.add(new ArrayList<>());
    this.stickerGroups.add(new ArrayList<>());
    this.adapter = new StickerAdapter();
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    View inflate = View.inflate(getContext(), R.layout.fragment_bottom_sticker_emoji_dialog, null);
    dialog.setContentView(inflate);
    // The inflated view's parent is the dialog's sheet container, whose CoordinatorLayout params
    // carry the behavior; this needs setContentView to have run.
    CoordinatorLayout.Behavior behavior =
        ((CoordinatorLayout.LayoutParams) ((View) inflate.getParent()).getLayoutParams()).getBehavior();
    if (behavior instanceof BottomSheetBehavior) {
      ((BottomSheetBehavior) behavior).setBottomSheetCallback(this.sheetCallback);
    }
    ((View) inflate.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
    RecyclerView rvSticker = inflate.findViewById(R.id.rvEmoji);
    rvSticker.setLayoutManager(new GridLayoutManager(getActivity(), 5));
    rvSticker.setAdapter(this.adapter);
  }

  public static ArrayList<AttackMapper> getCurrentStickers(StickerDialogFragment stickerDialogFragment) {
    return stickerDialogFragment.currentStickers;
  }

  public static int getSelectedIndex(StickerDialogFragment stickerDialogFragment) {
    return stickerDialogFragment.selectedIndex;
  }

  public static ArrayList<ArrayList<AttackMapper>> getStickerGroups(StickerDialogFragment stickerDialogFragment) {
    return stickerDialogFragment.stickerGroups;
  }

  public static StickerSelectListener getListener(StickerDialogFragment stickerDialogFragment) {
    return stickerDialogFragment.listener;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
  }

  /**
   * Asking for the group already shown does nothing, even with a different list. Example:
   * updateStickers(1, a) caches and shows a; updateStickers(0, b) shows b; updateStickers(1, c)
   * shows a again and c is ignored. An index outside 0 to 2 throws from stickerGroups.get.
   */
  public void updateStickers(int index, ArrayList<AttackMapper> list) {
    if (this.selectedIndex == index) {
      return;
    }
    this.selectedIndex = index;
    // An empty cache takes the given list; if that list is empty too, the group stays uncached and
    // the next call for it fills it.
    if (this.stickerGroups.get(index).isEmpty()) {
      this.stickerGroups.get(index).addAll(list);
      this.currentStickers.clear();
      this.currentStickers.addAll(list);
    } else {
      this.currentStickers.clear();
      this.currentStickers.addAll(this.stickerGroups.get(index));
    }
    // The whole list was replaced, so a full refresh is used.
    this.adapter.notifyDataSetChanged();
  }

  public void setListener(StickerSelectListener stickerSelectListener) {
    this.listener = stickerSelectListener;
  }

  /**
   * Values other than 0, 1 and 2, including the initial -1, fall back to Home Village.
   */
  public String getGroupName() {
    int i = this.selectedIndex;
    if (i == 0) {
      return "Home Village";
    }
    if (i == 1) {
      return "Builder Base";
    }
    return i != 2 ? "Home Village" : "Temporary";
  }

  public interface StickerSelectListener {
    void onStickerBitmap(Bitmap bitmap);
  }

  public class StickerAdapter extends RecyclerView.Adapter {
    // owning fragment, read by the load callback
    final StickerDialogFragment dialog = StickerDialogFragment.this;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
      // Each failure callback holds the sticker bound at index i. The grid image uses getNameId(),
      // while a tap fetches by nameId.
      Picasso.get()
          .load(getString(R.string.sticker_base_url)
              + StickerDialogFragment.getCurrentStickers(StickerDialogFragment.this).get(i).getNameId() + ".png")
          .into(stickerViewHolder.imageView, new StickerLoadCallback(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      return new StickerViewHolder(
          LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sticker, viewGroup, false));
    }

    @Override
    public int getItemCount() {
      return StickerDialogFragment.getCurrentStickers(StickerDialogFragment.this).size();
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {
      // owning adapter, read by the bitmap target
      final StickerAdapter adapter = StickerAdapter.this;
      public ImageView imageView;

      public StickerViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.imgSticker);
        // The position is read at tap time, and the sheet dismisses whether or not a listener is
        // set.
        view.setOnClickListener(v -> {
          if (StickerDialogFragment.getListener(StickerDialogFragment.this) != null) {
            String sb = getString(R.string.sticker_base_url) +
                StickerDialogFragment.getCurrentStickers(StickerDialogFragment.this).get(getAdapterPosition()).nameId +
                ".png";
            // Each tap replaces the kept target, so only the latest tap's load stays held.
            bitmapTarget = new StickerBitmapTarget(this);
            // resize(80, 80) scales the delivered bitmap to 80 by 80 pixels without keeping its
            // aspect ratio.
            Picasso.get().load(sb).resize(80, 80).into(bitmapTarget);
          }
          StickerDialogFragment.this.dismiss();
        });
      }
    }
  }
}
