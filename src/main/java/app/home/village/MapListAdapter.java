/*
 * Binds a list of map entries to a RecyclerView in which every third row is a native ad instead of
 * a map card. Row type comes from the position alone, so the backing list carries empty
 * placeholder entries at those positions to keep indices aligned. Favorite marks combine each
 * entry's own flag with ids read from a Realm instance opened in the constructor. loadFavorites
 * must run while that instance is open and before binding, and closeRealm follows it.
 */
package app.home.village;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.MapEntry;
import app.ui.base.BaseRecyclerAdapter;

import utils.share.AppShareHelper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public class MapListAdapter extends BaseRecyclerAdapter {
    public ArrayList<MapEntry> maps;
    public Realm realm;
    public ItemClickListener listener;
    public UnifiedNativeAd nativeAd;
    /**
     * Ids of entries stored as favorites in Realm, filled by loadFavorites and checked during
     * binding.
     */
    public ArrayList<String> favoriteIds = new ArrayList<>();
    public MapListAdapter(Context context, ArrayList<MapEntry> maps,ItemClickListener listener) {
        super(context);
        this.listener = listener;
        this.maps = maps;
        realm = Realm.getDefaultInstance();
    }
    public void closeRealm(){
        if (!realm.isClosed()) {
            realm.close();
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a map card; any other type gets the ad layout, matching getItemViewType.
        if (viewType==0){
            View view = LayoutInflater.from(context).inflate(R.layout.item_list_village,parent,false);
            return new MapViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.ads_layout_2,parent,false);
        return new AdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Same test as getItemViewType, so the cast below matches the holder created for this
        // position.
        boolean isAd = (position+1)%3==0;
        if (!isAd){
            MapViewHolder mapHolder = (MapViewHolder) holder;
            // Indexing maps directly works because ad rows also occupy an entry in the list.
            MapEntry map = maps.get(position);
            Picasso.get().load(map.getImgTn()).into(mapHolder.thumbnail);
            mapHolder.likesText.setText(AppShareHelper.formatCount(String.valueOf(map.getLikeCount())));
            mapHolder.viewsText.setText(AppShareHelper.formatCount(String.valueOf(map.getViewCount())));
            mapHolder.downloadsText.setText(AppShareHelper.formatCount(String.valueOf(map.getDownCount())));
            mapHolder.mapNameText.setText(map.getName());
            mapHolder.mapDateText.setText(map.getAgo());
            // An entry counts as favorite if its own flag is set or its id was found by the Realm
            // query.
            if (map.isFavorite() || favoriteIds.contains(map.getId())){
                mapHolder.favoriteIcon.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the icon's space so the card layout stays the same, unlike GONE
                // used for the new icon.
                mapHolder.favoriteIcon.setVisibility(View.INVISIBLE);
            }
            if (map.isNew()){
                mapHolder.newIcon.setVisibility(View.VISIBLE);
            }else{
                mapHolder.newIcon.setVisibility(View.GONE);
            }
        }else{
            AdViewHolder adHolder = (AdViewHolder) holder;
            // Only one native ad is cached per adapter; the first ad row starts a load and later
            // ad rows reuse the loaded ad.
            if (nativeAd==null) {
                AdLoader adLoader = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                nativeAd = unifiedNativeAd;
                                // Binds into the holder captured when the load started.
                                bindAdView(nativeAd,adHolder.adView);
                            }
                        }).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }else{
                bindAdView(nativeAd,adHolder.adView);
            }

        }
    }

    public class MapViewHolder extends RecyclerView.ViewHolder{
        public ImageView thumbnail;
        public ImageView favoriteIcon;
        public ImageView newIcon;
        public TextView likesText;
        public TextView viewsText;
        public TextView downloadsText;
        public TextView mapNameText;
        public TextView mapDateText;
        public MapViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_new_label);
            favoriteIcon = itemView.findViewById(R.id.img_favorite);
            newIcon = itemView.findViewById(R.id.img_new);

            likesText = itemView.findViewById(R.id.text_likes_number);
            viewsText = itemView.findViewById(R.id.text_views_number);
            downloadsText = itemView.findViewById(R.id.text_download_number);
            mapNameText = itemView.findViewById(R.id.txt_map_name);
            mapDateText = itemView.findViewById(R.id.txt_map_date);
            itemView.setOnClickListener(v -> {
                if (listener!=null){
                    // The adapter position counts ad rows too, which matches indexing into the
                    // same list that includes the placeholder entries.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public class AdViewHolder extends  RecyclerView.ViewHolder{

        public UnifiedNativeAdView adView;
        public AdViewHolder(@NonNull View itemView) {
            super(itemView);

            adView = itemView.findViewById(R.id.ad_view);
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
    }


    @Override
    public int getItemCount() {
        // The count includes the ad placeholder entries.
        return maps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 2, 5, 8 and so on give (position+1)%3 == 0 and become ad rows; for example,
        // position 5 gives 6%3 = 0.
        return (position+1)%3==0?1:0;
    }

    /**
     * Fills the ad's text and image assets into the ad view. Headline and call to action are set
     * unconditionally, while icon, star rating and advertiser are hidden when the ad lacks them.
     */
    public final void bindAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView){
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        NativeAd.Image icon = ad.getIcon();
        if (icon == null){
            adView.getIconView().setVisibility(View.INVISIBLE);
        }else{
            ((ImageView)adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getStarRating() == null){
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }else{
            ((RatingBar)adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null){
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        }else{
            ((TextView)adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registering the ad with the view comes after all assets are filled in.
        adView.setNativeAd(ad);
    }

    public void loadFavorites(){
        // Needs the Realm instance still open, so it must be called before closeRealm.
        RealmResults<MapEntry> results =  realm.where(MapEntry.class).equalTo("isFavorite",true).findAll();
        // Clearing first lets repeated calls rebuild the set without duplicates.
        favoriteIds.clear();
        for (MapEntry map : results){
            favoriteIds.add(map.getId());
        }
    }
}
