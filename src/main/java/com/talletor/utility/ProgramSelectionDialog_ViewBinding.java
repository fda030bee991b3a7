/*
 * Connects ProgramSelectionDialog's three views to its fields and click handlers by id, and undoes
 * those connections on unbind. For each id, the view is found, cast to its field type, kept for
 * unbinding and given a debouncing click listener that forwards to the dialog's handler. unbind
 * may run only once, and it clears both the target's fields and the listeners.
 */
package com.talletor.utility;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class ProgramSelectionDialog_ViewBinding implements Unbinder {
  private ProgramSelectionDialog target;

  private View txtCreditView;

  private View txtDebitView;

  private View ivCancelView;

  public ProgramSelectionDialog_ViewBinding(ProgramSelectionDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set for the
    // required views to be found.
    this(target, target.getWindow().getDecorView());
  }

  public ProgramSelectionDialog_ViewBinding(final ProgramSelectionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source view; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_credit, "field 'mTxtCredit' and method 'onClickCredit'");
    target.mTxtCredit = Utils.castView(view, R.id.txt_credit, "field 'mTxtCredit'", RadioButton.class);
    txtCreditView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap calls onClickCredit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCredit();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_debit, "field 'mTxtDebit' and method 'onClickDebit'");
    target.mTxtDebit = Utils.castView(view, R.id.txt_debit, "field 'mTxtDebit'", RadioButton.class);
    txtDebitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDebit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClickCancel'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ProgramSelectionDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCredit = null;
    target.mTxtDebit = null;
    target.ivCancel = null;

    txtCreditView.setOnClickListener(null);
    txtCreditView = null;
    txtDebitView.setOnClickListener(null);
    txtDebitView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
