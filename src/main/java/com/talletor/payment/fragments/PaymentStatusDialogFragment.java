/*
 * Shows a payment result dialog from a module id, an order id and a success flag passed through
 * newInstance. On success it picks a headline and a subline by comparing the module id against
 * fixed ids, and opens a review bottom sheet on top. On failure it swaps in failure strings and a
 * warning icon, and hides the receipt link. The receipt link hands the order and module ids to
 * PaymentUtil, and the done button closes the dialog and opens the home screen. onCreate reads the
 * fields from the arguments, so they are set before onCreateView uses them.
 */
package com.talletor.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

public class PaymentStatusDialogFragment extends DialogFragment {

    /**
     * Copied from the arguments in onCreate. moduleId selects the success texts, and with orderId
     * it is passed on to the receipt and review screens.
     */
    String moduleId, orderId;
    /**
     * Defaults to false, so a fragment with no arguments bundle renders the failure state.
     */
    boolean paymentSuccess;

    @BindView(R.id.textPrimary) CustomTextView textPrimary;
    @BindView(R.id.textSecondary) CustomTextView textSecondary;
    @BindView(R.id.textViewReceipt) CustomTextView textViewReceipt;
    @BindView(R.id.buttonDone) CustomButton buttonDone;
    @BindView(R.id.imgSuccess) ImageView imgSuccess;

    public PaymentStatusDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into a Bundle so the fragment manager can restore them when it recreates the
     * fragment through the empty constructor. The keys must match the ones read in onCreate.
     */
    public static PaymentStatusDialogFragment newInstance(String moduleId, String orderId, boolean paymentSuccess) {
        Bundle args = new Bundle();
        args.putString("moduleId", moduleId);
        args.putString("orderId", orderId);
        args.putBoolean("isPaymentSuccess", paymentSuccess);
        PaymentStatusDialogFragment fragment = new PaymentStatusDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        if (getArguments() != null) {
            this.moduleId = getArguments().getString("moduleId");
            this.orderId = getArguments().getString("orderId");
            this.paymentSuccess = getArguments().getBoolean("isPaymentSuccess");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_status_dialog, container, false);
        // Fills the @BindView fields. They are null until this runs, so every view access below
        // must come after it.
        ButterKnife.bind(this, view);

        // Back press and outside taps cannot close the dialog, so the user leaves through the done
        // button.
        setCancelable(false);

        // equals is called on moduleId, so moduleId must be non-null when the payment succeeded.
        // Ten ids each get their own headline, and an id matching none of them falls through every
        // ternary to "Payment done successfully".
        if (paymentSuccess) {
            textPrimary.setText(
                    (moduleId.equals("df7691da-282f-11e8-931f-00155dc905b9") ? "Your bus booking is\ndone successfully" :
                    (moduleId.equals("e1427d3b-db3f-11e7-960e-00155dc90735") ? "Your hotel booking was\nsuccessful" :
                    (moduleId.equals("ac8469c0-d430-11e7-960e-00155dc90735") ? "Your tickets are\n" + "booked successfully" :
                    (moduleId.equals("3a0d3ee2-e422-11e8-9b38-00155dc9974a") ? "Gift card\nsent successfully!" :
                    (moduleId.equals("825362de-db45-11e7-960e-00155dc90735") ? "Order successfully\n" + "placed" :
                    (moduleId.equals("a875d9e5-f928-11e8-83a3-00155dc997a9") ? "Congratulations !" :
                    (moduleId.equals("f5bd690b-d9cd-11e7-960e-00155dc90735") ? "DTH recharge\ndone successfully!" :
                    (moduleId.equals("99aff46f-bdfa-11e7-8376-00155d0a0867") ? "Mobile recharge\ndone successfully!" :
                    (moduleId.equals("53d0ad6e-2f5c-11e9-9b37-00155d360e1e") ? "Bill payment\n" + "done successfully!\"" :
                    (moduleId.equals("ba28f740-da29-11e7-960e-00155dc90735") ? "Congratulations!" :
                    "Payment done successfully"
                    ))))))))))
            );
            // This chain is separate from the headline chain and checks the ids in a different
            // order. Two ids get their own wording and two share the order-information sentence.
            // All others, including unmatched ids, get the confirmation-receipt sentence.
            textSecondary.setText(
                    (moduleId.equals("df7691da-282f-11e8-931f-00155dc905b9") ? "You are ready to travel, Confirmation receipt will be sent to your registered E-mail ID" :
                    (moduleId.equals("ba28f740-da29-11e7-960e-00155dc90735") ? "Your flight booking was successful, " + "Confirmation receipt will be sent to your registered E-mail ID" :
                    (moduleId.equals("e1427d3b-db3f-11e7-960e-00155dc90735") ? "Confirmation receipt will be sent to your registered E-mail ID" :
                    (moduleId.equals("ac8469c0-d430-11e7-960e-00155dc90735") ? "Confirmation receipt will be sent to your registered E-mail ID" :
                    (moduleId.equals("3a0d3ee2-e422-11e8-9b38-00155dc9974a") ? "Order information was sent to your registered E-mail ID" :
                    (moduleId.equals("825362de-db45-11e7-960e-00155dc90735") ? "Order information was sent to your registered E-mail ID" :
                    (moduleId.equals("a875d9e5-f928-11e8-83a3-00155dc997a9") ? "Confirmation receipt will be sent to your registered E-mail ID" :
                    (moduleId.equals("53d0ad6e-2f5c-11e9-9b37-00155d360e1e") ? "Confirmation receipt will be sent to your registered E-mail ID" :
                    (moduleId.equals("99aff46f-bdfa-11e7-8376-00155d0a0867") ? "Confirmation receipt will be sent to your registered E-mail ID" :
                    (moduleId.equals("f5bd690b-d9cd-11e7-960e-00155dc90735") ? "Confirmation receipt will be sent to your registered E-mail ID" :
                    "Confirmation receipt will be sent to your registered E-mail ID"
                    ))))))))))
            );


            // Shown through the activity's fragment manager with an empty tag, so getActivity()
            // must be non-null here. The sheet appears on top of this dialog only in the success
            // case.
            UserReviewDialogFragment reviewDialog = UserReviewDialogFragment.newInstance(orderId, moduleId);
            reviewDialog.show(getActivity().getSupportFragmentManager(), "");

        }
        else {
            // Failure keeps the same layout but overwrites the headline, button label, subline and
            // icon. The receipt link becomes INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            textPrimary.setText(getString(R.string.text_payment_failed));
            buttonDone.setText(getString(R.string.button_ok));
            textSecondary.setText(getResources().getText(R.string.txt_something_went_wrong));
            textViewReceipt.setVisibility(View.INVISIBLE);
            imgSuccess.setImageDrawable(getResources().getDrawable(R.drawable.ic_warning));
        }

        return view;
    }

    @OnClick(R.id.textViewReceipt)
    void onClickViewReceipt(View view){

        // Opens the receipt for this order and module. The link can only be tapped on success,
        // because the failure branch hides it.
        PaymentUtil.showPaymentReceiptDialog(getActivity(), orderId, null, moduleId, false);

    }

    @OnClick(R.id.buttonDone)
    void onClickDone(){
        // dismiss commits its fragment transaction asynchronously, so getActivity() on the next
        // line still returns the host activity.
        dismiss();
        Utils.openHomeActivity(getActivity());
    }
}
