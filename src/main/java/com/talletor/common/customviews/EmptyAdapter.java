/*
 * Adapter that always reports exactly one item and inflates layout_empty for it, giving a
 * RecyclerView a single placeholder row.
 */
package com.talletor.common.customviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.common.Application;

public class EmptyAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the application instance rather than the parent's context; attachToRoot is
        // false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(Application.getInstance())
                                  .inflate(R.layout.layout_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}

    @Override
    public int getItemCount() {
        return 1;
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
