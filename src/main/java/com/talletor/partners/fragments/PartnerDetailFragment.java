/*
 * Shows one partner's details, meaning name, logo, offer, description with a read-more toggle, and
 * address, from the PartnerListModel passed as the "partnerDetail" argument, and opens the
 * partner's store list. onCreateView binds the views and fills them once, hiding with GONE any
 * section that has no data. The programme id read there is kept for showPartnerStores. The
 * expanded flag is the only state that showMore flips between clicks.
 */
package com.talletor.partners.fragments;

import android.animation.ObjectAnimator;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.partners.activities.PartnersActivity;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.utility.Utils;

public class PartnerDetailFragment extends Fragment {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivPartner)
    CustomImageView ivPartner;
    @BindView(R.id.tvOffer)
    TextView tvOffer;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTnC)
    TextView tvTnC;
    @BindView(R.id.clAddress)
    ViewGroup clAddress;
    @BindView(R.id.clDescription)
    ViewGroup clDescription;
    @BindView(R.id.tvViewStores)
    TextView tvViewStores;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;

    private String programId;
    private boolean expanded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_detail, container, false);
        ButterKnife.bind(this, view);
        // Without the argument the layout is returned unfilled and programId stays null.
        if (getArguments() != null && getArguments().getParcelable("partnerDetail") != null) {
            PartnerListModel partnerListModel = getArguments().getParcelable("partnerDetail");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tvDescription.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
            }
            tvName.setText(partnerListModel.getName());

            // getDescription must not be null, since trim is called on it directly; a blank
            // description hides the whole description section.
            if (!TextUtils.isEmpty(partnerListModel.getDescription().trim())) {

                String descString = partnerListModel.getDescription().trim();
                // Newlines are turned into <br /> tags so they are marked up as line breaks before
                // the text goes through Utils.fromHtml; toString then keeps only the text, without
                // spans.
                descString = descString.replace("\n", "<br />");
                descString = Utils.fromHtml(descString).toString().trim();

                if (!TextUtils.isEmpty(descString.trim())) {
                    tvDescription.setText(descString);
                    // The toggle is offered only when the displayed text differs, ignoring case,
                    // from the trimmed raw description; identical text hides it.
                    if (!tvDescription.getText().toString().equalsIgnoreCase(partnerListModel.getDescription().trim())) {
                        tvShowMore.setText(getString(R.string.text_read_more));
                        tvShowMore.setVisibility(View.VISIBLE);
                    } else {
                        tvShowMore.setVisibility(View.GONE);
                    }
                } else {
                    clDescription.setVisibility(View.GONE);
                }
            } else {
                clDescription.setVisibility(View.GONE);
            }
            // The same numeric rule as the home list applies: the offer must be null, empty or a
            // number, and a zero value falls back to the point-redemption-only text.
            if (!TextUtils.isEmpty(partnerListModel.getOfferValue()) && Double.parseDouble(partnerListModel.getOfferValue()) != 0) {
                // The flags overload of Html.fromHtml exists from Android N; older releases use
                // the one-argument form. For offerValue "2" and offerValueOn "100", the text reads
                // Earn 2 points for every, then the Rs string and 100, then spent, with the points
                // and amount in red.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvOffer.setText(Html.fromHtml("Earn <font color='red'>" + partnerListModel.getOfferValue() + " points</font>" + " for every " + "<font color='red'>" + getString(R.string.Rs) + " " + partnerListModel.getOfferValueOn() + "</font>" + " spent", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvOffer.setText(Html.fromHtml("Earn <font color='red'>" + partnerListModel.getOfferValue() + " points</font>" + " for every " + "<font color='red'>" + getString(R.string.Rs) + " " + partnerListModel.getOfferValueOn() + "</font>" + " spent"));
                }
            } else {
                tvOffer.setText(R.string.only_point_redemption);
            }

            String url = "https://images.partner-media.example/" + partnerListModel.getProgramLogoURL();
            ivPartner.loadImage(getActivity(), url, R.drawable.ic_egv_placeholder);

            if (partnerListModel.getContactInformation() != null) {
                PartnerListModel.Address address = partnerListModel.getContactInformation().getAddress();
                if (address != null) {
                    // The address is built as line1, then line2 or nothing, a newline, then "city
                    // - code | phone". The landline is used as the phone, and the mobile number
                    // only when the landline is null.
                    tvAddress.setText(address.getLine1() + " " + (address.getLine2() == null ? "" : address.getLine2()) + "\n" + address.getCity() + " - " + address.getCode() + " | " + (partnerListModel.getContactInformation().getLandLine() == null ? partnerListModel.getContactInformation().getMobileNumber() : partnerListModel.getContactInformation().getLandLine()));
                } else {
                    clAddress.setVisibility(View.GONE);
                }
            } else {
                clAddress.setVisibility(View.GONE);
            }
            // Kept for showPartnerStores, which runs later on a click.
            programId = partnerListModel.getProgramId();
        }
        return view;
    }


    @OnClick(R.id.tvViewStores)
    void showPartnerStores() {
        Bundle bundle = new Bundle();
        bundle.putString("programId", programId);
        Fragment fragment = new PartnerStoreListFragment();
        fragment.setArguments(bundle);
        ((PartnersActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
    }

    @OnClick(R.id.tvShowMore)
    void showMore() {
        if (!expanded) {
            expanded = true;
            // Expanding animates maxLines up to 100 over 100 ms, and collapsing animates it back
            // to 3; ObjectAnimator drives TextView.setMaxLines through the "maxLines" property
            // name.
            ObjectAnimator animation = ObjectAnimator.ofInt(tvDescription, "maxLines", 100);
            animation.setDuration(100).start();
            tvShowMore.setText(getString(R.string.text_read_less));
        } else {
            expanded = false;
            ObjectAnimator animation = ObjectAnimator.ofInt(tvDescription, "maxLines", 3);
            animation.setDuration(100).start();
            tvShowMore.setText(getString(R.string.text_read_more));
        }
    }
}
