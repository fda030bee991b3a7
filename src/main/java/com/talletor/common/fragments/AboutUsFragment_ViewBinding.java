/*
 * Links AboutUsFragment to its layout. The constructor finds the RecyclerView by id and stores it
 * in the fragment's field, and unbind clears that field again.
 */
package com.talletor.common.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
