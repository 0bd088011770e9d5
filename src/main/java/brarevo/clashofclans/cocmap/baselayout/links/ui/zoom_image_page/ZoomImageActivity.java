/*
 * Shows one image from a URL in the launching intent inside a pinch-zoom view, under a toolbar
 * whose up arrow acts as back. The toolbar and zoom view fields are filled by the subclass's view
 * binding.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.zoom_image_page;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;

import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;

public class ZoomImageActivity extends BaseActivity {

    // Bound by the generated subclass ZoomImageActivity_
    public Toolbar toolbar;
    public ZoomageView zoomageView;


    @Override
    public void createPresenter() {

    }

    @Override
    public void initViews() {
        setSupportActionBar(toolbar);
        // Checked because getSupportActionBar can return null; the empty title leaves only the up
        // arrow on the toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        String imageUrl = getIntent().getStringExtra("extra_url_image");
        // Picasso loads the image asynchronously and places it in the zoom view once it arrives.
        Picasso.get().load(imageUrl)
                .into(zoomageView);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow enabled above, so pressing it behaves like the
            // back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
