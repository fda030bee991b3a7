/*
 * Collects a six-digit number, a four-digit number and a mobile number in a dialog, checks them in
 * a fixed order, and passes them to an IProceedClick callback before closing. ButterKnife binds
 * the views in onCreateView and routes text changes and clicks to the annotated methods. Each
 * change to the six-digit entry is copied into a second field whose transformation shows every
 * character as 'X'. onProceedClick stops at the first failing check, so each tap shows at most one
 * error, and onResume widens the dialog window to full width.
 */
package com.talletor.offers.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.utility.Utils;

public class AffiliateBottomSheetDialogFragment extends DialogFragment {

    @BindView(R.id.tvContent)
    CustomTextView tvContent;
    @BindView(R.id.check_terms_cond)
    AppCompatCheckBox check_terms_cond;
    @BindView(R.id.edtSixDigitEnc)
    CustomEditText edtSixDigitEnc;
    @BindView(R.id.inputSixDigit)
    TextInputLayout inputSixDigit;
    @BindView(R.id.edtSixDigit)
    CustomEditText edtSixDigit;
    @BindView(R.id.edtFourDigit)
    CustomEditText edtFourDigit;
    @BindView(R.id.edtMobile)
    CustomEditText edtMobile;

    /**
     * Overwritten in onCreateView with the hosting activity, so the value set by a constructor is
     * only used before the view exists.
     */
    private AppCompatActivity activity;
    private IProceedClick proceedListener;
    private HomeOffersModel offerModel;



    /**
     * A sheet the system rebuilds has no proceedListener; its proceed then only closes it.
     */
    public AffiliateBottomSheetDialogFragment() {
    }

    /**
     * The activity is used for resources, strings and toasts; onCreateView takes it from the host
     * the sheet is attached to.
     */
    public AffiliateBottomSheetDialogFragment(HomeOffersModel offerModel, IProceedClick proceedListener, AppCompatActivity activity) {
        this.offerModel = offerModel;
        this.proceedListener = proceedListener;
        this.activity = activity;
    }

    /**
     * Leaves offerModel null, unlike the three-argument form.
     */
    public AffiliateBottomSheetDialogFragment(IProceedClick proceedListener, AppCompatActivity activity) {
        this.proceedListener = proceedListener;
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_affiliate_bottomsheet_dialog, container, false);
        ButterKnife.bind(this, view);
        activity = (AppCompatActivity) getActivity();
        // The masked field renders its mirrored copy through this transformation, one 'X' per
        // typed digit.
        edtSixDigitEnc.setTransformationMethod(new MyPasswordTransformationMethod());
        // The string resource is parsed as HTML, and the scrolling movement method lets long text
        // scroll inside the view itself.
        tvContent.setText(Html.fromHtml(activity.getResources().getString(R.string.affiliate_const)));
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }

    /**
     * Called by the watcher the binding installs, on every edit including deletions, so the masked
     * copy always holds the full current entry.
     */
    @OnTextChanged(R.id.edtSixDigit)
    void editTextSixDigit() {
        // Mirror the typed digits into the masked field
        edtSixDigitEnc.setText(edtSixDigit.getText().toString());
    }

    @OnClick(R.id.ivClose)
    void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btn_proceed)
    void onProceedClick() {
        // Checks run in this order: six-digit empty, six-digit shorter than 6, four-digit empty,
        // shorter than 4, mobile empty, shorter than 10, terms unchecked. For example, six-digit
        // "12345" with an empty four-digit field shows only the six-digit error, and the
        // four-digit field is not examined until a later tap.
        boolean validate = true;
        if (TextUtils.isEmpty(edtSixDigit.getText().toString())) {
            Utils.showInputError(edtSixDigit,
                    getString(R.string.field_empty));
            validate = false;
        } else if (edtSixDigitEnc.getText().toString().length() < 6) {
            Utils.showInputError(edtSixDigit,
                    getString(R.string.specify_sixdigit));
            validate = false;
        } else if (TextUtils.isEmpty(edtFourDigit.getText().toString())) {
            Utils.showInputError(edtFourDigit,
                    getString(R.string.field_empty));
            validate = false;
        } else if (edtFourDigit.getText().toString().length() < 4) {
            Utils.showInputError(edtFourDigit,
                    getString(R.string.specify_fourdigit));
            validate = false;
        } else if (TextUtils.isEmpty(edtMobile.getText().toString())) {
            Utils.showInputError(edtMobile,
                    getString(R.string.field_empty));
            validate = false;
        } else if (edtMobile.getText().toString().length() < 10) {
            Utils.showInputError(edtMobile,
                    getString(R.string.error_please_enter_valid_mobile_number));
            validate = false;
        } else if (!check_terms_cond.isChecked()) {
            // A checkbox has no input error, so the message goes out as a short toast through the
            // activity taken in onCreateView.
            Utils.showToast(activity, activity.getString(R.string.error_please_accept_tnc), Toast.LENGTH_SHORT);
            validate = false;
        }
        if (validate) {
            // Values are passed positionally as six-digit, four-digit, mobile.
            if (proceedListener != null)
                proceedListener.onProceed(edtSixDigit.getText().toString(), edtFourDigit.getText().toString(), edtMobile.getText().toString());
            // Runs whether or not a listener is set, so a rebuilt sheet still closes after a valid
            // entry.
            dismiss();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            // Done in onResume because the dialog window exists by then: full width, height fitted
            // to the content.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Swaps the default mask character for 'X' by wrapping the source in a sequence of the same
     * length.
     */
    public static class MyPasswordTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            public char charAt(int index) {
                return 'X'; // Every character is shown as 'X'
            }

            public int length() {
                return mSource.length();
            }

            /**
             * Returns the source slice itself rather than a masked one; masking rests only on
             * charAt.
             */
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end);
            }
        }
    }

    public interface IProceedClick {
        /**
         * Receives the raw typed text, not the 'X' mask, and is called only after every check has
         * passed.
         */
        public void onProceed(String cardFirstSix, String cardLastFour, String mobileNumber);
    }
}
