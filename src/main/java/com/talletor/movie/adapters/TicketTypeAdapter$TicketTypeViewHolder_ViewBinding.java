/*
 * Wires a ticket-type row's class label, price label and radio button into its holder, failing
 * when an id is absent from the row. It releases those references on unbind, which may run only
 * once.
 */
package com.talletor.movie.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class TicketTypeAdapter$TicketTypeViewHolder_ViewBinding implements Unbinder {
  private TicketTypeAdapter.TicketTypeViewHolder target;

  public TicketTypeAdapter$TicketTypeViewHolder_ViewBinding(
      TicketTypeAdapter.TicketTypeViewHolder target, View source) {
    this.target = target;

    target.tvTicketClass = Utils.findRequiredViewAsType(source, R.id.tvTicketClass, "field 'tvTicketClass'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rbSelect, "field 'rbSelect'", RadioButton.class);
  }

  @Override
  public void unbind() {
    TicketTypeAdapter.TicketTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above instead of nulling the fields
    // again.
    this.target = null;

    target.tvTicketClass = null;
    target.tvPrice = null;
    target.rbSelect = null;
  }
}
