/*
 * Shows a full-width, centered dialog with two radio choices and an optional cancel icon, and
 * reports the chosen item as an integer to a listener the caller supplies. The constructor stores
 * the listener and the cancel flag. onCreate then inflates the layout, binds the views through
 * ButterKnife and preselects a choice from the stored "is_dc_selected" preference. Clicking a
 * choice only calls the listener and leaves the dialog open, while the cancel icon dismisses it.
 */
package com.talletor.utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.Preferences.CommonPreference;

public class ProgramSelectionDialog extends Dialog {

    @BindView(R.id.txt_credit)
    RadioButton mTxtCredit;
    @BindView(R.id.txt_debit)
    RadioButton mTxtDebit;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;

    ProgramSelectionListener listener;
    private Context context;
    private boolean showCancel;

    public ProgramSelectionDialog(@NonNull Context context, ProgramSelectionListener programSelectionListener, boolean showCancel) {
        super(context);
        this.context = context;
        listener = programSelectionListener;
        this.showCancel = showCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_program_selection);
        // Copying the current window attributes keeps every other window setting, so only width,
        // height and gravity change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; the visibility and checked-state code below uses the bound fields.
        ButterKnife.bind(this);
        if(showCancel){
            ivCancel.setVisibility(View.VISIBLE);
        }else {
            ivCancel.setVisibility(View.GONE);
        }

        // One button ends up checked and gets the primary text color, and the other gets the
        // secondary color; a true preference selects debit, anything else selects credit.
        if (CommonPreference.readBoolean("is_dc_selected")) {
            mTxtDebit.setOnCheckedChangeListener(null);
            mTxtDebit.setChecked(true);
            mTxtDebit.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));
            mTxtCredit.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color));
        } else {
            mTxtCredit.setOnCheckedChangeListener(null);
            mTxtCredit.setChecked(true);
            mTxtCredit.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));
            mTxtDebit.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color));
        }
    }

    @OnClick(R.id.txt_debit)
    void onClickDebit(){
        // Debit reports 1 and credit reports 0; the listener is called without a null check, so
        // callers must pass a non-null listener.
        listener.onProgramSelected(1);
    }

    @OnClick(R.id.txt_credit)
    void onClickCredit(){
        listener.onProgramSelected(0);
    }

    @OnClick(R.id.ivCancel)
    void onClickCancel(){
        dismiss();
    }

    public interface ProgramSelectionListener {
        void onProgramSelected(int position);
    }
}
