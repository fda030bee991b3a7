/*
 * Wires a ShoppingCartFragment to its inflated layout. The constructor looks up each required view
 * in source, stores it in the fragment's fields, and attaches click listeners that forward to the
 * fragment's gotoPayment, addAddress, editAddress and selectAddress methods. The four clicked
 * views are also kept in private fields here, so unbind can detach their listeners later. unbind
 * may be called once: it nulls the fragment's view fields and this object's references, and a
 * second call throws.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already released.
   */
  private ShoppingCartFragment target;

  /**
   * Kept so unbind can remove the checkout listener, since unbind nulls the fragment's btnCheckout
   * field before it reaches the listeners.
   */
  private View btnCheckoutView;

  private View tvAddAddressView;

  private View tvEditAddressView;

  private View tvNewAddressView;

  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. A layout missing any of these views therefore fails here instead of
    // leaving a null field, and the quoted text names the field in that error.
    target.rvCartList = Utils.findRequiredViewAsType(source, R.id.rvCartList, "field 'rvCartList'", RecyclerView.class);
    target.tvOfferPrice = Utils.findRequiredViewAsType(source, R.id.tvOfferPrice, "field 'tvOfferPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    // The layout id and the field name differ here (tvShipPrice goes into tvShippingPrice), as
    // with div1 going into divider below; renaming either side means updating this mapping.
    target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tvShipPrice, "field 'tvShippingPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.cvSummary = Utils.findRequiredViewAsType(source, R.id.cvSummary, "field 'cvSummary'", CardView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    // Lookup and cast are split so the same view can fill the field and also receive the click
    // listener. The message names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.btnCheckout, "field 'btnCheckout' and method 'gotoPayment'");
    target.btnCheckout = Utils.castView(view, R.id.btnCheckout, "field 'btnCheckout'", Button.class);
    btnCheckoutView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap reaches gotoPayment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPayment();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.div1, "field 'divider'");
    target.clDiscountPrice = Utils.findRequiredViewAsType(source, R.id.clDiscountPrice, "field 'clDiscountPrice'", ViewGroup.class);
    target.tvEmailValue = Utils.findRequiredViewAsType(source, R.id.tvEmailValue, "field 'tvEmailValue'", TextView.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tvPhoneValue, "field 'tvPhoneValue'", TextView.class);
    target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.tvAddressValue, "field 'tvAddressValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddAddress, "field 'tvAddAddress' and method 'addAddress'");
    target.tvAddAddress = Utils.castView(view, R.id.tvAddAddress, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    target.tvReceiptDetails = Utils.findRequiredViewAsType(source, R.id.tvReceiptDetails, "field 'tvReceiptDetails'", TextView.class);
    target.llFilledAddress = Utils.findRequiredViewAsType(source, R.id.llFilledAddress, "field 'llFilledAddress'", ViewGroup.class);
    target.cvReceipt = Utils.findRequiredViewAsType(source, R.id.cvReceipt, "field 'cvReceipt'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llTnC = Utils.findRequiredViewAsType(source, R.id.llTnC, "field 'llTnC'", ViewGroup.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // tvEditAddress and tvNewAddress have no fragment field. They are looked up only to attach
    // listeners, and the private fields here are the only references unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.tvEditAddress, "method 'editAddress'");
    tvEditAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewAddress, "method 'selectAddress'");
    tvNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // Copying target to a local and nulling the field before anything else makes a second unbind
    // throw instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCartList = null;
    target.tvOfferPrice = null;
    target.tvRealPrice = null;
    target.tvShippingPrice = null;
    target.tvTotalPrice = null;
    target.cvSummary = null;
    target.tvSummary = null;
    target.btnCheckout = null;
    target.divider = null;
    target.clDiscountPrice = null;
    target.tvEmailValue = null;
    target.tvPhoneValue = null;
    target.tvAddressValue = null;
    target.tvAddAddress = null;
    target.tvReceiptDetails = null;
    target.llFilledAddress = null;
    target.cvReceipt = null;
    target.tvName = null;
    target.llTnC = null;
    target.cbTnC = null;
    target.tvTnC = null;
    target.nestedScrollView = null;

    // Removing each listener drops its captured reference to the fragment, so these views no
    // longer keep the fragment reachable.
    btnCheckoutView.setOnClickListener(null);
    btnCheckoutView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    tvEditAddressView.setOnClickListener(null);
    tvEditAddressView = null;
    tvNewAddressView.setOnClickListener(null);
    tvNewAddressView = null;
  }
}
