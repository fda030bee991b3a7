/*
 * Binds the city, date, traveller, class and reverse views of a flight search layout to fields of
 * SingleReturnWayFragment, and later releases them. The constructor looks up each view by id under
 * the given root view and assigns it directly to the fragment's field. Those fields must be
 * reachable from this package, and the layout must contain every id. unbind then drops the
 * fragment reference and nulls the same fields, and it can run only once per binding.
 */
package com.talletor.flights.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomImageView;

/**
 * Implements ButterKnife's Unbinder, so the caller releases every bound view through the single
 * unbind method.
 */
public class SingleReturnWayFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private SingleReturnWayFragment target;

  /**
   * The target is stored before any lookup, and every id is searched for under source.
   */
  public SingleReturnWayFragment_ViewBinding(SingleReturnWayFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the
    // requested class, and the quoted text names the field in that message. For example, a layout
    // without R.id.etCityFrom fails with 'mEdtCityFrom'. If a lookup fails part-way, the fields
    // assigned before it stay set.
    target.mTilCityFrom = Utils.findRequiredViewAsType(source, R.id.tilCityFrom, "field 'mTilCityFrom'", TextInputLayout.class);
    target.mLinFromCity = Utils.findRequiredViewAsType(source, R.id.linFromCity, "field 'mLinFromCity'", LinearLayout.class);
    target.mEdtCityFrom = Utils.findRequiredViewAsType(source, R.id.etCityFrom, "field 'mEdtCityFrom'", TextInputEditText.class);
    target.mLinToCity = Utils.findRequiredViewAsType(source, R.id.linToCity, "field 'mLinToCity'", LinearLayout.class);
    target.mTilCityTo = Utils.findRequiredViewAsType(source, R.id.tilCityTo, "field 'mTilCityTo'", TextInputLayout.class);
    target.mEdtCityTo = Utils.findRequiredViewAsType(source, R.id.etCityTo, "field 'mEdtCityTo'", TextInputEditText.class);
    target.mTilDeparture = Utils.findRequiredViewAsType(source, R.id.tilDeparture, "field 'mTilDeparture'", TextInputLayout.class);
    target.mEdtDeparture = Utils.findRequiredViewAsType(source, R.id.etDeparture, "field 'mEdtDeparture'", TextInputEditText.class);
    target.mTilReturn = Utils.findRequiredViewAsType(source, R.id.tilReturn, "field 'mTilReturn'", TextInputLayout.class);
    target.mEdtReturn = Utils.findRequiredViewAsType(source, R.id.etReturn, "field 'mEdtReturn'", TextInputEditText.class);
    target.mTilTraveller = Utils.findRequiredViewAsType(source, R.id.tiltraveller, "field 'mTilTraveller'", TextInputLayout.class);
    target.mEdtTraveller = Utils.findRequiredViewAsType(source, R.id.ettraveller, "field 'mEdtTraveller'", TextInputEditText.class);
    target.mImgTraveller = Utils.findRequiredViewAsType(source, R.id.imgTraveller, "field 'mImgTraveller'", CustomImageView.class);
    target.mTilClass = Utils.findRequiredViewAsType(source, R.id.tilClass, "field 'mTilClass'", TextInputLayout.class);
    target.mEdtClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'mEdtClass'", TextInputEditText.class);
    target.mImgClass = Utils.findRequiredViewAsType(source, R.id.imgClass, "field 'mImgClass'", CustomImageView.class);
    target.mImgReverse = Utils.findRequiredViewAsType(source, R.id.imgReverse, "field 'mImgReverse'", CustomImageView.class);
    // No class is passed here, so the divider is bound as a plain View, but its id is still
    // required.
    target.wayDivider = Utils.findRequiredView(source, R.id.viewDivider1, "field 'wayDivider'");
    target.mLinDate = Utils.findRequiredViewAsType(source, R.id.linDate, "field 'mLinDate'", LinearLayout.class);
    target.mImgReturn = Utils.findRequiredViewAsType(source, R.id.imgReturn, "field 'mImgReturn'", CustomImageView.class);
    target.mImgDeparture = Utils.findRequiredViewAsType(source, R.id.imgDeparture, "field 'mImgDeparture'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    SingleReturnWayFragment target = this.target;
    // A second call finds the field already null and throws, so unbind can succeed at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the fragment after this
    // call.
    this.target = null;

    // Every field assigned in the constructor is nulled here so the fragment stops holding views
    // of that layout. A field added above but left out of this list would keep its view.
    target.mTilCityFrom = null;
    target.mLinFromCity = null;
    target.mEdtCityFrom = null;
    target.mLinToCity = null;
    target.mTilCityTo = null;
    target.mEdtCityTo = null;
    target.mTilDeparture = null;
    target.mEdtDeparture = null;
    target.mTilReturn = null;
    target.mEdtReturn = null;
    target.mTilTraveller = null;
    target.mEdtTraveller = null;
    target.mImgTraveller = null;
    target.mTilClass = null;
    target.mEdtClass = null;
    target.mImgClass = null;
    target.mImgReverse = null;
    target.wayDivider = null;
    target.mLinDate = null;
    target.mImgReturn = null;
    target.mImgDeparture = null;
  }
}
