/*
 * Shows one base map passed in the "extra_map" intent extra: its image, counters, and actions for
 * download, edit, share, favourite and like, along with native, banner and interstitial ads.
 * Clicks are passed to the presenter, and the DetailMapView callbacks below update the icons, the
 * counters and the mapItem flags. When the user leaves through back or the up arrow, mapItem is
 * returned with RESULT_OK so the opening screen can refresh that entry. Most setup runs only when
 * mapItem is present; the ad setup runs either way.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.map_detail_page;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;

import app.api.model.MapEntry;
import coc.maps.base.app.shared.screens.detail.DetailMapPresenter;
import coc.maps.base.app.shared.screens.detail.DetailMapView;
import coc.maps.base.app.shared.util.AdViewListener;
import coc.maps.base.app.shared.util.AdsManager;
import coc.maps.base.app.shared.util.AppPreferences;
import coc.maps.base.app.shared.util.NativeAdLoader;

import brarevo.clashofclans.cocmap.baselayout.links.MyApplication;
import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;
import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.comment_page.CommentActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.zoom_image_page.ZoomImageActivity_;
import utils.share.AppShareHelper;

public class DetailMapActivity extends BaseActivity<DetailMapPresenter> implements DetailMapView {

    public ImageView mapImage;
    public Toolbar toolbar;

    public ImageView helpButton;
    public TextView commentText;

    public Button downloadButton;
    public Button editButton;
    public ImageView bookmarkIcon;
    public ImageView shareIcon;
    public ImageView likeIcon;
    public TextView downCountText;
    public TextView likeCountText;
    public TextView viewCountText;

    /**
     * Holds the adViewLarge banner and is handed to its AdViewListener.
     */
    public FrameLayout bannerContainer;
    /**
     * Reassigned in initViews from the nativeAdView id and made visible once the native ad
     * listener has bound an ad.
     */
    public FrameLayout nativeAdContainer;
    public NativeAdLoader nativeAdLoader;

    /**
     * Entry from the intent; setFavoriteAndLike keeps its favourite and like flags in step, and it
     * is sent back on back press.
     */
    public MapEntry mapItem;
    /**
     * Local copies of the icon states; the presenter toggles receive the current value.
     */
    public boolean isFavorite;
    public boolean isLiked;

    @Override
    public void initViews() {
        helpButton.setOnClickListener(view -> {

            // init dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_help, null);
            ImageView closeBtn = dialogView.findViewById(R.id.img_close_help);
            builder.setView(dialogView);

            AlertDialog alert = builder.create();
            if (alert.getWindow() != null) {
                alert.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            alert.show();



            // The close icon in the help layout dismisses the dialog.
            closeBtn.setOnClickListener(view1 -> alert.dismiss() );

        });

        commentText.setOnClickListener(view -> {
            
            // open comments
            CommentActivity_
                    .intent(this)
                    .start();

        });

        downloadButton.setOnClickListener(view -> {
            presenter.download(mapItem.getId());
        });

        // Read after the first download listener is set; when an entry is present, the listener
        // below replaces that one.
        mapItem = (MapEntry) getIntent().getSerializableExtra("extra_map");
        if (mapItem != null) {

            System.out.println(mapItem.toString());

            // Shows the thumbnail URL here; the full image URL goes only to the editor.
            Picasso.get().load(mapItem.getImgTn()).into(mapImage);
            presenter.setMapItem(mapItem);

            // when click download button
            downloadButton.setOnClickListener(view -> presenter.download(mapItem.getId()));

            editButton.setOnClickListener(view -> {

                // An interstitial that is already loaded is shown before the editor opens, and the
                // show time is stored under LAST_TIME_SHOW_ADS; if none is loaded, the editor
                // opens without one.
                AdsManager adsManager = AdsManager.getInstance(MyApplication.getAppContext());
                if(adsManager.mInterstitialAd != null && adsManager.mInterstitialAd.isLoaded()){
                    //show ads
                    adsManager.mInterstitialAd.show();
                    long showTime = System.currentTimeMillis();
                    AppPreferences.getInstance().put("LAST_TIME_SHOW_ADS", showTime);
                }

                EditImageActivity_
                        .intentBuilder(this)
                        .extra("url_image", mapItem.getImg())
                        .start();
            });

            // when click bookmark icon
            bookmarkIcon.setOnClickListener(view -> presenter.toggleFavorite(this.isFavorite));

            // when click share icon
            shareIcon.setOnClickListener(view -> {

                // Only the first word of the name is used, e.g. a name of "TH9 War Base" puts
                // "TH9" in the message, followed by the copy link.
                String message = "Hi, copy this " + mapItem.getName().split(" ")[0] + " coc base: " + mapItem.getCopyLink() + "\n\n" +  "get more bases in CocMap - Pro Base for top Clasher on Google Play.";

                // If building or starting the chooser throws, the error is printed and the screen
                // stays as it is.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                    startActivity(Intent.createChooser(sendIntent, "Choose one"));
                } catch(Exception e) {
                    e.printStackTrace();
                }
            });

            // when click like icon
            likeIcon.setOnClickListener(view -> {
                // Passes the current state; the icon changes only when onRateResult reports back.
                presenter.toggleLike(isLiked);
            });

            mapImage.setOnClickListener(view -> {

                ImageView sharedView = mapImage;
                String transitionName = ViewCompat.getTransitionName(sharedView);

                ActivityOptionsCompat options;
                // From Lollipop on, the image is shared into the zoom screen under its transition
                // name; older versions get options without a shared element.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                            sharedView,   // Now we provide the name of the Shared Element
                            transitionName);
                } else {
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
                }

                Intent intent = new Intent(this, ZoomImageActivity_.class);
                // The zoom screen gets the thumbnail URL, the same one shown here.
                intent.putExtra("extra_url_image", mapItem.getImgTn());
                startActivity(intent, options.toBundle());

            });

            // The three counters start from the entry's values; the callbacks below later add one
            // to the displayed text.
            likeCountText.setText(AppShareHelper.formatCount(String.valueOf(mapItem.getLikeCount())));
            downCountText.setText(AppShareHelper.formatCount(String.valueOf(mapItem.getDownCount())));
            viewCountText.setText(AppShareHelper.formatCount(String.valueOf(mapItem.getViewCount())));

            // load detail item
            presenter.loadMap(mapItem.getId());
            // Asks for the favourite and like state, which setFavoriteAndLike applies to the icons
            // and to mapItem.
            presenter.loadFavAndLikeState(mapItem.getId());
        }

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Falls back to the activity title when no entry was passed.
            getSupportActionBar().setTitle(mapItem != null ? mapItem.getName() : getTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        nativeAdContainer = findViewById(R.id.nativeAdView);

        nativeAdLoader = new NativeAdLoader(1, null);
        // The listener fills the native ad view from the ad at the given position and only then
        // makes the container visible.
        nativeAdLoader.setListener(position -> {
            // An empty ad list leaves the container untouched.
            if (nativeAdLoader.ads.size() > 0) {
                UnifiedNativeAd item = nativeAdLoader.ads.get(position);

                // Each asset view must be registered with the ad view before setNativeAd, which is
                // called once all the text is set.
                UnifiedNativeAdView adView = nativeAdContainer.findViewById(R.id.ad_view);
                adView.setMediaView(adView.findViewById(R.id.ad_media));


                // Set other ad assets.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_icon));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(item.getHeadline());
                ((TextView) adView.getBodyView()).setText(item.getBody());
                ((Button) adView.getCallToActionView()).setText(item.getCallToAction());

                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.
                if (item.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(item.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (item.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(item.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(item);

                nativeAdContainer.setVisibility(View.VISIBLE);

            }
        });

        nativeAdLoader.load("ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx");

        // The preload is requested before the check below reads mInterstitialAd.
        AdsManager.getInstance(this).preload();


        AdsManager adsManager = AdsManager.getInstance(MyApplication.getAppContext());
        if(adsManager.mInterstitialAd != null && adsManager.mInterstitialAd.isLoaded()){
            // The interstitial opens only once the stored open count reaches countLimit; showing
            // it resets the count to 0 and records the time. For example, with a limit of 3, a
            // count of 3 shows the ad and the next check starts from 0.
            boolean isReadyTime = AppPreferences.getInstance().get("OPEN_MAP_ITEM_DETAIL_COUNT", Integer.class) >= adsManager.countLimit;
            if(isReadyTime){
                adsManager.mInterstitialAd.show();
                long showTime = System.currentTimeMillis();
                AppPreferences.getInstance().put("LAST_TIME_SHOW_ADS", showTime);
                AppPreferences.getInstance().put("OPEN_MAP_ITEM_DETAIL_COUNT", 0);
            }else{
                // A loaded ad below the limit is only logged, together with the manager's status.
                Log.d("AppVerifier", "do not load Interstitial Ads: " + adsManager.adStatus);
            }
        }

        AdView bannerView = bannerContainer.findViewById(R.id.adViewLarge);
        // The listener is attached before loadAd so it receives the events of this load.
        bannerView.setAdListener(new AdViewListener(bannerContainer));

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerView.loadAd(adRequest);

    }

    @Override
    public void createPresenter() {
        presenter = new DetailMapPresenter(this);
    }

    @Override
    public void setFavoriteAndLike(boolean isFav, boolean isLiked) {

        // Updates the model as well as the field, so the flag travels back with mapItem on back
        // press; the MULTIPLY tint is orange for a favourite and the normal icon color otherwise.
        mapItem.setFavorite(isFav);
        this.isFavorite = isFav;
        bookmarkIcon.setImageResource(isFavorite ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border);
        bookmarkIcon.setColorFilter(isFavorite ? ContextCompat.getColor(this, android.R.color.holo_orange_light) : ContextCompat.getColor(this, R.color.color_normal_icon_detail), android.graphics.PorterDuff.Mode.MULTIPLY);

        mapItem.setLike(isLiked);
        this.isLiked = isLiked;
        likeIcon.setImageResource(isLiked ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        likeIcon.setColorFilter(isLiked ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.color_normal_icon_detail), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void toggleFavorite() {
        // Flips only the local state and the icon, not mapItem's flag; a snackbar is shown only
        // when the map becomes a favourite.
        isFavorite = !isFavorite;
        bookmarkIcon.setImageResource(isFavorite ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border);
        if (isFavorite) {
            showSnackbar(getString(R.string.add_to_favorite));
            bookmarkIcon.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_orange_light), PorterDuff.Mode.MULTIPLY);
        } else {
            bookmarkIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_normal_icon_detail), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void onDownloaded(int downCount) {
        try {
            // The new count is the displayed text plus one, so "12" becomes 13; text that isn't a
            // plain integer makes parseInt throw, leaving the counter as shown, and the copy link
            // is still opened afterwards.
            int oldCount = Integer.parseInt(downCountText.getText().toString());
            downCountText.setText(AppShareHelper.formatCount(String.valueOf(oldCount + 1)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // implicit view link intent
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapItem.getCopyLink())));
    }

    @Override
    public void incrementViewCount(int viewCount) {
        try {
            // Same text-plus-one update as onDownloaded, e.g. "40" becomes 41.
            int oldCount = Integer.parseInt(viewCountText.getText().toString());
            viewCountText.setText(AppShareHelper.formatCount(String.valueOf(oldCount + 1)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRateResult(int result) {

        // -1 means the rating failed
        if (result == -1) {
            showSnackbar(getString(R.string.try_again));
            return;
        }

        // Any result other than -1 flips the like state and updates the icon, while mapItem's flag
        // stays as it was.
        isLiked = !isLiked;
        // Update UI
        likeIcon.setImageResource(isLiked ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        showSnackbar(getString(R.string.thank_for_rate));
        likeIcon.setColorFilter(isLiked ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.color_normal_icon_detail), android.graphics.PorterDuff.Mode.MULTIPLY);

        // A result of 0 changes only the icon; any other result also adds one to the displayed
        // like count, e.g. result 1 turns "7" into 8.
        if (result == 0) return;

        try {
            int oldCount = Integer.parseInt(likeCountText.getText().toString());
            likeCountText.setText(AppShareHelper.formatCount(String.valueOf(oldCount + 1)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives mapItem with its current flags.
        Intent data = new Intent();
        data.putExtra("extra_map", mapItem);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through onBackPressed, so the same result is returned.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
