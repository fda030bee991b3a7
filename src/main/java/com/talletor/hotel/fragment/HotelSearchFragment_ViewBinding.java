/*
 * Connects HotelSearchFragment's annotated fields and click methods to the views under a layout
 * root. The constructor, run from ButterKnife.bind in onCreateView, finds each required view,
 * casts it into the fragment's field, and wraps click handling in a DebouncingOnClickListener.
 * unbind reverses this by nulling the fields and detaching the listeners, and it can succeed only
 * once.
 */
package com.talletor.hotel.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class HotelSearchFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null; after that, a second unbind call throws.
   */
  private HotelSearchFragment target;
  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view7f0a0133;
  private View view7f0a0131;
  private View view7f0a0132;
  private View view7f0a0134;
  private View view7f0a0067;

  public HotelSearchFragment_ViewBinding(final HotelSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.etHotelDestination, "field 'etHotelDestination' and method 'onClickDestination'");
    target.etHotelDestination = Utils.castView(view, R.id.etHotelDestination, "field 'etHotelDestination'", TextInputEditText.class);
    view7f0a0133 = view;
    // The debouncing listener drops clicks that arrive before the previous one has settled, so a
    // double tap does not open two dialogs or sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDestination();
      }
    });
    view = Utils.findRequiredView(source, R.id.etHotelCheckin, "field 'etHotelCheckin' and method 'onClickCheckin'");
    target.etHotelCheckin = Utils.castView(view, R.id.etHotelCheckin, "field 'etHotelCheckin'", TextInputEditText.class);
    view7f0a0131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckin();
      }
    });
    view = Utils.findRequiredView(source, R.id.etHotelCheckout, "field 'etHotelCheckout' and method 'onClickCheckout'");
    target.etHotelCheckout = Utils.castView(view, R.id.etHotelCheckout, "field 'etHotelCheckout'", TextInputEditText.class);
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckout();
      }
    });
    view = Utils.findRequiredView(source, R.id.etHotelRooms, "field 'etHotelRooms' and method 'onClickRooms'");
    target.etHotelRooms = Utils.castView(view, R.id.etHotelRooms, "field 'etHotelRooms'", TextInputEditText.class);
    view7f0a0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the rooms handler receives the clicked view; the others take no argument.
        target.onClickRooms(p0);
      }
    });
    // The input layouts are bound for showing errors only and get no listeners.
    target.tilHotelDestination = Utils.findRequiredViewAsType(source, R.id.tilHotelDestination, "field 'tilHotelDestination'", TextInputLayout.class);
    target.tilHotelCheckin = Utils.findRequiredViewAsType(source, R.id.tilHotelCheckin, "field 'tilHotelCheckin'", TextInputLayout.class);
    target.tilHotelCheckout = Utils.findRequiredViewAsType(source, R.id.tilHotelCheckout, "field 'tilHotelCheckout'", TextInputLayout.class);
    target.tilHotelRooms = Utils.findRequiredViewAsType(source, R.id.tilHotelRooms, "field 'tilHotelRooms'", TextInputLayout.class);
    // The search button is not stored in a fragment field; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.btnHotelSearch, "method 'onClickSearchButton'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchButton();
      }
    });
  }

  @Override
  public void unbind() {
    HotelSearchFragment target = this.target;
    // Guards against a second unbind, since the fields and views have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etHotelDestination = null;
    target.etHotelCheckin = null;
    target.etHotelCheckout = null;
    target.etHotelRooms = null;
    target.tilHotelDestination = null;
    target.tilHotelCheckin = null;
    target.tilHotelCheckout = null;
    target.tilHotelRooms = null;
    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a0131.setOnClickListener(null);
    view7f0a0131 = null;
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;

    this.target = null;
  }
}
