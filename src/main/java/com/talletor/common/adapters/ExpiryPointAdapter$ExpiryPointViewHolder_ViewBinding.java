/*
 * Binds the expiry day, month and points text views of an ExpiryPointViewHolder by id and clears
 * them on unbind.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class ExpiryPointAdapter$ExpiryPointViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings have already been
   * released.
   */
  private ExpiryPointAdapter.ExpiryPointViewHolder target;

  public ExpiryPointAdapter$ExpiryPointViewHolder_ViewBinding(
      ExpiryPointAdapter.ExpiryPointViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView.
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.tvExpiryMonth = Utils.findRequiredViewAsType(source, R.id.tvExpiryMonth, "field 'tvExpiryMonth'", TextView.class);
    target.tvExpiryPoints = Utils.findRequiredViewAsType(source, R.id.tvExpiryPoints, "field 'tvExpiryPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpiryPointAdapter.ExpiryPointViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpiryDate = null;
    target.tvExpiryMonth = null;
    target.tvExpiryPoints = null;
  }
}
