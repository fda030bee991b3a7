/*
 * Routes a tapped home-page offer to the screen that can fulfil it. openOffer sends users who are
 * not logged in to MemberActivity. For other users it chooses a destination from the prefix of the
 * offer's SKU, and it takes an id from the SKU or from the online URL when the target screen needs
 * one. An offer with an empty SKU or an unrecognised prefix opens nothing.
 */
package com.talletor.common.apimanagers;

import android.content.Intent;
import android.text.TextUtils;

import com.talletor.common.RedemptionOptionsList;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.member.activities.MemberActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.utility.Utils;

public class HomePageApiPresenter {

    /**
     * These are public mutable labels for offer types, and openOffer branches on SKU prefixes, not
     * on these values.
     */
    public static String affiliateType = "Affiliate";
    public static String dealType = "Deal";
    public static String discountType = "Discount";

    /**
     * The prefix checks run in order and the first match wins. Each branch starts at most one
     * screen, so a single tap never opens two destinations.
     */
    public static void openOffer(HomeOffersModel offer, BaseActivity activity) {

        if (Utils.isLoggedIn()) {
            if (!TextUtils.isEmpty(offer.getSKU())) {
                if (offer.getSKU().startsWith("MER")) {
                    Intent intent = new Intent(activity, MerchandiseActivity.class);
                    // Everything after the last underscore becomes deals_url, so SKU MER_12_345
                    // gives 345. With no underscore, lastIndexOf returns -1 and the whole SKU is
                    // passed.
                    intent.putExtra("deals_url", offer.getSKU().substring(offer.getSKU().lastIndexOf("_") + 1));
                    activity.startActivity(intent);
                    return;
                } else if (offer.getSKU().startsWith("EGV")) {
                    // The "product" test runs before the "categoryId" test, so a URL containing
                    // both is opened as a product.
                    if (!TextUtils.isEmpty(offer.getOnlineUrl()) && offer.getOnlineUrl().contains("product")) {
                        Intent intent = new Intent(activity, GiftCardActivity.class);
                        // egvId is the text after the last slash, so a URL ending in /product/77
                        // gives 77.
                        intent.putExtra("egvId", offer.getOnlineUrl().substring(offer.getOnlineUrl().lastIndexOf("/") + 1));
                        activity.startActivity(intent);
                        return;
                    } else if (!TextUtils.isEmpty(offer.getOnlineUrl()) && offer.getOnlineUrl().contains("categoryId")) {
                        Intent intent = new Intent(activity, GiftCardActivity.class);
                        // The category id is whatever follows the last '=', so a URL ending in
                        // ?categoryId=12 gives 12.
                        intent.putExtra("category_id", offer.getOnlineUrl().substring(offer.getOnlineUrl().lastIndexOf("=") + 1));
                        activity.startActivity(intent);
                        return;
                    }

                    // An EGV offer whose URL matches neither pattern still opens the gift card
                    // screen, with no extras.
                    activity.startActivity(new Intent(activity, GiftCardActivity.class));
                    return;
                } else if (offer.getSKU().startsWith("FLT")) {
                    RedemptionOptionsList.openFlights(activity);
                    return;
                } else if (offer.getSKU().startsWith("HTL")) {
                    RedemptionOptionsList.openHotels(activity);
                    return;
                } else if (offer.getSKU().startsWith("REC")) {
                    RedemptionOptionsList.openMobileRecharge(activity);
                    return;
                } else if (offer.getSKU().startsWith("DTH")) {
                    RedemptionOptionsList.openDthRecharge(activity);
                    return;
                } else if (offer.getSKU().startsWith("BUS")) {
                    RedemptionOptionsList.openBus(activity);
                }
            }
        } else {
            activity.startActivity(new Intent(activity, MemberActivity.class));
        }

    }
}
