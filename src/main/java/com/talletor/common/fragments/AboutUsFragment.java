/*
 * Shows a list of about-us options and sends each tap to another fragment, a web dialog or an
 * outside viewer. The list is built from a pair of resource arrays, titles and icons, given to an
 * adapter that calls onOptionSelected with a string resource id. The switch there matches that id.
 * While resumed, the fragment sets up the host's toolbar, so the host must be a HomeActivity.
 */
package com.talletor.common.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.MyAccountAboutUsAdapter;
import com.talletor.utility.Utils;

public class AboutUsFragment extends BaseFragment implements MyAccountAboutUsAdapter.OnClickAboutUsOrAccountOptions {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set by the constructor, then read again from arguments in onCreateView; that stored value is
     * what onResume uses.
     */
    private boolean showBackButton;

    /**
     * Used by the framework to recreate the fragment, which leaves the field false until arguments
     * are read.
     */
    public AboutUsFragment() {
    }

    /**
     * The flag is kept in arguments, so a recreated fragment has it too, and is applied to the
     * toolbar back arrow in onResume, so it is only visible while this fragment is resumed.
     */
    public AboutUsFragment(boolean showBackButton) {
        this.showBackButton = showBackButton;
        Bundle args = new Bundle();
        args.putBoolean("showBackButton", showBackButton);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        ButterKnife.bind(this, view);
        // Reads the flag from arguments rather than the field, because the field is false on an
        // instance built through the empty constructor.
        showBackButton = getArguments().getBoolean("showBackButton");

        // The adapter gets the title and icon arrays as a pair, with this fragment as its click
        // callback.
        MyAccountAboutUsAdapter menuAdapter = new MyAccountAboutUsAdapter(getActivity(),
                getActivity().getResources().obtainTypedArray(R.array.about_us_title),
                getActivity().getResources().obtainTypedArray(R.array.about_us_icons),
                this);
        recyclerView.setAdapter(menuAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each call below casts the host to HomeActivity and changes its public toolbar views. The
        // null check skips all of it when the fragment is detached.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.aboutus_tab_txt));
            ((HomeActivity) getActivity()).ivBack.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
            ((HomeActivity) getActivity()).hideCartIcons();
        }
    }

    @Override
    public final void onOptionSelected(int stringRes) {
        // Matches the tapped row's string id. Ids not listed here do nothing, since there is no
        // default branch.
        switch (stringRes) {
            case R.string.text_download_user_guide:
                // Opens the user guide address in an app that can view HTML, through a chooser
                // titled with the same label.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(getString(R.string.user_guide_url)), "text/html");
                Intent chooser = Intent.createChooser(intent, getString(R.string.text_download_user_guide));
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Checks the inner intent, not the chooser, because the system chooser can always
                // be started. Only the inner check tells whether any app can open the page; if
                // none can, the tap does nothing.
                if (isIntentResolvable(getActivity(), intent)) {
                    getActivity().startActivity(chooser);
                }
                break;
            case R.string.text_contact_us:
                ((BaseActivity) getActivity()).addFragment(new ContactUsFragment(),
                        R.id.containerBase, true);
                break;
            case R.string.text_faqs:
                // Web dialogs take the page's string resource first and the dialog title second.
                Utils.showWebDialog((AppCompatActivity) getActivity(), getString(R.string.faq),
                        getString(R.string.text_faqs));
                break;
            case R.string.text_terms_condition:
                Utils.showWebDialog((AppCompatActivity) getActivity(), getString(R.string.tnc),
                        getString(R.string.text_terms_condition));
                break;
            case R.string.text_security:
                Utils.showWebDialog((AppCompatActivity) getActivity(), getString(R.string.security),
                        getString(R.string.text_security));
                break;
            case R.string.text_privacy_policy:
                Utils.showWebDialog((AppCompatActivity) getActivity(), getString(R.string.privacy_policy),
                        getString(R.string.text_privacy_policy));
                break;
            case R.string.text_program:
                Utils.showWebDialog((AppCompatActivity) getActivity(), getString(R.string.program_url),
                        getString(R.string.text_program_highlight));
                break;
            case R.string.text_program_highlight:
                // Reuses the intent and chooser variables declared in the first case, since all
                // cases share the switch's scope.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(getString(R.string.program_highlights_url)), "text/html");
                chooser = Intent.createChooser(intent, getString(R.string.text_program_highlight));
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (isIntentResolvable(getActivity(), intent)) {
                    getActivity().startActivity(chooser);
                }
                break;
            case R.string.text_overview:
                Utils.showWebDialog((AppCompatActivity) getActivity(), getString(R.string.overview),
                        getString(R.string.text_overview));
                break;
        }
    }

    private static boolean isIntentResolvable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities in the default category, the ones startActivity
        // can pick. The result is true when at least one matches.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

}
