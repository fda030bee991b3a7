/*
 * Shows one bus deck as a scrolling list of seat rows, each with up to six seat slots, and tracks
 * the seats the user picks on it. onBindViewHolder sets frame visibility from deckType, blanks all
 * six slots, then passes each seat of the row to bindSeat by its column number. bindSeat picks
 * icons from seat type and status, shows the fare or "SOLD", and installs a click handler. That
 * handler toggles the seat in a static shared holder's mLowerSelectedSeats list and
 * lowerseatCount, capped at six, keeps this adapter's selectedSeats in step, and reports after
 * every tap to the listener. Because the holder is static, every instance uses whichever holder
 * the most recent constructor stored.
 */
package com.talletor.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.bus.interfaces.BusDeckSeatSelectListener;
import com.talletor.bus.model.BusSeatsAvailModel;
import com.talletor.bus.model.BusSeatRowModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class BusLowerSeatAdapter extends RecyclerView.Adapter<BusLowerSeatAdapter.MyViewHolder> {

    /**
     * Used to load drawables, read the currency string and show toasts.
     */
    AppCompatActivity activity;
    /**
     * One entry per list item. Its size is both the item count and the reference for detecting the
     * last row.
     */
    public ArrayList<BusSeatRowModel> seatRows;
    private BusDeckSeatSelectListener listener;
    /**
     * Values 3, 4 and 5 change which frames each row shows. Any other value leaves the frames as
     * the layout inflates them.
     */
    private int deckType;
    /**
     * Static, so it is shared by every instance, and each constructor overwrites it. It holds the
     * picked seat numbers and their count, which survive rebinding and are read when seats are
     * redrawn.
     */
    private static SelectBusFilterHolderModel filterHolder;
    /**
     * Seat numbers picked through this adapter. It starts empty for each instance, unlike the
     * shared holder, and the same list object is handed to the listener after each tap.
     */
    ArrayList<String> selectedSeats = new ArrayList<>();

    /**
     * Stores the arguments. The filter holder goes into the static field, so creating a second
     * adapter changes the holder the first one uses.
     */
    public BusLowerSeatAdapter(AppCompatActivity activity, ArrayList<BusSeatRowModel>
            seatRows, int deckType, BusDeckSeatSelectListener listener, SelectBusFilterHolderModel filterHolder) {
        this.seatRows = seatRows;
        this.activity = activity;
        this.listener = listener;
        this.deckType = deckType;
        BusLowerSeatAdapter.filterHolder = filterHolder;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_busseats_available, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        try {
            // Deck type 3 hides frames 5 and 6, leaving four slots. Frame 2 shows only on the last
            // row. For example, with 10 rows only position 9 shows it, and the other rows keep its
            // space as INVISIBLE.
            if (deckType == 3) {
                if (position == seatRows.size() - 1) {
                    holder.mFrame2.setVisibility(View.VISIBLE);
                } else {
                    holder.mFrame2.setVisibility(View.INVISIBLE);
                }
                holder.mFrame5.setVisibility(View.GONE);
                holder.mFrame6.setVisibility(View.GONE);
            } else if (deckType == 4) {
                if (position == seatRows.size() - 1) {
                    holder.mFrame3.setVisibility(View.VISIBLE);
                } else {
                    holder.mFrame3.setVisibility(View.INVISIBLE);
                }
                holder.mFrame6.setVisibility(View.GONE);
            } else if (deckType == 5) {
                if (position == seatRows.size() - 1) {
                    holder.mFrame3.setVisibility(View.VISIBLE);
                } else {
                    holder.mFrame3.setVisibility(View.INVISIBLE);
                }
            }

        } catch (Exception e) {

        }

        BusSeatRowModel model = seatRows.get(position);

        // A recycled holder still carries the previous row's text, image, tags and click listener.
        // Clearing all six slots first leaves a slot with no seat in this row blank and
        // unclickable.
        clearSeat(holder.mTxtPrice1, holder.mImg1);
        clearSeat(holder.mTxtPrice2, holder.mImg2);
        clearSeat(holder.mTxtPrice3, holder.mImg3);
        clearSeat(holder.mTxtPrice4, holder.mImg4);
        clearSeat(holder.mTxtPrice5, holder.mImg5);
        clearSeat(holder.mTxtPrice6, holder.mImg6);

        // Each seat lands in the slot matching its column number. Columns outside 0 to 5 are
        // skipped. If two seats share a column, the later one overwrites the earlier one's image,
        // text and listener.
        for (int i = 0; i < model.getmBusSeatNumberModel().size(); i++) {

            BusSeatsAvailModel seatModel = model.getmBusSeatNumberModel().get(i);
            String seatType = seatModel.getSeatType();
            int column = (int) seatModel.getColumnNo();
            int width = (int) seatModel.getWidth();
            String status = seatModel.getSeatStatus();
            final String seatNo = seatModel.getSeatNo();
            // Base fare and tax are each truncated to int before adding. For example, 499.9 and
            // 25.5 give 499 + 25, shown as "524".
            final String price = String.valueOf((int) seatModel.getBaseFare() + (int) seatModel.getTax());

            if (column == 0) {

                bindSeat(holder, seatModel, holder.mTxtPrice1, holder.mImg1, status, seatType,
                        price, seatNo, width);

            } else if (column == 1) {

                bindSeat(holder, seatModel, holder.mTxtPrice2, holder.mImg2, status, seatType,
                        price, seatNo, width);

            } else if (column == 2) {

                bindSeat(holder, seatModel, holder.mTxtPrice3, holder.mImg3, status, seatType,
                        price, seatNo, width);

            } else if (column == 3) {

                bindSeat(holder, seatModel, holder.mTxtPrice4, holder.mImg4, status, seatType,
                        price, seatNo, width);

            } else if (column == 4) {

                bindSeat(holder, seatModel, holder.mTxtPrice5, holder.mImg5, status, seatType,
                        price, seatNo, width);

            } else if (column == 5) {
                bindSeat(holder, seatModel, holder.mTxtPrice6, holder.mImg6, status, seatType,
                        price, seatNo, width);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One list item per seat row, not per seat.
        return seatRows.size();
    }

    /**
     * Tags are reset to empty strings rather than null because the click handlers call
     * getTag().toString() on both views.
     */
    private void clearSeat(CustomTextView price, CustomImageView img) {
        price.setText("");
        price.setTag("");
        img.setImageDrawable(null);
        img.setTag("");
        img.setOnClickListener(null);
    }

    /**
     * Its fields are filled by ButterKnife.bind from the row layout through the binding class
     * above. The adapter reads them in onBindViewHolder and bindSeat.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame_1)
        FrameLayout mFrame1;
        @BindView(R.id.frame_2)
        FrameLayout mFrame2;
        @BindView(R.id.frame_3)
        FrameLayout mFrame3;
        @BindView(R.id.frame_4)
        FrameLayout mFrame4;
        @BindView(R.id.frame_5)
        FrameLayout mFrame5;
        @BindView(R.id.frame_6)
        FrameLayout mFrame6;
        @BindView(R.id.txt_price1)
        CustomTextView mTxtPrice1;
        @BindView(R.id.txt_price2)
        CustomTextView mTxtPrice2;
        @BindView(R.id.txt_price3)
        CustomTextView mTxtPrice3;
        @BindView(R.id.txt_price4)
        CustomTextView mTxtPrice4;
        @BindView(R.id.txt_price5)
        CustomTextView mTxtPrice5;
        @BindView(R.id.txt_price6)
        CustomTextView mTxtPrice6;
        @BindView(R.id.img1)
        CustomImageView mImg1;
        @BindView(R.id.img2)
        CustomImageView mImg2;
        @BindView(R.id.img3)
        CustomImageView mImg3;
        @BindView(R.id.img4)
        CustomImageView mImg4;
        @BindView(R.id.img5)
        CustomImageView mImg5;
        @BindView(R.id.img6)
        CustomImageView mImg6;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Tags carry the seat state for the click handler. The image tag holds the status and type,
     * such as "AA SL". The price tag is "selected" while the seat was picked in this binding, and
     * "" otherwise.
     */
    private void bindSeat(final MyViewHolder holder, final BusSeatsAvailModel seatModel,
                          final CustomTextView txtPrice, final CustomImageView seatImage,
                          final String status, String seatType, final String price,
                          final String seatNo, final int width) {
        {
            try {
                // Resets the price tag so a reused view does not start out marked "selected".
                txtPrice.setTag("");
                // A seat type other than SS, ST or SL leaves every icon at 0.
                int iconAvailable = 0;
                int iconBooked = 0;
                int iconSelected = 0;
                int iconMale = 0;
                int iconFemale = 0;

                // SS and ST share the regular seat icons, while SL uses the sleeper set. The click
                // handler also tells sleepers apart by finding "SL" in the image tag.
                if (seatType.equalsIgnoreCase("SS") || seatType.equalsIgnoreCase("ST")) {
                    iconFemale = R.drawable.ic_ladies;
                    iconAvailable = R.drawable.ic_available;
                    iconBooked = R.drawable.ic_booked;
                    iconSelected = R.drawable.ic_selected;
                    iconMale = R.drawable.ic_male;
                } else if (seatType.equalsIgnoreCase("SL"))

                {
                    iconSelected = R.drawable.ic_sleeper_selected;
                    iconMale = R.drawable.ic_bus_sleeper_male;
                    iconFemale = R.drawable.ic_sleeper_ladies;
                    iconBooked = R.drawable.ic_sleeper_booked;
                    iconAvailable = R.drawable.ic_sleeper_available;
                }

                // A seat with width 2 is drawn rotated by 90 degrees.
                if (width == 2) {
                    seatImage.setRotation(90);
                }

                // Set the icon image and Select the selected seat
                if (status.equalsIgnoreCase("NA")) {
                    seatImage.loadDrawable(activity, iconBooked);
                    seatImage.setTag(status + " " + seatType);
                    txtPrice.setText("SOLD");

                } else if (status.equalsIgnoreCase("AA")) {
                    seatImage.loadDrawable(activity, iconAvailable);
                    seatImage.setTag(status + " " + seatType);
                    txtPrice.setText(activity.getString(R.string.rs) + " " + price);
                } else if (status.equalsIgnoreCase("AF")) {
                    seatImage.loadDrawable(activity, iconFemale);
                    seatImage.setTag(status + " " + seatType);
                    txtPrice.setText(activity.getString(R.string.rs) + " " + price);

                } else if (status.equalsIgnoreCase("AM")) {
                    seatImage.loadDrawable(activity, iconMale);
                    seatImage.setTag(status + " " + seatType);
                    txtPrice.setText(activity.getString(R.string.rs) + " " + price);
                }

                // Seats already in the shared list, compared ignoring case, are redrawn as
                // selected on every bind. Their price tag stays "", so the click handler
                // recognises them through mLowerSelectedSeats instead.
                if (filterHolder != null && (filterHolder.mLowerSelectedSeats.size() > 0)) {
                    for (String seat : filterHolder.mLowerSelectedSeats) {
                        if (seatNo.equalsIgnoreCase(seat)) {
                            seatImage.loadDrawable(activity, iconSelected);
                        }
                    }
                }

                // Set the click listener for each seat
                seatImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Below six picks a tap can select or release a seat, and at exactly six
                        // it can only release one. Example: the count is 5 and the user taps an
                        // available ST seat "12", which becomes selected and brings the count to
                        // 6. A tap on another unpicked seat then shows the limit toast, and a
                        // further tap on "12" releases it and drops the count back to 5.
                        if (filterHolder.lowerseatCount < 6) {
                            // The NA check is a substring test on the image tag, so a sold seat
                            // only shows the toast.
                            if (!seatImage.getTag().toString().contains("NA")) {
                                if (!seatImage.getTag().toString().contains("SL")) {
                                    if (!txtPrice.getTag().toString().contains("selected")) {
                                        // Not tagged in this binding but present in the shared
                                        // list, for example picked before the row was rebound: the
                                        // seat is released and its icon goes back to the one for
                                        // its status.
                                        if (filterHolder.mLowerSelectedSeats.contains(seatNo)) {
                                            txtPrice.setTag("");
                                            filterHolder.lowerseatCount--;
                                            if (selectedSeats.contains(seatNo)) {
                                                selectedSeats.remove(seatNo);
                                            }
                                            if (status.equalsIgnoreCase("AF")) {
                                                seatImage.loadDrawable(activity, R.drawable.ic_ladies);
                                            } else if (status.equalsIgnoreCase("AM")) {
                                                seatImage.loadDrawable(activity, R.drawable.ic_male);
                                            } else {
                                                seatImage.loadDrawable(activity, R.drawable.ic_available);
                                            }
                                            filterHolder.mLowerSelectedSeats.remove(seatNo);
                                        } else {
                                            // Selecting marks the price tag, raises the shared
                                            // count, and records the seat in both lists. The
                                            // contains check keeps selectedSeats free of
                                            // duplicates.
                                            txtPrice.setTag("selected");
                                            filterHolder.lowerseatCount++;
                                            // Show normal seat image as selected
                                            seatImage.loadDrawable(activity, R.drawable.ic_selected);

                                            if (!selectedSeats.contains(seatNo)) {
                                                selectedSeats.add(seatNo);
                                            }

                                            // Add data to update adapter
                                            filterHolder.mLowerSelectedSeats.add(seatNo);
                                        }

                                    } else {
                                        // Tagged "selected" in this binding: the seat is released
                                        // the same way as above.
                                        txtPrice.setTag("");
                                        filterHolder.lowerseatCount--;
                                        if (selectedSeats.contains(seatNo)) {
                                            selectedSeats.remove(seatNo);
                                        }
                                        if (status.equalsIgnoreCase("AF")) {
                                            seatImage.loadDrawable(activity, R.drawable.ic_ladies);
                                        } else if (status.equalsIgnoreCase("AM")) {
                                            seatImage.loadDrawable(activity, R.drawable.ic_male);
                                        } else {
                                            seatImage.loadDrawable(activity, R.drawable.ic_available);
                                        }
                                        if (filterHolder.mLowerSelectedSeats.contains(seatNo)) {
                                            filterHolder.mLowerSelectedSeats.remove(seatNo);
                                        }
                                    }
                                } else {
                                    // The sleeper branch mirrors the regular one with sleeper
                                    // icons. It calls remove without checking first, and
                                    // ArrayList.remove returns false, with no change, when the
                                    // seat is absent.
                                    if (!txtPrice.getTag().toString().contains("selected")) {
                                        if (filterHolder.mLowerSelectedSeats.contains(seatNo)) {
                                            txtPrice.setTag("");
                                            selectedSeats.remove(seatNo);
                                            filterHolder.lowerseatCount--;
                                            filterHolder.mLowerSelectedSeats.remove(seatNo);
                                            if (status.equalsIgnoreCase("AF")) {
                                                seatImage.loadDrawable(activity, R.drawable.ic_sleeper_ladies);
                                            } else if (status.equalsIgnoreCase("AM")) {
                                                seatImage.setImageResource(R.drawable.ic_bus_sleeper_male);
                                            } else {
                                                seatImage.loadDrawable(activity, R.drawable.ic_sleeper_available);
                                            }

                                        } else {
                                            txtPrice.setTag("selected");
                                            selectedSeats.add(seatNo);
                                            filterHolder.mLowerSelectedSeats.add(seatNo);
                                            filterHolder.lowerseatCount++;
                                            seatImage.loadDrawable(activity, R.drawable.ic_sleeper_selected);
                                        }

                                    } else {
                                        txtPrice.setTag("");
                                        selectedSeats.remove(seatNo);
                                        filterHolder.lowerseatCount--;
                                        filterHolder.mLowerSelectedSeats.remove(seatNo);
                                        if (status.equalsIgnoreCase("AF")) {
                                            seatImage.loadDrawable(activity, R.drawable.ic_sleeper_ladies);
                                        } else if (status.equalsIgnoreCase("AM")) {
                                            seatImage.setImageResource(R.drawable.ic_bus_sleeper_male);
                                        } else {
                                            seatImage.loadDrawable(activity, R.drawable.ic_sleeper_available);
                                        }

                                    }
                                }
                            } else {
                                Utils.showToast(activity, "NOT AVAILABLE", Toast.LENGTH_SHORT);
                            }
                        } else if (filterHolder.lowerseatCount == 6) {
                            // At the limit only seats the shared holder lists as picked can be
                            // released; any other seat shows the limit toast.
                            if (filterHolder.mLowerSelectedSeats.contains(seatNo)) {
                                txtPrice.setTag("");
                                filterHolder.lowerseatCount--;
                                selectedSeats.remove(seatNo);
                                filterHolder.mLowerSelectedSeats.remove(seatNo);
                                if (status.equalsIgnoreCase("AF")) {
                                    seatImage.loadDrawable(activity, R.drawable.ic_ladies);
                                } else if (status.equalsIgnoreCase("AM")) {
                                    seatImage.loadDrawable(activity, R.drawable.ic_male);
                                } else {
                                    if (seatImage.getTag().toString().contains("SL")) {
                                        seatImage.loadDrawable(activity, R.drawable.ic_sleeper_available);
                                    } else {
                                        seatImage.loadDrawable(activity, R.drawable.ic_available);
                                    }
                                }
                                // ArrayList.remove drops only the first match, so this second
                                // check removes a duplicate entry if the list held one.
                                if (filterHolder.mLowerSelectedSeats.contains(seatNo)) {
                                    filterHolder.mLowerSelectedSeats.remove(seatNo);
                                }
                            } else {
                                // At the limit, a tap on any unpicked seat, including a sold one,
                                // shows this toast.
                                Utils.showToast(activity, activity.getString(R.string.limit_seats), Toast.LENGTH_SHORT);
                            }

                        }


                        // Called after every tap, even when only a toast was shown or nothing
                        // changed. It passes this adapter's live selectedSeats list, which later
                        // taps go on to modify.
                        listener.onLowerDeckSeatsChanged(seatModel, selectedSeats);

                    }
                });

                // A tap on the row acts as a tap on this slot's image, and each bound slot
                // replaces it, so only the last one bound in the row reacts.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sold seats are skipped here, so a row tap never reaches their image's
                        // click handler.
                        if (!seatImage.getTag().toString().contains("NA")) {
                            seatImage.performClick();
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }
}
