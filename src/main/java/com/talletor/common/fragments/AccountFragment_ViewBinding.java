/*
 * Fills AccountFragment's view fields from the inflated layout and links the sign-in row's click
 * to onClickSignIn; unbind undoes both. Each lookup is a required one, and ButterKnife throws an
 * exception naming the field when the id is missing. unbind can run only once, because the first
 * call clears the target.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View viewSignIn;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", CustomTextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txtPoints, "field 'txtPoints'", CustomTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llCustomerDetail = Utils.findRequiredViewAsType(source, R.id.llCustomerDetail, "field 'llCustomerDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSignIn, "field 'llSignIn' and method 'onClickSignIn'");
    target.llSignIn = Utils.castView(view, R.id.llSignIn, "field 'llSignIn'", LinearLayout.class);
    viewSignIn = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap starts the sign-in flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSignIn(clickedView);
      }
    });
    target.llPointsDetails = Utils.findRequiredViewAsType(source, R.id.llPointsDetails, "field 'llPointsDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind fails here instead of clearing fields of a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtEmail = null;
    target.txtPoints = null;
    target.txtAmount = null;
    target.recyclerView = null;
    target.llCustomerDetail = null;
    target.llSignIn = null;
    target.llPointsDetails = null;

    // Removing the listener means the row no longer refers to the fragment.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
  }
}
