/*
 * Connects the six text fields of a redemption history row holder to their views by id, and clears
 * them again on unbind. Each lookup is required and typed, so the row layout must hold every id as
 * a TextView or construction fails.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class RedeemPointAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
    private RedeemPointAdapter.TransactionViewHolder target;

    public RedeemPointAdapter$TransactionViewHolder_ViewBinding(RedeemPointAdapter.TransactionViewHolder target, View source) {
        this.target = target;

        target.tvEarnDate = Utils.findRequiredViewAsType(source, R.id.tvEarnDate, "field 'tvEarnDate'", TextView.class);
        target.tvEarnMonth = Utils.findRequiredViewAsType(source, R.id.tvEarnMonth, "field 'tvEarnMonth'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.tvBookingType = Utils.findRequiredViewAsType(source, R.id.tvBookingType, "field 'tvBookingType'", TextView.class);
        target.tvEarnAmt = Utils.findRequiredViewAsType(source, R.id.tvEarnAmt, "field 'tvEarnAmt'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        RedeemPointAdapter.TransactionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind call throw at once.
        this.target = null;

        target.tvEarnDate = null;
        target.tvEarnMonth = null;
        target.tvDetail = null;
        target.tvBookingType = null;
        target.tvEarnAmt = null;
        target.tvStatus = null;
    }
}
