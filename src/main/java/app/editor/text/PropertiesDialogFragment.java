/*
 * Bottom sheet for brush properties: a horizontal color strip plus seek bars for opacity and size.
 * The fragment listens to both seek bars itself and routes progress to its PropertiesListener by
 * the bar's view id. Color taps go through PropertiesColorListener, which also dismisses the
 * sheet. Every path checks for a null listener, so changes are dropped until setListener is
 * called.
 */
package app.editor.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public class PropertiesDialogFragment extends BottomSheetDialogFragment
    implements SeekBar.OnSeekBarChangeListener {
  public PropertiesListener listener;

  public static PropertiesListener getListener(PropertiesDialogFragment propertiesDialogFragment) {
    return propertiesDialogFragment.listener;
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bottom_properties_dialog, container, false);
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    RecyclerView rvColors = view.findViewById(R.id.rvColors);
    SeekBar sbOpacity = view.findViewById(R.id.sbOpacity);
    SeekBar sbSize = view.findViewById(R.id.sbSize);
    sbOpacity.setOnSeekBarChangeListener(this);
    sbSize.setOnSeekBarChangeListener(this);
    // The swatches scroll sideways.
    rvColors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    // The strip's own size doesn't depend on its contents, and the twelve-item palette never
    // changes.
    rvColors.setHasFixedSize(true);
    ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity());
    // Set through the field directly, since ColorPickerAdapter has no setter.
    colorPickerAdapter.listener = new PropertiesColorListener(this);
    rvColors.setAdapter(colorPickerAdapter);
  }

  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  /**
   * Progress is passed on raw, on the seek bar's own scale, whether the user or code moved it,
   * since fromUser is not checked; a bar with any other id is ignored.
   */
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    int id = seekBar.getId();
    if (id == R.id.sbOpacity) {
      if (listener != null) {
        listener.onOpacityChanged(progress);
      }
    } else if (id == R.id.sbSize) {
      if (listener != null) {
        listener.onSizeChanged(progress);
      }
    }
  }

  public void setListener(PropertiesListener propertiesListener) {
    this.listener = propertiesListener;
  }

  public interface PropertiesListener {
    void onColorChanged(int colorCode);

    void onOpacityChanged(int opacity);

    void onSizeChanged(int brushSize);
  }
}
