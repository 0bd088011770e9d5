package app.editor.text;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import e.a.a.A;
import e.a.a.D;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity;

public class AddTextListener implements InputDialog.OnTextDoneListener {
  public final EditImageActivity activity;

  public AddTextListener(EditImageActivity editImageActivity) {
    this.activity = editImageActivity;
  }

  /**
   * Adds a new text view to the editor in the chosen color. It wires up the border, close icon and
   * touch listener, then resets the tool title.
   */
  @Override
  public void onTextDone(String value, int color) {
    A textStyleBuilder = new A();
    textStyleBuilder.a.put(A.a_2.COLOR, color);
    e.a.a.o photoEditor = this.activity.photoEditor;
    photoEditor.f.setBrushDrawingMode(false);
    View inflate = photoEditor.a(D.TEXT);
    // These ids belong to the editor library's layout; the casts assume the inflated TEXT view
    // contains them.
    TextView textView = (TextView) inflate.findViewById(e.a.a.u.tvPhotoEditorText);
    ImageView imageView = (ImageView) inflate.findViewById(e.a.a.u.imgPhotoEditorClose);
    FrameLayout frmBorder = (FrameLayout) inflate.findViewById(e.a.a.u.frmBorder);
    textView.setText(value);
    textStyleBuilder.a(textView);
    e.a.a.f_2 touchListener = photoEditor.b();
    // The touch listener's o field receives the frame, close icon, text and root views before the
    // listener is attached to the root.
    touchListener.o = new e.a.a.j_2(photoEditor, frmBorder, imageView, textView, inflate);
    inflate.setOnTouchListener(touchListener);
    photoEditor.a(inflate, D.TEXT);
    this.activity.toolTitle.setText(R.string.label_text);
  }
}
