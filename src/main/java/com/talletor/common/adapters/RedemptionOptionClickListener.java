package com.talletor.common.adapters;

import android.content.Intent;
import android.view.View;

import com.talletor.member.activities.MemberActivity;
import com.talletor.utility.Utils;

/* Function:
This class takes reference of {@link HomeRedemptionListAdapter} and passes the selected
redemption option to its click listener.
 */
class RedemptionOptionClickListener implements View.OnClickListener {

    /**
     * Read at click time, so a list changed since binding can give a different option or an index
     * past the end.
     */
    final HomeRedemptionListAdapter adapter;

    final int position;

    RedemptionOptionClickListener(HomeRedemptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The listener hears of a selection only when logged in; otherwise the member screen opens and
     * nothing is reported.
     */
    @Override
    public void onClick(View view) {

        //Check if user has logged in or not
        if (Utils.isLoggedIn()) {

            //Notify interface
            this.adapter.clickListener.onOptionSelected(adapter.redemptionList.get(position).getRedemptionNameId());

        } else {
            //If user is not logged in then send him to the member screen
            this.adapter.context.startActivity(new Intent(this.adapter.context, MemberActivity.class));
        }
    }
}
