package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // An adapter with no items is swapped for EmptyAdapter, so its later updates never reach
        // this view. A null adapter clears the list.
        boolean isEmpty = adapter != null && adapter.getItemCount() <= 0;
        super.setAdapter(isEmpty ? new EmptyAdapter() : adapter);
    }
}
