/*
 * Shows the customer-care phone number and e-mail address from string resources and turns taps on
 * them into dial and compose intents. onResume also sets up the host's toolbar for this screen.
 */
package com.talletor.common.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomTextView;

/**
 * Shows the programme's customer-care number and e-mail address; a tap on either opens the dialer
 * or the mail app.
 */
public class ContactUsFragment extends BaseFragment {

    @BindView(R.id.tvPhone)
    CustomTextView tvPhone;
    @BindView(R.id.tvEmail)
    CustomTextView tvEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.bind(this, view);
        // The same resource strings feed the displayed text and the tel: and mailto: URIs built in
        // the click handlers, so changing a resource changes both.
        tvPhone.setText(getString(R.string.contact_us_phone));
        tvEmail.setText(getString(R.string.contact_us_email));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a HomeActivity for these casts. The block hides the search icon, bank
        // logo and cart icons, and shows the back arrow and this screen's title. It is skipped
        // when the fragment is detached.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.text_contact_us));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).hideCartIcons();
        }
    }

    @OnClick(R.id.tvPhone)
    void onClickPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_us_phone))));
    }

    @OnClick(R.id.tvEmail)
    void onClickEmail() {
        // ACTION_SENDTO with a mailto: URI is handled by e-mail apps, with the care address
        // already filled in.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_us_email))));
    }
}
