/*
 * RecyclerView that shows a single placeholder row from EmptyAdapter while the given adapter
 * reports zero items.
 */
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
        // An adapter with no items is swapped for EmptyAdapter until its first items arrive, then
        // set again. A null adapter clears the list.
        boolean isEmpty = adapter != null && adapter.getItemCount() <= 0;
        if (isEmpty) {
            // The observer is one-shot: it unregisters itself before calling setAdapter again, and
            // since the count is then above 0 no new observer is added. Only onChanged and
            // onItemRangeInserted trigger it, e.g. notifyItemRangeInserted(0, 5) on an empty
            // adapter yields a count of 5 and installs the real adapter.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    if (adapter.getItemCount() > 0) {
                        adapter.unregisterAdapterDataObserver(this);
                        setAdapter(adapter);
                    }
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onChanged();
                }
            });
        }
        super.setAdapter(isEmpty ? new EmptyAdapter() : adapter);
    }
}
