/*
 * Assigns the track-order sheet's three text views, step view and close icon into its fields, and
 * clears them on unbind; no click listeners are set here, since the sheet sets its own close
 * handler.
 */
package com.talletor.common.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomStepView;
import com.talletor.common.customviews.CustomTextView;

public class TrackOrderDialogFragment_ViewBinding implements Unbinder {
  private TrackOrderDialogFragment target;

  public TrackOrderDialogFragment_ViewBinding(TrackOrderDialogFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", CustomTextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", CustomTextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", CustomStepView.class);
    // The field btnClose is bound from the ivClose id; the message names the field for the
    // missing-view error.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'btnClose'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    TrackOrderDialogFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.tvContact = null;
    target.stepView = null;
    target.btnClose = null;
  }
}
