/*
 * Lets the user turn push-notification topics on and off in a list driven by SubscriptionAdapter,
 * which calls back onTopicChecked and onTopicUnchecked. Each toggle subscribes or unsubscribes
 * with Firebase Cloud Messaging right away and records the topic in the local lists. The confirm
 * button only saves the checked topics to SessionManager and pops the back stack. onResume sets up
 * the HomeActivity toolbar for this screen.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.member.adapters.SubscriptionAdapter;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class SubscriptionFragment extends BaseFragment implements SubscriptionAdapter
        .OnTopicCheckedListener {

    @BindView(R.id.rvRedemption)
    RecyclerView rvRedemption;
    @BindView(R.id.btnConfirm)
    CustomButton btnConfirm;
    /**
     * Topics checked since this fragment instance was created; the list starts empty, and confirm
     * saves exactly this list.
     */
    private ArrayList<String> subscribedTopics = new ArrayList<>();
    private ArrayList<String> unsubscribedTopics = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        ButterKnife.bind(this, view);

        SubscriptionAdapter subscriptionAdapter = new SubscriptionAdapter(getActivity(), this);
        rvRedemption.setAdapter(subscriptionAdapter);

        return view;
    }

    @OnClick(R.id.btnConfirm)
    void subscribe() {

        //save subscribed topics;
        SessionManager.getInstance().saveTopics(subscribedTopics);
        // This toast does not depend on the Firebase results; those were reported separately as
        // each toggle's call completed.
        Utils.showToast(getActivity(), "Subscribed Successfully", Toast.LENGTH_SHORT);
        ((BaseActivity) getActivity()).popBackStackTo(1);
    }

    @Override
    public final void onTopicChecked(String topic) {
        subscribedTopics.add(topic);
        // remove drops the first matching entry and does nothing if the topic is absent.
        unsubscribedTopics.remove(topic);
        // Spaces are removed to form the topic name, so Daily Deals becomes DailyDeals;
        // unsubscribing uses the same conversion, so both calls name the same topic.
        FirebaseMessaging.getInstance().subscribeToTopic(topic.replace(" ", ""))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The outcome arrives asynchronously, after the change has already been
                        // recorded in the lists, so a failure here does not undo the list update.
                        if (!task.isSuccessful()) {
                            Utils.showToast(getActivity(), "Sub Failed", Toast.LENGTH_SHORT);
                        } else {
                            Utils.showToast(getActivity(), "Sub Success", Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    @Override
    public final void onTopicUnchecked(String topic) {
        subscribedTopics.remove(topic);
        unsubscribedTopics.add(topic);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic.replace(" ", ""))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            Utils.showToast(getActivity(), "UnSub Failed", Toast.LENGTH_SHORT);
                        } else {
                            Utils.showToast(getActivity(), "UnSub Success", Toast.LENGTH_SHORT);
                        }                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped when detached; otherwise the host is cast to HomeActivity, so this screen must
        // be hosted there.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(R.string.text_subscription);
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).hideCartIcons();
        }
    }
}
