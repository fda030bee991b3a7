/*
 * Shows the rate options of a hotel room as rows of a RecyclerView and keeps at most one of them
 * selected, like a radio group spread over rows. Each bind fills in the room description, the
 * inclusions as a ticked list, the rounded total price and the stay length in nights. It then
 * checks the radio button only for the row at selectedPosition. A tap on the radio button or
 * anywhere on the row clears the flag on the old RoomRates, sets it on the new one, reports the
 * choice to the listener and redraws every row.
 */
package com.talletor.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.interfacce.RoomSelectionClickListener;
import com.talletor.hotel.model.RoomRates;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class RoomTypeAdapter extends RecyclerView.Adapter {

    /**
     * Index of the chosen rate in roomRates, or -1 while none is chosen; it decides which row's
     * radio button is checked on bind.
     */
    int selectedPosition = -1;
    ArrayList<RoomRates> roomRates;
    private Context context;
    RoomSelectionClickListener listener;
    private String checkInDate;
    private String checkOutDate;

    public RoomTypeAdapter(Context context, ArrayList<RoomRates> roomRates, RoomSelectionClickListener listener, String checkInDate, String checkOutDate) {
        this.roomRates = roomRates;
        this.context = context;
        this.listener = listener;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        if (roomRates != null) {
            return roomRates.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_select_room_row, viewGroup, false);
        return new RoomTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final RoomTypeAdapter.ViewHolder viewHolder = (RoomTypeAdapter.ViewHolder) holder;

        viewHolder.tvRoomType.setText(roomRates.get(position).getRoom_Type().getRoom_Description());

        if (roomRates.get(position).getInclusions() != null) {

            // Relies on the bracketed, comma-separated toString form of the inclusions. For
            // example, [Breakfast, WiFi] becomes a ticked Breakfast line and a ticked WiFi line:
            // the opening bracket turns into a tick, each ", " becomes a line break plus a tick,
            // and the closing bracket is removed.
            String inclusions = roomRates.get(position).getInclusions().toString().replace("[", " " + context.getResources().getString(R.string.true_tick) + " ")
                    .replace("]", "")
                    .replace(", ", System.getProperty("line.separator") + " " + context.getResources().getString(R.string.true_tick) + " ");

            viewHolder.tvInclusions.setText(inclusions);
        } else {
            viewHolder.tvInclusions.setText("");
        }

        double totalAmount = roomRates.get(position).getTotalAmount();
        // Rounds half up to whole units before formatting, e.g. 2499.5 shows as 2500 and 2499.4 as
        // 2499.
        int roundTotalAmount = (int) Math.round(totalAmount);
        viewHolder.tvRoomPrice.setText(Utils.formatAmount(roundTotalAmount).trim());


        // Uses the singular label when daysBetween gives 1 or less, including 0, and the plural
        // label otherwise.
        viewHolder.tvRoomNightStay.setText("/" + Utils.daysBetween(checkInDate, checkOutDate) + " " + (Utils.daysBetween(checkInDate, checkOutDate) <= 1 ? context.getResources().getString(R.string.night_label) : context.getResources().getString(R.string.nights_label)));

        // With exactly one rate, that rate is selected and reported to the listener each time this
        // row is bound.
        if (roomRates.size() == 1) {
            selectedPosition = position;
            roomRates.get(position).setSelected(true);
            viewHolder.roomTypeRadioButton.setChecked(true);
            listener.onRoomSelected(roomRates.get(position));
        }

        // This must run on every bind because holders are recycled; a reused row would otherwise
        // keep the checked state of the rate it showed before.
        viewHolder.roomTypeRadioButton.setChecked(selectedPosition == position);

        viewHolder.roomTypeRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the old rate's flag first so that only one RoomRates stays marked as
                // selected; -1 means nothing was selected before.
                if (selectedPosition != -1) {
                    roomRates.get(selectedPosition).setSelected(false);
                }
                selectedPosition = position;
                roomRates.get(position).setSelected(true);
                listener.onRoomSelected(roomRates.get(position));
                // A full refresh lets the previously checked row uncheck itself through the
                // selectedPosition test in onBindViewHolder.
                notifyDataSetChanged();

            }
        });

        // Repeats the radio button's selection steps, so tapping anywhere on the row selects it.
        viewHolder.roomTypeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition != -1) {
                    roomRates.get(selectedPosition).setSelected(false);
                }
                selectedPosition = position;
                roomRates.get(position).setSelected(true);
                listener.onRoomSelected(roomRates.get(position));
                notifyDataSetChanged();

            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvRoomType)
        CustomTextView tvRoomType;

        @BindView(R.id.tvRoomInclusion)
        CustomTextView tvInclusions;

        @BindView(R.id.tvRoomPrice)
        CustomTextView tvRoomPrice;

        @BindView(R.id.tvRoomNightStay)
        CustomTextView tvRoomNightStay;

        @BindView(R.id.roomTypeRadioButton)
        RadioButton roomTypeRadioButton;

        @BindView(R.id.roomTypeRow)
        ConstraintLayout roomTypeRow;


        private ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }
}
