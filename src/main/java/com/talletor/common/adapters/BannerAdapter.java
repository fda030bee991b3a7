/*
 * Supplies banner pages to a ViewPager from the program configuration singleton and runs each
 * banner's configured action when it is tapped. The constructor filters the banners once by login
 * state, so getCount and the positions stay fixed until a new adapter is made. Each page is
 * inflated and bound into the shared shimmerFrameLayout and ivBanner fields, and its image is
 * loaded with Glide while the shimmer runs. A click listener captures the page position, and
 * handleBannerAction looks the banner up again by that position and dispatches on its action code.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.corprewardz.R;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class BannerAdapter extends PagerAdapter
{
    /**
     * Filtered copy of the configured banners; an index into this list is a pager position.
     */
    private ArrayList<ProgramConfiguration.Banners> banners = new ArrayList<>();
    private Context context;
    private NoBannersListener listener;
    /**
     * Rebound to the current page's views on every instantiateItem call, so these fields always
     * refer to the page created most recently.
     */
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;

    public interface NoBannersListener {
    }

    public BannerAdapter(Context context, NoBannersListener listener)
    {
        this.context = context;
        this.listener = listener;
        loadBanners();
    }

    private void loadBanners()
    {
        // Cleared first so the list cannot hold duplicates if loading runs again.
        banners.clear();

        // A null or empty configured list leaves the adapter with zero pages.
        if (ProgramConfiguration.getInstance().getBanners() != null &&
                !ProgramConfiguration.getInstance().getBanners().isEmpty()) {
            // Logged-in users see every banner except PRELOGIN ones, and other users see every
            // banner except LOGIN ones, with codes compared ignoring case; a banner with any other
            // code is shown in both cases.
            for (ProgramConfiguration.Banners banner : ProgramConfiguration.getInstance().getBanners()) {
                //check condition whether the user is logged in and add the banner to the list
                if (Utils.isLoggedIn()) {
                    if (!banner.getBannerCategoryCode().equalsIgnoreCase("PRELOGIN")) {
                        banners.add(banner);
                    }
                }
                else if (!banner.getBannerCategoryCode().equalsIgnoreCase("LOGIN")) {
                    banners.add(banner);
                }
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_banner_layout, container, false);
        ButterKnife.bind(this, view);

        // Keep this page's shimmer; the field is rebound for every page
        final ShimmerFrameLayout shimmerLayout = shimmerFrameLayout;
        shimmerLayout.startShimmer();
        Glide.with(context).load(banners.get(position).getBannerURL())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Sets a shimmer with base alpha 1 and intensity 0 before stopping, so the
                        // loaded image stays fully visible instead of fading.
                        shimmerLayout.setShimmer(new Shimmer.AlphaHighlightBuilder().setBaseAlpha(1f).setIntensity(0).build());
                        shimmerLayout.stopShimmer();
                        shimmerLayout.clearAnimation();
                        // Returning false lets Glide go on to put the drawable into ivBanner
                        // itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.clearAnimation();
                        // Returning false leaves the failure to Glide's usual handling, with the
                        // shimmer already stopped.
                        return false;
                    }
                })
                .into(ivBanner);

        // Added at index 0; the pager matches pages through isViewFromObject, not through child
        // order.
        container.addView(view, 0);
        // ivBanner still points at this page's image because binding just happened, and the lambda
        // captures position for the later lookup.
        ivBanner.setOnClickListener(clickedView -> handleBannerAction(position, clickedView));
        return view;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page view itself is the key object returned by instantiateItem, so View equality,
        // which is identity, is enough.
        return view.equals(o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //run the action configured for the tapped banner
    private void handleBannerAction(int position, View view)
    {
        // Nothing happens unless the action, its code and its value are all non-null; an unknown
        // code also does nothing.
        if ((banners.get(position).getBannerAction() != null) &&
                (banners.get(position).getBannerAction().getCode() != null)
                && (banners.get(position).getBannerAction().getValue() != null)) {

            switch (banners.get(position).getBannerAction().getCode()) {

                case "PRODUCT":
                    String productId = banners.get(position).getBannerAction().getValue();
                    Intent intent = new Intent(context, MerchandiseActivity.class);
                    // The banner value is passed to MerchandiseActivity under the subCategoryId
                    // key.
                    intent.putExtra("subCategoryId", productId);
                    context.startActivity(intent);
                    break;

                case "POPUP":
                    String message = banners.get(position).getBannerAction().getValue();
                    Utils.showMessageDialog(context, message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    break;

                case "REDCHANNEL":
                    String redChannelId = banners.get(position).getBannerAction().getValue();
                    // The value must match one of the fixed channel ids exactly; an id that
                    // matches none opens nothing.
                    switch (redChannelId) {
                        case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                            RedemptionOptionsList.openDthRecharge(context);
                            break;
                        case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                            RedemptionOptionsList.openMobileRecharge(context);
                            break;
                        case "ac8469c0-d430-11e7-960e-00155dc90735":
                            RedemptionOptionsList.openMovies(context);
                            break;
                        case "df7691da-282f-11e8-931f-00155dc905b9":
                            RedemptionOptionsList.openBus(context);
                            break;
                        case "ba28f740-da29-11e7-960e-00155dc90735":
                            RedemptionOptionsList.openFlights(context);
                            break;
                        case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                            RedemptionOptionsList.openGiftCards(context);
                            break;
                        case "825362de-db45-11e7-960e-00155dc90735":
                            RedemptionOptionsList.openMerchandise(context);
                            break;
                        case "e1427d3b-db3f-11e7-960e-00155dc90735":
                            RedemptionOptionsList.openHotels(context);
                            break;
                    }
                    break;

                case "WEBLINK":
                    String deepLink = banners.get(position).getBannerAction().getValue();
                    // Casts context to BaseActivity to get its fragment manager, so WEBLINK
                    // banners need an adapter built with such an activity; the value goes in as
                    // the link and the last two arguments are null.
                    WebDialogFragment.showWebDialog(((BaseActivity) context).getSupportFragmentManager(),
                            deepLink, null, null);
                    break;
            }
        }
    }
}
