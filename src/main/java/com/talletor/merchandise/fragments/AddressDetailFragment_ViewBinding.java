/*
 * Connects AddressDetailFragment's annotated view fields to the views in its inflated layout, and
 * wires the confirm button to saveAddress. The constructor looks up each id in the given view and
 * assigns it to the fragment, and unbind later clears them all. It keeps the fragment and the
 * button so unbind can undo both the field assignments and the click listener.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddressDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private AddressDetailFragment target;

    /**
     * Kept only so unbind can detach the click listener from the button.
     */
    private View btnConfirmClickView;

    public AddressDetailFragment_ViewBinding(final AddressDetailFragment fragment, View view) {
        target = fragment;

        // Each lookup throws if the id is not found in the view or the view has another type; the
        // quoted text names the field in that error.
        fragment.txtNameLayout = Utils.findRequiredViewAsType(view, R.id.txtNameLayout, "field 'txtNameLayout'", TextInputLayout.class);
        fragment.etName = Utils.findRequiredViewAsType(view, R.id.etName, "field 'etName'", TextInputEditText.class);
        fragment.txtEmailLayout = Utils.findRequiredViewAsType(view, R.id.txtEmailLayout, "field 'txtEmailLayout'", TextInputLayout.class);
        fragment.etEmailAdd = Utils.findRequiredViewAsType(view, R.id.etEmailAdd, "field 'etEmailAdd'", TextInputEditText.class);
        fragment.txtMobileLayout = Utils.findRequiredViewAsType(view, R.id.txtMobileLayout, "field 'txtMobileLayout'", TextInputLayout.class);
        fragment.etMobile = Utils.findRequiredViewAsType(view, R.id.etMobile, "field 'etMobile'", TextInputEditText.class);
        fragment.txtAdd1Layout = Utils.findRequiredViewAsType(view, R.id.txtAdd1Layout, "field 'txtAdd1Layout'", TextInputLayout.class);
        fragment.etAdd1 = Utils.findRequiredViewAsType(view, R.id.etAdd1, "field 'etAdd1'", TextInputEditText.class);
        fragment.txtAdd2Layout = Utils.findRequiredViewAsType(view, R.id.txtAdd2Layout, "field 'txtAdd2Layout'", TextInputLayout.class);
        fragment.etAdd2 = Utils.findRequiredViewAsType(view, R.id.etAdd2, "field 'etAdd2'", TextInputEditText.class);
        fragment.txtStateLayout = Utils.findRequiredViewAsType(view, R.id.txtStateLayout, "field 'txtStateLayout'", TextInputLayout.class);
        fragment.etState = Utils.findRequiredViewAsType(view, R.id.etState, "field 'etState'", TextInputEditText.class);
        fragment.txtCityLayout = Utils.findRequiredViewAsType(view, R.id.txtCityLayout, "field 'txtCityLayout'", TextInputLayout.class);
        fragment.etCity = Utils.findRequiredViewAsType(view, R.id.etCity, "field 'etCity'", TextInputEditText.class);
        fragment.txtPinLayout = Utils.findRequiredViewAsType(view, R.id.txtPinLayout, "field 'txtPinLayout'", TextInputLayout.class);
        fragment.etPin = Utils.findRequiredViewAsType(view, R.id.etPin, "field 'etPin'", TextInputEditText.class);
        // The button is looked up once as a plain View and then cast, because the same view both
        // fills the field and receives the click listener.
        View view2 = Utils.findRequiredView(view, R.id.btnConfirm, "field 'btnConfirm' and method 'saveAddress'");
        fragment.btnConfirm = Utils.castView(view2, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        btnConfirmClickView = view2;
        // The debouncing listener drops further taps until the current click has been handled, so
        // a quick double tap runs saveAddress once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.saveAddress();
            }
        });
        fragment.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the method null the field first and still clear the
        // fragment's views.
        AddressDetailFragment addressDetailFragment = target;
        if (addressDetailFragment != null) {
            target = null;
            addressDetailFragment.txtNameLayout = null;
            addressDetailFragment.etName = null;
            addressDetailFragment.txtEmailLayout = null;
            addressDetailFragment.etEmailAdd = null;
            addressDetailFragment.txtMobileLayout = null;
            addressDetailFragment.etMobile = null;
            addressDetailFragment.txtAdd1Layout = null;
            addressDetailFragment.etAdd1 = null;
            addressDetailFragment.txtAdd2Layout = null;
            addressDetailFragment.etAdd2 = null;
            addressDetailFragment.txtStateLayout = null;
            addressDetailFragment.etState = null;
            addressDetailFragment.txtCityLayout = null;
            addressDetailFragment.etCity = null;
            addressDetailFragment.txtPinLayout = null;
            addressDetailFragment.etPin = null;
            addressDetailFragment.btnConfirm = null;
            addressDetailFragment.nestedScrollView = null;
            // Removing the listener stops a tap on the detached button from calling saveAddress on
            // the fragment.
            btnConfirmClickView.setOnClickListener(null);
            btnConfirmClickView = null;
            return;
        }
        // Reached only when target is already null, so calling unbind a second time fails.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
