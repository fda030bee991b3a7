/*
 * Wires the bus search form's views into a BusHomeFragment. The constructor looks up each id in
 * the inflated layout, casts the view and stores it into the field that carries the matching
 * @BindView, and unbind nulls those fields again. ButterKnife.bind in onCreateView creates this
 * object before any listener is attached there, so every field is set by then. The stored target
 * is the only state, and clearing it makes a second unbind throw.
 */
package com.talletor.bus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class BusHomeFragment_ViewBinding implements Unbinder {
    private BusHomeFragment target;

    public BusHomeFragment_ViewBinding(BusHomeFragment target, View source) {
        this.target = target;

        target.mTilCityFrom = Utils.findRequiredViewAsType(source, R.id.tilCityFrom, "field 'mTilCityFrom'", com.google.android.material.textfield.TextInputLayout.class);
        target.mLinFromCity = Utils.findRequiredViewAsType(source, R.id.linFromCity, "field 'mLinFromCity'", LinearLayout.class);
        target.mEdtCityFrom = Utils.findRequiredViewAsType(source, R.id.etCityFrom, "field 'mEdtCityFrom'", TextInputEditText.class);
        target.mLinToCity = Utils.findRequiredViewAsType(source, R.id.linToCity, "field 'mLinToCity'", LinearLayout.class);
        target.mLinTravelDate = Utils.findRequiredViewAsType(source, R.id.linDate, "field 'mLinTravelDate'", LinearLayout.class);
        target.mTilCityTo = Utils.findRequiredViewAsType(source, R.id.tilCityTo, "field 'mTilCityTo'", com.google.android.material.textfield.TextInputLayout.class);
        target.mEdtCityTo = Utils.findRequiredViewAsType(source, R.id.etCityTo, "field 'mEdtCityTo'", TextInputEditText.class);
        target.mImgReverse = Utils.findRequiredViewAsType(source, R.id.imgReverse, "field 'mImgReverse'", CustomImageView.class);
        target.mImgTravelDate = Utils.findRequiredViewAsType(source, R.id.imgTravelDate, "field 'mImgTravelDate'", CustomImageView.class);
        // The id is spelled tilTavelDate, and the layout must use that exact spelling.
        target.mTilTravelDate = Utils.findRequiredViewAsType(source, R.id.tilTavelDate, "field 'mTilTravelDate'", com.google.android.material.textfield.TextInputLayout.class);
        target.mEdtTravelDate = Utils.findRequiredViewAsType(source, R.id.etTravelDate, "field 'mEdtTravelDate'", TextInputEditText.class);
        target.mTxtToday = Utils.findRequiredViewAsType(source, R.id.txt_today, "field 'mTxtToday'", CustomTextView.class);
        target.mTxtTommrow = Utils.findRequiredViewAsType(source, R.id.txt_tomorrow, "field 'mTxtTommrow'", CustomTextView.class);
        target.mBtnSearchBus = Utils.findRequiredViewAsType(source, R.id.btnSearchBus, "field 'mBtnSearchBus'", CustomButton.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared first and the fields still nulled
        // through the copy.
        BusHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the old views be freed while the fragment instance stays
        // alive.
        target.mTilCityFrom = null;
        target.mLinFromCity = null;
        target.mEdtCityFrom = null;
        target.mLinToCity = null;
        target.mLinTravelDate = null;
        target.mTilCityTo = null;
        target.mEdtCityTo = null;
        target.mImgReverse = null;
        target.mImgTravelDate = null;
        target.mTilTravelDate = null;
        target.mEdtTravelDate = null;
        target.mTxtToday = null;
        target.mTxtTommrow = null;
        target.mBtnSearchBus = null;
    }
}
