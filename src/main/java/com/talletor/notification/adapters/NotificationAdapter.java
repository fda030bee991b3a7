/*
 * Shows a list of NotificationData as RecyclerView rows, one row per element. onCreateViewHolder
 * inflates a row and wraps it in NotificationViewHolder, whose constructor binds its four views.
 * onBindViewHolder then fills the title, body, date and image from the element at the position.
 * The adapter keeps the caller's list itself, not a copy, so getItemCount and each bind read that
 * list directly.
 */
package com.talletor.notification.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.notification.NotificationDataManager;
import com.talletor.notification.models.NotificationData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter
{
    private Context context;
    private ArrayList<NotificationData> notifications;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position)
    {
        // onCreateViewHolder returns only NotificationViewHolder, so this cast holds for every row
        // this adapter creates.
        final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;

        if (!TextUtils.isEmpty(notifications.get(position).getTitle()))
        {
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setText(notifications.get(position).getTitle());
        }
        else {
            // Recycled rows may still show an earlier title, so a null or empty title hides the
            // view instead of leaving it unchanged.
            viewHolder.tvTitle.setVisibility(View.GONE);
        }
        viewHolder.tvBody.setText(notifications.get(position).getBody());

        // Re-prints the stored timestamp from NotificationDataManager.dateFormat as day, short
        // month name and four-digit year; formatDate gives null when parsing fails.
        String formattedDate = formatDate(notifications.get(position).getDateTime(),NotificationDataManager.dateFormat,"dd-MMM-yyyy");
        // Only a parsed date touches tvDate; when formatDate returns null, tvDate's visibility and
        // text are left as they were.
        if (formattedDate!=null)
        {
            viewHolder.tvDate.setVisibility(View.VISIBLE);
            viewHolder.tvDate.setText(formattedDate);
        }

        // A null or empty image URL hides the image view; otherwise the view is shown and loaded
        // from the URL with a placeholder drawable.
        if (!TextUtils.isEmpty(notifications.get(position).getImgUrl()))
        {
            viewHolder.ivNotification.setVisibility(View.VISIBLE);
            viewHolder.ivNotification.loadImage(context, notifications.get(position).getImgUrl(), R.drawable.ic_merchandise_placeholder);
        }
        else {
            viewHolder.ivNotification.setVisibility(View.GONE);
        }
    }

    public NotificationAdapter(Context context,ArrayList<NotificationData> notifications)
    {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Parses date with initDateFormat and prints it again with endDateFormat, both in the default
     * locale. A ParseException is swallowed, so the caller gets null. New formatter objects are
     * built on each call, so binds share no formatter state.
     */
    private static String formatDate(String date, String initDateFormat, String endDateFormat) {
        Date initDate = null;
        SimpleDateFormat parser = new SimpleDateFormat(initDateFormat);
        SimpleDateFormat formatter = new SimpleDateFormat(endDateFormat);
        String formattedDate = null;
        try {
            initDate = parser.parse(date);
            formattedDate = formatter.format(initDate);

        } catch (ParseException e) {
        }

        return formattedDate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_notitification,parent,false);
        return new NotificationViewHolder(view);
    }

    /**
     * Fields are package-private so the _ViewBinding class in this package can assign them.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvTitle)
        CustomTextView tvTitle;
        @BindView(R.id.tvBody)
        CustomTextView tvBody;
        @BindView(R.id.ivNotification)
        CustomImageView ivNotification;
        @BindView(R.id.tvDate)
        CustomTextView tvDate;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
