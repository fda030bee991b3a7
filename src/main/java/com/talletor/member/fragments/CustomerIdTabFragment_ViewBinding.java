/*
 * Wires a customer-ID form's views into a CustomerIdTabFragment and routes their events back to
 * it, then undoes that in unbind. The constructor looks up each view by id in the inflated source
 * and stores it in the fragment's field. It also attaches listeners that forward mobile-number
 * edits, membership-number clicks, NRI checkbox changes and know-more clicks to fragment methods.
 * The four views that carry listeners are also kept here, so unbind can detach them after clearing
 * the fragment's fields; unbind may run only once per binding.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

public class CustomerIdTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the sign that the bindings were already cleared.
   */
  private CustomerIdTabFragment target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them; the know-more
   * view has no fragment field at all.
   */
  private View mobileNoView;

  private TextWatcher mobileNoWatcher;

  private View membershipNoView;

  private View nriView;

  private View knowMoreView;

  public CustomerIdTabFragment_ViewBinding(final CustomerIdTabFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view has another type, so a layout change shows up here at bind time.
    target.tilCustomerId = Utils.findRequiredViewAsType(source, R.id.tilCustomerId, "field 'tilCustomerId'", TextInputLayout.class);
    target.tilMobileNo = Utils.findRequiredViewAsType(source, R.id.tilMobileNo, "field 'tilMobileNo'", TextInputLayout.class);
    target.etCustomerId = Utils.findRequiredViewAsType(source, R.id.etCustomerId, "field 'etCustomerId'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.etMobileNo, "field 'etMobileNo' and method 'afterTextChanged'");
    target.etMobileNo = Utils.castView(view, R.id.etMobileNo, "field 'etMobileNo'", TextInputEditText.class);
    mobileNoView = view;
    // Only afterTextChanged forwards to the fragment; the other two callbacks are empty, so the
    // fragment sees each edit after it has been applied to the text.
    mobileNoWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(mobileNoWatcher);
    target.mRelKnowMore = Utils.findRequiredViewAsType(source, R.id.rel_know_more, "field 'mRelKnowMore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMembershipNo, "field 'tvMembershipNo' and method 'onClickMembershipNumber'");
    target.tvMembershipNo = Utils.castView(view, R.id.tvMembershipNo, "field 'tvMembershipNo'", CustomTextView.class);
    membershipNoView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so rapid taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMembershipNumber(p0);
      }
    });
    target.tvMobileNoInfo = Utils.findRequiredViewAsType(source, R.id.tvMobileNoInfo, "field 'tvMobileNoInfo'", CustomTextView.class);
    target.llMobileView = Utils.findRequiredViewAsType(source, R.id.ll_mobile_view, "field 'llMobileView'", LinearLayout.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", TextInputEditText.class);
    target.tilEmailId = Utils.findRequiredViewAsType(source, R.id.tilEmailId, "field 'tilEmailId'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.is_nri, "field 'cbIsNri' and method 'onSelectedNri'");
    target.cbIsNri = Utils.castView(view, R.id.is_nri, "field 'cbIsNri'", CheckBox.class);
    nriView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on, not the button itself.
        target.onSelectedNri(p1);
      }
    });
    // This view is looked up only to attach the click handler; nothing in the fragment holds it.
    view = Utils.findRequiredView(source, R.id.txtKnowMore, "method 'onClick'");
    knowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerIdTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilCustomerId = null;
    target.tilMobileNo = null;
    target.etCustomerId = null;
    target.etMobileNo = null;
    target.mRelKnowMore = null;
    target.tvMembershipNo = null;
    target.tvMobileNoInfo = null;
    target.llMobileView = null;
    target.etEmailId = null;
    target.tilEmailId = null;
    target.cbIsNri = null;

    ((TextView) mobileNoView).removeTextChangedListener(mobileNoWatcher);
    // The watcher and listeners are detached before their views are dropped, so views that outlive
    // this binding stop calling into the fragment.
    mobileNoWatcher = null;
    mobileNoView = null;
    membershipNoView.setOnClickListener(null);
    membershipNoView = null;
    ((CompoundButton) nriView).setOnCheckedChangeListener(null);
    nriView = null;
    knowMoreView.setOnClickListener(null);
    knowMoreView = null;
  }
}
