/*
 * Binds the four views of one address row to the holder's fields and clears them again. The
 * constructor looks up each view by id and checks its type, so a layout that lacks one fails at
 * once. unbind nulls the same fields and may run only once per binding.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class AddressListAdapter$AddressListViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.AddressListViewHolder target;

  public AddressListAdapter$AddressListViewHolder_ViewBinding(AddressListAdapter.AddressListViewHolder target,
      View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
    target.tvAddRemove = Utils.findRequiredViewAsType(source, R.id.tvAddRemove, "field 'tvAddRemove'", TextView.class);
    target.rdSelect = Utils.findRequiredViewAsType(source, R.id.rdSelect, "field 'rdSelect'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AddressListAdapter.AddressListViewHolder target = this.target;
    // A second unbind finds target already nulled by the first and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserAddress = null;
    target.tvAddRemove = null;
    target.rdSelect = null;
  }
}
