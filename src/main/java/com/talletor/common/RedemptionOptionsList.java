/*
 * Builds the list of redemption categories shown in a RecyclerView and supplies static launchers
 * for the category screens. The constructor reads an array resource of string IDs and turns each
 * known ID into a RedemptionModel with an icon and a description. It hands the list to one of two
 * adapters, which report taps through the given listener. Each launcher checks the login state
 * first and opens the member screen instead when no one is logged in.
 */
package com.talletor.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.bus.activity.BusActivity;
import com.talletor.common.adapters.CategoriesRedemptionListAdapter;
import com.talletor.common.adapters.HomeRedemptionListAdapter;
import com.talletor.common.interfaces.OnClickRedemptionOption;
import com.talletor.common.model.RedemptionModel;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.member.activities.MemberActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class RedemptionOptionsList {

    private boolean isHome;
    private RecyclerView recyclerView;
    private Context context;
    private OnClickRedemptionOption listener;

    public RedemptionOptionsList(Context context, RecyclerView recyclerView,
                                 boolean isHome, OnClickRedemptionOption listener) {

        this.context = context;
        this.recyclerView = recyclerView;
        this.isHome = isHome;
        this.listener = listener;

        // isHome picks the layout: the home screen gets the home adapter with no dividers, and any
        // other screen gets the categories adapter with a vertical divider between rows.
        if (isHome) {
            this.recyclerView.setAdapter(new HomeRedemptionListAdapter(
                    context, getRedemptionOptions(), this.listener));
        } else {
            this.recyclerView.addItemDecoration(
                    new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            this.recyclerView.setAdapter(
                    new CategoriesRedemptionListAdapter(this.context, getRedemptionOptions(),
                            this.listener));
        }
    }

    /**
     * The list follows the order of the redemption_title array, so editing that array changes
     * which categories appear and in what order. IDs that getRedemptionModel does not know are
     * dropped; for example, an array of gift_card, an unknown ID and bus yields a list of two
     * items.
     */
    private ArrayList<RedemptionModel> getRedemptionOptions() {

        final ArrayList<RedemptionModel> list = new ArrayList<>();

        TypedArray redemptionTitleList = context.getResources().obtainTypedArray(R.array.redemption_title);

        for (int i = 0; i < redemptionTitleList.length(); i++) {

            // getResourceId returns -1 for an entry that is not a resource reference, which falls
            // to the default case and is skipped; each kept model is built twice, once for the
            // null test and once to add.
            if (getRedemptionModel(redemptionTitleList.getResourceId(i, -1)) != null) {
                list.add(getRedemptionModel(redemptionTitleList.getResourceId(i, -1)));
            }

        }

        return list;
    }

    /**
     * Maps a title string ID to a model holding that same ID, an icon drawable and a description
     * text read from resources at call time; any ID outside the nine cases returns null, which
     * callers must check.
     */
    private RedemptionModel getRedemptionModel(int id) {

        switch (id) {
            case R.string.gift_card:
                return new RedemptionModel(R.string.gift_card,
                        R.drawable.ic_egv_home_placeholder,
                        context.getString(R.string.redeem_description_gift_card));

            case R.string.shopping:
                return new RedemptionModel(R.string.shopping,
                        R.drawable.ic_shopping,
                        context.getString(R.string.redeem_description_shopping));

            case R.string.cc_bill_pay:
                return new RedemptionModel(R.string.cc_bill_pay,
                        R.drawable.ic_bill_pay,
                        context.getString(R.string.redeem_description_cc_bill_payment));

            case R.string.hotel:
                return new RedemptionModel(R.string.hotel,
                        R.drawable.ic_hotel,
                        context.getString(R.string.redeem_description_hotel));

            case R.string.flight:
                return new RedemptionModel(R.string.flight,
                        R.drawable.ic_flight,
                        context.getString(R.string.redeem_description_flight));

            case R.string.movie:
                return new RedemptionModel(R.string.movie,
                        R.drawable.ic_movies,
                        context.getString(R.string.redeem_description_movie));

            case R.string.dth:
                return new RedemptionModel(R.string.dth,
                        R.drawable.ic_dth,
                        context.getString(R.string.redeem_description_dth));

            case R.string.mobile:
                return new RedemptionModel(R.string.mobile,
                        R.drawable.ic_recharge,
                        context.getString(R.string.redeem_description_recharge));

            case R.string.bus:
                return new RedemptionModel(R.string.bus,
                        R.drawable.ic_bus,
                        context.getString(R.string.redeem_description_bus));

            default:
                return null;
        }
    }

    /**
     * Mobile and DTH recharge share one activity, and the FragmentName extra, "mobile" here and
     * "dth" below, tells it which screen to show. Without a login, the user is sent to the member
     * screen and recharge is not opened.
     */
    public static void openMobileRecharge(Context context) {
        if (Utils.isLoggedIn()) {
            context.startActivity(new Intent(context, RechargeBaseActivity.class)
                    .putExtra("FragmentName", "mobile"));
        } else {
            context.startActivity(new Intent(context, MemberActivity.class));
        }
    }

    public static void openDthRecharge(Context context) {
        if (Utils.isLoggedIn()) {
            context.startActivity(new Intent(context, RechargeBaseActivity.class)
                    .putExtra("FragmentName", "dth"));
        } else {
            context.startActivity(new Intent(context, MemberActivity.class));
        }
    }

    /**
     * This uses the same login gate as the recharge launchers and opens the gift card screen only
     * for a logged-in user.
     */
    public static void openGiftCards(Context context) {
        if (Utils.isLoggedIn()) {
            context.startActivity(new Intent(context, GiftCardActivity.class));
        } else {
            context.startActivity(new Intent(context, MemberActivity.class));
        }
    }

    public static void openMerchandise(Context context) {
        if (Utils.isLoggedIn()) {
            context.startActivity(new Intent(context, MerchandiseActivity.class));
        } else {
            context.startActivity(new Intent(context, MemberActivity.class));
        }
    }

    public static void openMovies(Context context) {
        if (Utils.isLoggedIn()) {
            context.startActivity(new Intent(context, MovieHomeActivity.class));
        } else {
            context.startActivity(new Intent(context, MemberActivity.class));
        }
    }

    /**
     * openBus, openFlights and openHotels follow the same pattern: the travel activity for a
     * logged-in user, the member activity otherwise.
     */
    public static void openBus(Context context) {
        if (Utils.isLoggedIn()) {
            context.startActivity(new Intent(context, BusActivity.class));
        } else {
            context.startActivity(new Intent(context, MemberActivity.class));
        }

    }

    public static void openFlights(Context context) {
        if (Utils.isLoggedIn()) {
            context.startActivity(new Intent(context, FlightActivity.class));
        } else {
            context.startActivity(new Intent(context, MemberActivity.class));
        }
    }

    public static void openHotels(Context context) {
        if (Utils.isLoggedIn()) {
            context.startActivity(new Intent(context, HotelActivity.class));
        } else {
            context.startActivity(new Intent(context, MemberActivity.class));
        }
    }
}
