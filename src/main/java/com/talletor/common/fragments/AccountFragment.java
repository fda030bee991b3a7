/*
 * Shows the account tab: a sign-in row for guests, or name, email, points and balance for a
 * logged-in user, above a menu whose entries differ between the two states. refreshAccountView
 * picks the state from the shared SessionManager data and rebuilds the adapter. onResume reapplies
 * that state when a login happened while the view was kept, then writes the formatted points and
 * balance. Menu taps arrive in onOptionSelected as string resource ids and open fragments, web
 * dialogs, outside apps or the program picker. Switching program resets the session, saves the
 * choice, reloads program config and relaunches the start screen.
 */
package com.talletor.common.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.DashboardFragment;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.MyAccountAboutUsAdapter;
import com.talletor.common.apimanagers.ProgramConfigManager;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.interfaces.OnProgramSelectionClick;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.fragments.ChangePasswordFragment;
import com.talletor.member.fragments.SubscriptionFragment;
import com.talletor.notification.fragments.NotificationFragment;
import com.talletor.utility.ProgramSelectionDialog;
import com.talletor.utility.Utils;

public class AccountFragment extends BaseFragment implements MyAccountAboutUsAdapter.OnClickAboutUsOrAccountOptions,
        OnProgramSelectionClick,
        ProgramSelectionDialog.ProgramSelectionListener {

    /**
     * Program confirmed in the picker. Because it is static, it is shared by all instances and
     * outlives this fragment.
     */
    private static int selectedProgram;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llCustomerDetail)
    LinearLayout llCustomerDetail;
    @BindView(R.id.llSignIn)
    LinearLayout llSignIn;
    @BindView(R.id.llPointsDetails)
    LinearLayout llPointsDetails;
    @BindView(R.id.txtPoints)
    CustomTextView txtPoints;
    @BindView(R.id.txtAmount)
    CustomTextView txtAmount;
    @BindView(R.id.txtName)
    CustomTextView txtName;
    @BindView(R.id.txtEmail)
    CustomTextView txtEmail;
    /**
     * Replaced on each refreshAccountView call, since the login and logout menus come from
     * different arrays.
     */
    private MyAccountAboutUsAdapter menuAdapter;
    /**
     * Kept so the listener callbacks can dismiss the picker. It is set only in the
     * title_program_dialog case, which must run before onProgramSelected is called.
     */
    private ProgramSelectionDialog programDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        // Applies the current login state right after binding, when every view field it touches is
        // set.
        refreshAccountView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.account_tab_txt));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartIcons();
        }
        // The sign-in row still showing while the session says logged in means the login happened
        // after this view was built, for example in MemberActivity opened from onClickSignIn. Only
        // in that case is the view rebuilt.
        if (SessionManager.getInstance().getApplicationData().isLogedin() && llSignIn.getVisibility() == View.VISIBLE)
            refreshAccountView();

        // This runs after onCreateView, so the formatted values here replace the raw ones
        // refreshAccountView wrote. When show_points is false, the points text is hidden instead.
        if (getActivity().getResources().getBoolean(R.bool.show_points))
            txtPoints.setText(Utils.formatDecimal(SessionManager.getInstance().getApplicationData().getAvailablePoints(), "#.##") + " " + getString(R.string.pts));
        else
            txtPoints.setVisibility(View.GONE);
        // The balance text is rewritten on every resume, whatever the login state.
        txtAmount.setText(getString(R.string.Rs) + " " + Utils.formatDecimal(SessionManager.getInstance().getApplicationData().getUserAvailableBalance(), "#.##"));
    }

    @OnClick(R.id.llSignIn)
    void onClickSignIn(View view) {
        // Starts the member flow with CALL_POINT_BALANCE set. When the user comes back logged in,
        // onResume finds the sign-in row still visible and refreshes the view.
        Intent intent = new Intent(getActivity(), MemberActivity.class);
        intent.putExtra("CALL_POINT_BALANCE", true);
        startActivity(intent);
    }

    /**
     * Switches the visible blocks and the menu by login state. It is called at view creation, from
     * onResume after a login, and after logout when pre_login is false.
     */
    final void refreshAccountView() {
        String name, email;
        if (SessionManager.getInstance().getApplicationData().isLogedin()) {
            llCustomerDetail.setVisibility(View.VISIBLE);
            llPointsDetails.setVisibility(View.VISIBLE);
            llSignIn.setVisibility(View.GONE);

            // A null last name becomes an empty string, so first name A with no last name shows as
            // "A " with a trailing space.
            name = SessionManager.getInstance().getApplicationData().getFirstName() + " "
                    + (SessionManager.getInstance().getApplicationData().getLastName() != null ? SessionManager.getInstance().getApplicationData().getLastName() : "");

            txtName.setText(name);
            email = SessionManager.getInstance().getApplicationData().getEmailId();
            txtEmail.setText(email);

            // Raw numbers without formatting; onResume replaces them.
            txtPoints.setText(SessionManager.getInstance().getApplicationData().getAvailablePoints() + " " + getString(R.string.pts));
            txtAmount.setText(getString(R.string.Rs) + " " + SessionManager.getInstance().getApplicationData().getUserAvailableBalance());

            menuAdapter = new MyAccountAboutUsAdapter(getActivity(),
                    getActivity().getResources().obtainTypedArray(R.array.my_acc_login_title),
                    getActivity().getResources().obtainTypedArray(R.array.my_acc_login_icons),
                    this);
        } else {
            llSignIn.setVisibility(View.VISIBLE);
            llCustomerDetail.setVisibility(View.GONE);
            llPointsDetails.setVisibility(View.GONE);

            menuAdapter = new MyAccountAboutUsAdapter(getActivity(),
                    getActivity().getResources().obtainTypedArray(R.array.my_acc_logout_title),
                    getActivity().getResources().obtainTypedArray(R.array.my_acc_logout_icons),
                    this);
        }
        // Setting a new adapter swaps the whole menu at once, so the list matches the login state
        // just applied.
        recyclerView.setAdapter(menuAdapter);
    }

    @Override
    public final void onOptionSelected(int stringRes) {
        switch (stringRes) {
            case R.string.text_logout:
                // Logout asks first. On yes, the session is reset and then either the view is
                // refreshed in place into the guest layout or, when pre_login is true, the start
                // screen is launched instead.
                Utils.showConfirmationDialog(getActivity(), getString(R.string.text_logout),
                        getString(R.string.logout_confirmation_message), getString(R.string.yes_btn_txt),
                        getString(R.string.no_btn_txt), true,
                        new ConfirmationDialogFragment.OnConfirmationListener() {
                            @Override
                            public final void onConfirmed() {
                                SessionManager.getInstance().resetSession(getActivity());
                                if (!getActivity().getResources().getBoolean(R.bool.pre_login))
                                    refreshAccountView();
                                else Utils.launchStartScreen(getActivity());
                            }

                            @Override
                            public final void onCancelled() {
                                //No Action
                            }
                        });
                break;
            case R.string.text_change_password:
                ((HomeActivity) getActivity()).addFragment(new ChangePasswordFragment(), R.id.containerBase, true);
                break;
            case R.string.text_subscription:
                ((HomeActivity) getActivity()).addFragment(new SubscriptionFragment(), R.id.containerBase, true);
                break;
            case R.string.text_transaction_history:
                ((HomeActivity) getActivity()).addFragment(new TransactionHistoryFragment(), R.id.containerBase, true);
                break;
            case R.string.text_notification:
                ((HomeActivity) getActivity()).addFragment(new NotificationFragment(), R.id.containerBase, true);
                break;
            // Opens about-us with its back arrow shown, since it is pushed on top of this tab.
            case R.string.aboutus_tab_txt:
                ((BaseActivity) getActivity()).addFragment(new AboutUsFragment(true),
                        R.id.containerBase, true);
                break;
            case R.string.text_contact_us:
                ((BaseActivity) getActivity()).addFragment(new ContactUsFragment(),
                        R.id.containerBase, true);
                break;
            case R.string.text_rate_us:
                // Opens the store listing for this app's own package. If starting it throws, for
                // example when no app can open the link, the tap does nothing.
                try {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?" +
                                    "id=" + getContext().getPackageName())));
                } catch (Exception e) {
                    //No Action
                }
                break;
            case R.string.text_overview:
                Utils.showWebDialog((AppCompatActivity) getActivity(), getString(R.string.overview),
                        getString(R.string.text_overview));
                break;
            case R.string.text_share:
                // Shares plain text whose subject and body are built from string resources around
                // the app name. The body ends with the store link for this package.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_msg_get_the)
                        + " " + getString(R.string.app_name) + " " + getString(R.string.share_msg_redeem_pts));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg_redeem_now)
                        + " " + getString(R.string.app_name) + " " +
                        getString(R.string.text_points) + " " + getString(R.string.share_text_easy_with)
                        + getResources().getString(R.string.app_name) + " " +
                        getString(R.string.share_text_download_from) +
                        " https://play.google.com/store/apps/details?" +
                        "id=" + getContext().getPackageName());
                getActivity().startActivity(shareIntent);
                break;
            case R.string.text_like:
                Intent likeIntent = new Intent(Intent.ACTION_VIEW);
                // Tries the app link first. When no activity can handle it, the same intent is
                // pointed at the web page instead.
                likeIntent.setData(Uri.parse("fb://page/1000000000000001"));
                if (getActivity().getPackageManager().queryIntentActivities(likeIntent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0)
                    likeIntent.setData(Uri.parse("https://www.facebook.com/pages/Sample-Loyalty-Page/1000000000000001"));
                startActivity(likeIntent);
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
            case R.string.text_faqs:
                Utils.showWebDialog((AppCompatActivity) getActivity(), getString(R.string.faq),
                        getString(R.string.text_faqs));
                break;
            // Opens the program picker with this fragment as its listener. Back presses and
            // outside touches are turned off for it.
            case R.string.title_program_dialog:
                programDialog = new ProgramSelectionDialog(getActivity(), this, true);
                programDialog.show();
                programDialog.setCancelable(false);
                programDialog.setCanceledOnTouchOutside(false);
                break;
        }
    }

    /**
     * Any failure while reading the session counts as logged out, which sends a program switch
     * down the path with no confirmation.
     */
    private static boolean isLoggedIn() {
        try {
            return SessionManager.getInstance().getApplicationData().isLogedin();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The checks below treat program 0 as active when is_dc_selected is false, and program 1 as
     * active when it is true.
     */
    @Override
    public final void onProgramSelected(final int program) {
        // The chosen program is the one already active
        if ((program == 0 && !CommonPreference.readBoolean("is_dc_selected"))
                || (program == 1 && CommonPreference.readBoolean("is_dc_selected"))) {
            // For example, with the flag true and program 1: the picker closes, a toast is shown,
            // and nothing is reset.
            programDialog.dismiss();
            Toast.makeText(getActivity(), R.string.already_in_same_program, Toast.LENGTH_SHORT).show();
            return;
        }
        // A logged-in user must confirm first, since the switch ends the session; a guest switches
        // at once.
        if (isLoggedIn()) {
            Utils.showConfirmationDialog(getActivity(), getString(R.string.txt_alert),
                    getString(R.string.txt_program_selection_alert),
                    getString(R.string.button_ok),
                    getString(R.string.cancel_btn_txt),
                    true, new ConfirmationDialogFragment.OnConfirmationListener() {
                        @Override
                        public final void onConfirmed() {
                            // Stores the choice in the static field before the session is reset.
                            selectedProgram = program;
                            // The steps run in this order: reset the session, save the choice,
                            // switch to the guest blocks, close the picker, clear the static
                            // dashboard reference, reload program config, then launch the start
                            // screen.
                            SessionManager.getInstance().resetSession(getActivity());
                            Utils.saveProgramChoice(program);
                            llSignIn.setVisibility(View.VISIBLE);
                            llCustomerDetail.setVisibility(View.GONE);
                            llPointsDetails.setVisibility(View.GONE);
                            programDialog.dismiss();
                            DashboardFragment.instance = null;
                            reloadProgramConfig();
                            Utils.launchStartScreen(getActivity());
                        }

                        @Override
                        public final void onCancelled() {
                            // Cancel keeps the current program and only closes the picker.
                            programDialog.dismiss();
                        }
                    });
        } else {
            // Same steps as the confirmed path, minus the view changes, because a guest already
            // sees the sign-in layout.
            SessionManager.getInstance().resetSession(getActivity());
            Utils.saveProgramChoice(program);
            programDialog.dismiss();
            DashboardFragment.instance = null;
            reloadProgramConfig();
            Utils.launchStartScreen(getActivity());
        }
    }

    /**
     * Builds a new ProgramConfigManager on each call, passing it the host activity and this
     * fragment, and starts its fetch.
     */
    public final void reloadProgramConfig() {
        new ProgramConfigManager((AppCompatActivity) getActivity(), AccountFragment.this).fetchConfig();
    }
}
