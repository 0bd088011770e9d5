/*
 * Home menu whose loadData attaches click handlers to seven LinearLayout buttons. The buttons open
 * the home village, builder, troll and attack mapper screens, share or rate the app through
 * AppShareHelper, or open the privacy policy link. The button fields are filled by HomeFragment
 * before loadData runs, and initViews does nothing here.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.base.BaseFragment;

import utils.share.AppShareHelper;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.builder_page.BuilderActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.home_village.HomeVillageActivity_;
import brarevo.clashofclans.cocmap.baselayout.links.ui.troll_page.TrollActivity_;

public class HomeBaseFragment extends BaseFragment {

    /**
     * All seven button fields must be non-null when loadData runs, or setting a listener throws.
     */
    public LinearLayout villageButton;

    public LinearLayout builderButton;

    public LinearLayout trollButton;

    public LinearLayout shareButton;

    public LinearLayout rateButton;

    public LinearLayout privacyButton;

    public LinearLayout attackMapperButton;

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
        villageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts the activity using the fragment's current context.
                HomeVillageActivity_.intent(getContext()).start();
            }
        });

        builderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuilderActivity_.intent(getContext()).start();
            }
        });

        trollButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrollActivity_.intent(getContext()).start();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppShareHelper.shareApp(getContext());
            }
        });


        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppShareHelper.rateApp(getContext());
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL comes from the policy_link string resource and is opened with
                // ACTION_VIEW, which lets the system choose the app that handles it.
                final Context context = getContext();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(context.getString(R.string.policy_link)));
                context.startActivity(browserIntent);
            }
        });

        attackMapperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other screens, this one starts through an explicit Intent and the
                // fragment's own startActivity rather than an intent builder.
                startActivity(new Intent(getContext(), EditImageActivity_.class));
            }
        });
    }

}
