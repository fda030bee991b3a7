/*
 * Lists every topic name from the redemption_title string array as a checkbox row. A row is
 * checked when its name appears in the topic list read from SessionManager at construction. Each
 * bind and each tap reports the row's state to an OnTopicCheckedListener, so the listener's record
 * follows what the rows show. For names {"A","B"} with saved topics ["B"], binding reports
 * onTopicUnchecked("A") and then onTopicChecked("B").
 */
package com.talletor.member.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.member.SessionManager;

import java.util.ArrayList;

public class SubscriptionAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * Matched against topic names with equals, so a saved entry must equal the array string
     * exactly.
     */
    ArrayList<String> subscribedTopics;
    String[] topicNames;

    OnTopicCheckedListener listener;

    public SubscriptionAdapter(Context context, OnTopicCheckedListener listener) {
        this.context = context;
        this.listener = listener;
        SessionManager.getInstance();
        subscribedTopics = SessionManager.getTopics();
        topicNames = context.getResources().getStringArray(R.array.redemption_title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subscription, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriptionViewHolder viewHolder = (SubscriptionViewHolder) holder;
        viewHolder.tvTopicName.setText(topicNames[position]);
        if(subscribedTopics.contains(topicNames[position])) {
            viewHolder.cbSubscribe.setChecked(true);
            listener.onTopicChecked(topicNames[position]);
        } else {
            viewHolder.cbSubscribe.setChecked(false);
            listener.onTopicUnchecked(topicNames[position]);
        }

        // A click listener is used instead of a checked-change listener, so the setChecked calls
        // above do not report a second time. The position is captured again on each bind.
        viewHolder.cbSubscribe.setOnClickListener(view -> onSubscribeClicked(viewHolder, position, view));
    }

    private void onSubscribeClicked(SubscriptionViewHolder holder, int position, View view) {
        // A CheckBox toggles before its click listener runs, so isChecked already holds the new
        // state here.
        if(holder.cbSubscribe.isChecked())
            listener.onTopicChecked(topicNames[position]);
        else
            listener.onTopicUnchecked(topicNames[position]);
    }

    @Override
    public int getItemCount() {
        return topicNames.length > 0 ? topicNames.length : 0;
    }

    class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cbSubscribe)     CheckBox cbSubscribe;
        @BindView(R.id.tvTopicName)     TextView tvTopicName;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTopicCheckedListener {
        void onTopicChecked(String name);
        void onTopicUnchecked(String name);
    }
}
