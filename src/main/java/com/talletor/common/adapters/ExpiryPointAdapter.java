/*
 * Lists upcoming point expiries. Each row shows an expiry day, a month and year, and the points
 * due. The model's expiry text is parsed and reformatted for the two date views, and the points
 * are shown with an optional unit label.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.model.ExpiryPointModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExpiryPointAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ExpiryPointModel> expiryPoints;

    public ExpiryPointAdapter(Context context, List<ExpiryPointModel> expiryPoints) {
        this.context = context;
        this.expiryPoints = expiryPoints;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return expiryPoints != null ? expiryPoints.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_expiry_point, parent, false);
        return new ExpiryPointViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpiryPointViewHolder expiryPointViewHolder = (ExpiryPointViewHolder) holder;

        // The expiry text must match MMM d, yyyy with US month names. The US locale makes parsing
        // and output independent of the device language.
        DateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        // If parsing throws, both date views keep whatever text they already had, and execution
        // continues to the points line.
        try {
            Date formatDate = sdf.parse(expiryPoints.get(position).getExpiryMonth());
            // The dd pattern pads the day to two digits, so day 5 shows as 05. MMM yyyy gives the
            // short month name and a four-digit year.
            SimpleDateFormat expiryDate = new SimpleDateFormat("dd", Locale.US);
            expiryPointViewHolder.tvExpiryDate.setText(expiryDate.format(formatDate));
            SimpleDateFormat expiryMonth = new SimpleDateFormat("MMM yyyy", Locale.US);
            expiryPointViewHolder.tvExpiryMonth.setText(expiryMonth.format(formatDate));
        } catch (Exception ignored) {
        }
        // The points are followed by a space, then the pts string only when the show_points
        // resource is true.
        expiryPointViewHolder.tvExpiryPoints.setText(expiryPoints.get(position).getPoints() + " " + (context.getResources().getBoolean(R.bool.show_points) ? context.getString(R.string.pts) : ""));
    }

    // Provide a reference to the views for each data item
    public class ExpiryPointViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvExpiryDate)
        TextView tvExpiryDate;
        @BindView(R.id.tvExpiryMonth)
        TextView tvExpiryMonth;
        @BindView(R.id.tvExpiryPoints)
        TextView tvExpiryPoints;

        public ExpiryPointViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
