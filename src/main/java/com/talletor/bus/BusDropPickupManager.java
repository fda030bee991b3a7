/*
 * Builds a bottom sheet that lists boarding or dropping points and remembers which boarding point
 * was tapped. showPickupSheet and showDropoffSheet each make an adapter, keep it in a static field
 * and hand it to showSheet, which fills and shows a new BottomSheetDialog kept in dialog. A tap in
 * the boarding list stores the point in selectedPickup, and showDropoffSheet passes that value to
 * the dropping list. The boarding sheet should therefore be used first; otherwise the dropping
 * list gets null or a point left over from an earlier tap.
 */
package com.talletor.bus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.bus.adapter.DroppingPointAdapter;
import com.talletor.bus.interfaces.BusPointsSelectListener;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.common.customviews.CustomTextView;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Shows the boarding and dropping point lists in a bottom sheet. The listener dismisses the sheet
 * through dialog; the boarding point picked last is handed on with every dropping point.
 */
public class BusDropPickupManager {
    /**
     * Each show call replaces these fields, so they hold only the adapters of the sheets opened
     * last.
     */
    public static RecyclerView.Adapter pickupAdapter;
    public static RecyclerView.Adapter dropoffAdapter;
    /**
     * This field refers only to the most recent sheet, and the listener dismisses through it. An
     * earlier sheet is not dismissed here and is no longer reachable through this field once a new
     * one is shown.
     */
    public static BottomSheetDialog dialog;
    /**
     * Only a tap in the boarding list sets this value, and nothing here clears it. It is static,
     * so it outlives each sheet and each screen.
     */
    private static PickupModel selectedPickup;

    public static void showPickupSheet(AppCompatActivity activity, ArrayList<PickupModel> pickups, BusPointsSelectListener listener) {
        pickupAdapter = new PickupPointAdapter(pickups, listener);
        showSheet(activity, activity.getString(R.string.bus_select_boarding_point), pickupAdapter);
    }

    public static void showDropoffSheet(AppCompatActivity activity, ArrayList<DropoffModel> dropoffs, BusPointsSelectListener listener) {
        // The value is read once, when the sheet opens; a boarding tap made after this point does
        // not reach this adapter.
        dropoffAdapter = new DroppingPointAdapter(activity, dropoffs, selectedPickup, listener);
        showSheet(activity, activity.getString(R.string.bus_select_dropping_point), dropoffAdapter);
    }

    private static void showSheet(AppCompatActivity activity, String title, RecyclerView.Adapter adapter) {
        View sheetView = View.inflate(activity, R.layout.bottomsheet_bus_points, null);
        ((CustomTextView) sheetView.findViewById(R.id.txt_points_title)).setText(title);
        RecyclerView recyclerView = sheetView.findViewById(R.id.rec_points);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Every call builds a fresh dialog instead of reusing the old one.
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(sheetView);
        dialog.show();
    }

    /**
     * Boarding points as radio rows, one checked after any tap; the tapped point becomes the one
     * passed with the dropping points.
     */
    static class PickupPointAdapter extends RecyclerView.Adapter<PickupPointAdapter.ViewHolder> {
        private ArrayList<PickupModel> pickups;
        private BusPointsSelectListener listener;

        PickupPointAdapter(ArrayList<PickupModel> pickups, BusPointsSelectListener listener) {
            this.pickups = pickups;
            this.listener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_bus_points_list, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.radio.setText(pickups.get(position).getName());
            try {
                holder.timing.setText(BusUtils.formatTime(pickups.get(position).getTime()));
            } catch (ParseException ignored) {
                // an unparsable time leaves the timing text as it is
            }
            // Rows are recycled, so the check state is set again from the model on every bind;
            // otherwise a reused row would keep another point's check.
            holder.radio.setChecked(pickups.get(position).isChecked());
        }

        @Override
        public int getItemCount() {
            return pickups.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            AppCompatRadioButton radio;
            CustomTextView timing;

            ViewHolder(View view) {
                super(view);
                radio = view.findViewById(R.id.radio_place_selected);
                timing = view.findViewById(R.id.txt_bus_timing);
                radio.setOnClickListener(this);
                // Both the radio and the whole row go to the same onClick, so a tap anywhere on
                // the row picks the point.
                view.findViewById(R.id.main_layout).setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                PickupModel pickup = pickups.get(getAdapterPosition());
                // Every model is cleared before the tapped one is set. This leaves exactly one
                // model checked, even when the same row is tapped twice.
                for (PickupModel model : pickups) {
                    model.setChecked(false);
                }
                pickup.setChecked(true);
                selectedPickup = pickup;
                // The listener receives both the position and the model. Per the class note, it is
                // the listener that closes the sheet.
                listener.onPickupSelected(getAdapterPosition(), pickup);
            }
        }
    }
}
