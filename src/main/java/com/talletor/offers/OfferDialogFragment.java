/*
 * Collects a name, an email and a mobile number in a dialog, prefilled from constructor arguments.
 * Once the values pass validation, it passes them to an OnButtonClick listener. onCreateView
 * inflates and binds the three fields. The bound click handlers dismiss on cancel or validate on
 * submit, and onStart stretches the dialog window to full width. The values and the listener live
 * only in fields set by the five-argument constructor, so an instance made through the empty
 * constructor has null values and no listener.
 */
package com.talletor.offers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class OfferDialogFragment extends DialogFragment
{
    @BindView(R.id.edtUserName)
    CustomEditText edtUserName;

    @BindView(R.id.edtUserEmail)
    CustomEditText edtUserEmial;

    @BindView(R.id.edtUserMobile)
    CustomEditText edtMobile;

    private String userName, userEmail, mobile;
    private OnButtonClick buttonClickListener;
    private Context context;

    /**
     * Needed so the framework can recreate the fragment; the fields then stay null.
     */
    public OfferDialogFragment()
    {
    }

    public OfferDialogFragment(Context context, String userName, String userEmail, String mobile, OnButtonClick listener)
    {
        this.context = context;
        this.userName = userName;
        this.userEmail = userEmail;
        this.mobile = mobile;
        this.buttonClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the stored context, or with the supplied inflater when recreated without one.
        View view = (context != null ? LayoutInflater.from(context) : inflater).inflate(R.layout.offer_dialog,container,false);
        ButterKnife.bind(this,view);

        edtUserName.setText(userName);
        edtUserEmial.setText(userEmail);
        edtMobile.setText(mobile);
       return view;
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClick()
    {
        dismiss();
    }

    /**
     * Checks run in this order: name present, email present, mobile, email format. The chain stops
     * at the first failure, so each tap shows only one error. For example, a blank name together
     * with a bad email reports only the name.
     */
    @OnClick(R.id.btn_submit)
    void onSubmitclick()
    {
        boolean isvalid = true;

        if (TextUtils.isEmpty(edtUserName.getText().toString()))
        {
            Utils.showInputError(edtUserName,getString(R.string.hint_enter_username));
            isvalid = false;
        }
        else  if (TextUtils.isEmpty(edtUserEmial.getText().toString()))
        {
            Utils.showInputError(edtUserEmial,getString(R.string.error_please_enter_email));
            isvalid = false;
        }
        else if (TextUtils.isEmpty(edtMobile.getText().toString()) || !Validation.isTenDigits(edtMobile.getText().toString()))
        {
            isvalid = false;
            Utils.showInputError(edtUserName,getString(R.string.error_please_enter_valid_mobile_number));
        }
        else if (!Validation.isValidEmail(edtUserEmial.getText().toString()))
        {
            // Email format is checked only after the name, the email's presence and the mobile
            // number have all passed.
            Utils.showInputError(edtUserEmial,getString(R.string.error_enter_valid_email));
            isvalid = false;
        }

        if (isvalid)
        {
            // The dialog is dismissed first. The listener, if set, then gets the current text of
            // the three fields; without a listener the dialog just closes.
            dismiss();
            if (buttonClickListener != null)
                buttonClickListener.onDetailsSubmitted(edtUserName.getText().toString(),edtUserEmial.getText().toString(),edtMobile.getText().toString());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog. Otherwise its window is
        // set to match the parent's width and wrap its content's height.
        if (getDialog()!=null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnButtonClick
    {
        void onDetailsSubmitted(String userName,String userEmail, String mobileNo);
    }
}
