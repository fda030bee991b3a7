/*
 * Connects MobileEmailForOtpFragment to its layout: the two spinners are assigned to the
 * fragment's fields, and their selection events are forwarded to OnEmailSelected and
 * OnMobileSelected. Taps on the continue button go to onClickSubmitButton. The view references
 * kept in fields let unbind detach every listener and clear the fragment's fields, and the binding
 * cannot be reused afterwards.
 */
package com.talletor.member.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomSpinner;

public class MobileEmailForOtpFragment_ViewBinding implements Unbinder {
    private MobileEmailForOtpFragment target;

    private View spinnerEmailView;
    private View spinnerMobileView;
    private View buttonContinueView;

    @UiThread
    public MobileEmailForOtpFragment_ViewBinding(final MobileEmailForOtpFragment fragment, View source) {
        target = fragment;

        View view;
        // One lookup serves both the field and the listener, so the description names both, and
        // castView then checks that the view is a CustomSpinner.
        view = Utils.findRequiredView(source, R.id.spinnerEmail, "field 'spinnerEmail' and method 'OnEmailSelected'");
        fragment.spinnerEmail = Utils.castView(view, R.id.spinnerEmail, "field 'spinnerEmail'", CustomSpinner.class);
        spinnerEmailView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // castParam checks that the event's parent is a Spinner before passing it on, and
                // the row id is dropped because the fragment method takes only the spinner and
                // position.
                fragment.OnEmailSelected(Utils.castParam(parent, "onItemSelected", 0, "OnEmailSelected", 0, Spinner.class), position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        view = Utils.findRequiredView(source, R.id.spinnerMobile, "field 'spinnerMobile' and method 'OnMobileSelected'");
        fragment.spinnerMobile = Utils.castView(view, R.id.spinnerMobile, "field 'spinnerMobile'", CustomSpinner.class);
        spinnerMobileView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                fragment.OnMobileSelected(Utils.castParam(parent, "onItemSelected", 0, "OnMobileSelected", 0, Spinner.class), position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onClickSubmitButton'");
        buttonContinueView = view;
        // Debounced, so a quick double tap on continue adds the OTP screen once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClickSubmitButton(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileEmailForOtpFragment fragment = target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Fields are nulled first, then each spinner listener is removed through the same
        // AdapterView cast used when binding.
        fragment.spinnerEmail = null;
        fragment.spinnerMobile = null;

        ((AdapterView<?>) spinnerEmailView).setOnItemSelectedListener(null);
        spinnerEmailView = null;
        ((AdapterView<?>) spinnerMobileView).setOnItemSelectedListener(null);
        spinnerMobileView = null;
        buttonContinueView.setOnClickListener(null);
        buttonContinueView = null;
    }
}
