/*
 * Binds the sign-up form views of MissingQueueFragment to its fields and sends taps on the submit
 * button to onClickSubmitButton, and unbind later reverses every assignment. The constructor runs
 * on the UI thread with the fragment's inflated root view, and unbind may be called once after it.
 */
package com.talletor.member.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MissingQueueFragment_ViewBinding implements Unbinder {
    private MissingQueueFragment target;

    private View buttonSubmitView;

    @UiThread
    public MissingQueueFragment_ViewBinding(final MissingQueueFragment fragment, View source) {
        target = fragment;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class, and the quoted text names the field in that error message.
        fragment.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", TextInputEditText.class);
        fragment.etMiddleName = Utils.findRequiredViewAsType(source, R.id.etMiddleName, "field 'etMiddleName'", TextInputEditText.class);
        fragment.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", TextInputEditText.class);
        fragment.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", TextInputEditText.class);
        fragment.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", TextInputEditText.class);
        fragment.tilFirstName = Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", TextInputLayout.class);
        fragment.tilEmailId = Utils.findRequiredViewAsType(source, R.id.tilEmailId, "field 'tilEmailId'", TextInputLayout.class);
        fragment.tilMobileNo = Utils.findRequiredViewAsType(source, R.id.tilMobileNo, "field 'tilMobileNo'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'onClickSubmitButton'");
        buttonSubmitView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it after
        // the first, so a fast double tap calls onClickSubmitButton once.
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
        MissingQueueFragment fragment = target;
        // Because target is cleared first, a second unbind fails here instead of touching views
        // that are already nulled.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.etFirstName = null;
        fragment.etMiddleName = null;
        fragment.etLastName = null;
        fragment.etEmailId = null;
        fragment.etMobileNo = null;
        fragment.tilFirstName = null;
        fragment.tilEmailId = null;
        fragment.tilMobileNo = null;

        // Removing the listener drops its captured reference to the fragment before the view
        // reference itself is released.
        buttonSubmitView.setOnClickListener(null);
        buttonSubmitView = null;
    }
}
