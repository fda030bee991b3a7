package com.talletor.common.adapters;

import android.content.Intent;
import android.view.View;

import com.talletor.common.activity.CommonActivity;
import com.talletor.member.activities.MemberActivity;
import com.talletor.utility.Utils;

/*Function:
 This class takes reference of {@link HomeRedemptionListAdapter} and opens the
 common screen for a logged in user.
 */
class RedemptionOpenClickListener implements View.OnClickListener {
    /**
     * Uses only the adapter's context, so the same listener can be shared by every row.
     */
    final HomeRedemptionListAdapter adapter;

    RedemptionOpenClickListener(HomeRedemptionListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Either way an activity starts from the adapter's context; a non-activity context would need
     * a new-task flag for this.
     */
    @Override
    public void onClick(View view) {
        //Check if user has logged in or not
        if (Utils.isLoggedIn()) {
            // If user is logged in then guide him to the screen
            this.adapter.context.startActivity(new Intent(this.adapter.context, CommonActivity.class));
        } else {
            //If user is not logged in then send him to the member screen
            this.adapter.context.startActivity(new Intent(this.adapter.context, MemberActivity.class));
        }
    }
}
