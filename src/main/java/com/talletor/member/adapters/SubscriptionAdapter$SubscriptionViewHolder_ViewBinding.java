/*
 * Fills a subscription row holder's checkbox and topic label from the row view, and clears both
 * again on unbind.
 */
package com.talletor.member.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class SubscriptionAdapter$SubscriptionViewHolder_ViewBinding implements Unbinder {
  private SubscriptionAdapter.SubscriptionViewHolder target;

  @UiThread
  public SubscriptionAdapter$SubscriptionViewHolder_ViewBinding(
      SubscriptionAdapter.SubscriptionViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout that lacks either id, or holds a different view
    // type under it, throws here while the holder is being created.
    target.cbSubscribe = Utils.findRequiredViewAsType(source, R.id.cbSubscribe, "field 'cbSubscribe'", CheckBox.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionAdapter.SubscriptionViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSubscribe = null;
    target.tvTopicName = null;
  }
}
