/*
 * Connects an OfferReviewFragment to its inflated layout. The constructor looks up fourteen
 * required views by resource id and stores them in the fragment's fields. It also wires three
 * clickable views to the fragment's handler methods through debouncing click listeners. unbind
 * reverses this by nulling those fields and detaching the listeners, and it can run only once per
 * binding because it clears the stored target first.
 */
package com.talletor.offers.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class OfferReviewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private OfferReviewFragment target;
    /**
     * The three clickable views are kept here so unbind can remove their listeners, since the
     * fragment holds no field for them.
     */
    private View btnMakePaymentView;
    private View tvAddNewDetailsView;
    private View tvEditDetailsView;

    public OfferReviewFragment_ViewBinding(OfferReviewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if source lacks the
        // id or the view is not a CustomTextView, so layout and field types must stay in step; the
        // first three ids are spelled with 'Receip' and differ from their field names.
        target.tvReceEmail = Utils.findRequiredViewAsType(source, R.id.tvReceipEmail, "field 'tvReceEmail'", CustomTextView.class);
        target.tvReceName = Utils.findRequiredViewAsType(source, R.id.tvReceipName, "field 'tvReceName'", CustomTextView.class);
        target.tvReceMobile = Utils.findRequiredViewAsType(source, R.id.tvReceipMobile, "field 'tvReceMobile'", CustomTextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'tvReceiverName'", CustomTextView.class);
        target.tvReceiverEmail = Utils.findRequiredViewAsType(source, R.id.tvReceiverEmail, "field 'tvReceiverEmail'", CustomTextView.class);
        target.tvReceiverMobile = Utils.findRequiredViewAsType(source, R.id.tvReceiverMobile, "field 'tvReceiverMobile'", CustomTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
        target.tvTotalAmtSumm = Utils.findRequiredViewAsType(source, R.id.tvTotalAmtSumm, "field 'tvTotalAmtSumm'", CustomTextView.class);
        target.tvTotalAmtTobe = Utils.findRequiredViewAsType(source, R.id.tvTotalAmtTobe, "field 'tvTotalAmtTobe'", CustomTextView.class);
        target.tvTotalPointTobe = Utils.findRequiredViewAsType(source, R.id.tvTotalPointTobe, "field 'tvTotalPointTobe'", CustomTextView.class);
        target.tvOfferQuantity = Utils.findRequiredViewAsType(source, R.id.tvOfferQuantity, "field 'tvOfferQuantity'", CustomTextView.class);
        target.tvOfferName = Utils.findRequiredViewAsType(source, R.id.tvOfferName, "field 'tvOfferName'", CustomTextView.class);
        target.ivOfferLogo = Utils.findRequiredViewAsType(source, R.id.ivOfferLogo, "field 'ivOfferLogo'", CustomImageView.class);

        // One local is reused for each clickable view, and each view is copied to its own field
        // before its listener is set.
        View view;
        view = Utils.findRequiredView(source, R.id.btnProceedForPayment, "method 'OnPaymentClick'");
        btnMakePaymentView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a fast double tap calls OnPaymentClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnPaymentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddNewDetails, "method 'onAddNewDetailsClick'");
        tvAddNewDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNewDetailsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEditDetails, "method 'onEditDetailsClick'");
        tvEditDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditDetailsClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the fragment's fields
        // can still be nulled after this binding lets go of it.
        OfferReviewFragment target = this.target;
        if (target == null) {
            // A second call ends here because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvReceEmail = null;
        target.tvReceName = null;
        target.tvReceMobile = null;
        target.tvReceiverName = null;
        target.tvReceiverEmail = null;
        target.tvReceiverMobile = null;
        target.tvAmount = null;
        target.tvPoints = null;
        target.tvTotalAmtSumm = null;
        target.tvTotalAmtTobe = null;
        target.tvTotalPointTobe = null;
        target.tvOfferQuantity = null;
        target.tvOfferName = null;
        target.ivOfferLogo = null;

        // Removing the listeners stops the anonymous listeners, which hold the fragment, from
        // keeping it reachable through the views.
        btnMakePaymentView.setOnClickListener(null);
        btnMakePaymentView = null;
        tvAddNewDetailsView.setOnClickListener(null);
        tvAddNewDetailsView = null;
        tvEditDetailsView.setOnClickListener(null);
        tvEditDetailsView = null;
    }
}
