/*
 * Shows the stored notifications with the newest first, or a no-records message when there are
 * none. onCreateView binds the views, gets the list from a new NotificationDataManager, sorts it
 * with compareByDateTime and hands it to NotificationAdapter. onResume sets up the toolbar of the
 * host HomeActivity for this screen.
 */
package com.talletor.notification.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.notification.NotificationDataManager;
import com.talletor.notification.adapters.NotificationAdapter;
import com.talletor.notification.models.NotificationData;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class NotificationFragment extends BaseFragment
{


    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;

    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification,container,false);
        ButterKnife.bind(this,view);

        NotificationDataManager manager = new NotificationDataManager();
        ArrayList<NotificationData> notifications = manager.getNotifications();

        // After this branch exactly one of the list and the empty message is visible.
        if (notifications.size()>0)
        {
            tvNoRecord.setVisibility(View.GONE);
            rvNotification.setVisibility(View.VISIBLE);

            // The sort happens in place before the adapter receives the list, so adapter positions
            // follow the sorted order.
            Collections.sort(notifications, (o1, o2) ->
                    compareByDateTime(o1,o2));


            NotificationAdapter adapter = new NotificationAdapter(getActivity(),notifications);
            rvNotification.setAdapter(adapter);

        }
        else {
            tvNoRecord.setVisibility(View.VISIBLE);
            rvNotification.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Compares o2's date with o1's, which reverses the natural order. When o1 is earlier than o2,
     * rightDate.compareTo(leftDate) is positive, so o1 sorts after o2 and later dates come first.
     * Both strings are parsed again on every comparison.
     */
    private static int compareByDateTime(NotificationData o1, NotificationData o2)
    {
        Date leftDate = Utils.parseDate(o1.getDateTime(),NotificationDataManager.dateFormat);
        Date rightDate = Utils.parseDate(o2.getDateTime(),NotificationDataManager.dateFormat);

        return rightDate.compareTo(leftDate);
    }


    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null once the fragment is detached. Otherwise the host is cast to
        // HomeActivity, so this fragment must be hosted by one.
        if (getActivity()!=null)
        {
            ((HomeActivity)getActivity()).getSupportActionBar().setElevation(0);
            ((HomeActivity)getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity)getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity)getActivity()).tvToolbarTitle.setText(R.string.text_notification);
            ((HomeActivity)getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity)getActivity()).hideCartIcons();
        }
    }
}
