/*
 * Draws the upper deck of a bus as a list of seat rows, with up to six seat slots per row, and
 * lets the user toggle seats. onCreateViewHolder inflates one row layout, and MyViewHolder binds
 * its widgets through ButterKnife. onBindViewHolder sets frame visibility by deck type, clears all
 * six slots, and routes each seat of the row to the slot for its column through bindSeat. bindSeat
 * chooses drawables by seat type, shows the seat's status and price, and attaches a click handler.
 * That handler updates the shared filterHolder count and seat list together with this adapter's
 * selectedSeats, then reports every click to the BusDeckSeatSelectListener.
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

/**
 * This is a raw RecyclerView.Adapter, so onBindViewHolder casts each holder to MyViewHolder. That
 * cast holds because onCreateViewHolder creates no other holder type.
 */
public class BusUpperSeatAdapter extends RecyclerView.Adapter
{

    /**
     * Used to load drawables, read string resources and show the seat-limit toast.
     */
    AppCompatActivity activity;
    /**
     * One entry per adapter position. The list is kept by reference, so the item count follows
     * whatever list the caller passed.
     */
    private ArrayList<BusSeatRowModel> seatRows;
    private BusDeckSeatSelectListener seatSelectListener;
    /**
     * Only the values 3, 4 and 5 change frame visibility in onBindViewHolder. Any other value
     * leaves visibility as the layout or a recycled row set it.
     */
    private int deckType;
    /**
     * The field is static, so every instance of this adapter shares whichever holder model was
     * passed to the most recent constructor. Its seat list and count carry selections across
     * rebinds.
     */
    private static SelectBusFilterHolderModel filterHolder;
    /**
     * Seat numbers toggled through this adapter's click handlers. The same list object goes to the
     * listener on every click, but it is not rebuilt when rows rebind.
     */
    ArrayList<String> selectedSeats = new ArrayList<>();


    /**
     * Slots 1 to 6 of each group (frame, image and price label) belong to seat columns 0 to 5 of a
     * row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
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


        public MyViewHolder(View view)
        {
            super(view);
            // Fills the annotated fields from the row view, and fails if the row layout lacks any
            // of the ids.
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // An exception here is swallowed, leaving visibility as it was, and binding still
        // continues below.
        try
        {
            // INVISIBLE keeps the frame's width so the columns stay aligned, while GONE removes
            // it. With deck type 3 and ten rows, only position 9 shows frame 2, and frames 5 and 6
            // are removed from every row. Deck type 4 shows frame 3 only on the last row and
            // removes frame 6. Deck type 5 shows frame 3 only on the last row and keeps all six.
            if (deckType == 3)
            {
                if (position == seatRows.size() - 1)
                    myViewHolder.mFrame2.setVisibility(View.VISIBLE);
                else
                    myViewHolder.mFrame2.setVisibility(View.INVISIBLE);

                myViewHolder.mFrame5.setVisibility(View.GONE);
                myViewHolder.mFrame6.setVisibility(View.GONE);
            }
            else if (deckType == 4)
            {
                if (position == seatRows.size() - 1)
                    myViewHolder.mFrame3.setVisibility(View.VISIBLE);
                else
                    myViewHolder.mFrame3.setVisibility(View.INVISIBLE);

                myViewHolder.mFrame6.setVisibility(View.GONE);

            }
            else if (deckType == 5)
            {
                if (position == seatRows.size() - 1)
                    myViewHolder.mFrame3.setVisibility(View.VISIBLE);
                else
                    myViewHolder.mFrame3.setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e)
        {

        }

        // This lookup sits outside the try, so a bad position or a null list throws to
        // RecyclerView.
        final BusSeatRowModel rowModel = seatRows.get(position);

        // Holders are recycled, so all six slots are reset first. Without this, a slot with no
        // seat in this row would keep the previous row's image, price and click listener.
        clearSeat(myViewHolder.mImg1, myViewHolder.mTxtPrice1);
        clearSeat(myViewHolder.mImg2, myViewHolder.mTxtPrice2);
        clearSeat(myViewHolder.mImg3, myViewHolder.mTxtPrice3);
        clearSeat(myViewHolder.mImg4, myViewHolder.mTxtPrice4);
        clearSeat(myViewHolder.mImg5, myViewHolder.mTxtPrice5);
        clearSeat(myViewHolder.mImg6, myViewHolder.mTxtPrice6);

        for (int i = 0; i < rowModel.getmBusSeatNumberModel().size(); i++)
        {
            final BusSeatsAvailModel busSeatNoModel = rowModel.getmBusSeatNumberModel().get(i);

            final String seatType = busSeatNoModel.getSeatType();
            // Column number and width are truncated to int, so a column of 2.7 lands in slot 3
            // (column 2).
            int columnNumber = (int) busSeatNoModel.getColumnNo();
            int width = (int) busSeatNoModel.getWidth();
            final String seatStatus = busSeatNoModel.getSeatStatus();
            final String seatNo = busSeatNoModel.getSeatNo();
            // Base fare and tax are truncated separately before adding: a base fare of 499.9 with
            // a tax of 25.6 gives 499 + 25, shown as "524".
            final String price = String.valueOf((int) busSeatNoModel.getBaseFare() + (int) busSeatNoModel.getTax());


            // Column numbers 0 to 5 map to the six slots of the row layout. A seat with any other
            // column is skipped, and a slot with no seat stays empty.
            if (columnNumber == 0)
                bindSeat(myViewHolder, busSeatNoModel, myViewHolder.mTxtPrice1, myViewHolder.mImg1, seatStatus, seatType, price, seatNo, width);
            else if (columnNumber == 1)
                bindSeat(myViewHolder, busSeatNoModel, myViewHolder.mTxtPrice2, myViewHolder.mImg2, seatStatus, seatType, price, seatNo, width);
            else if (columnNumber == 2)
                bindSeat(myViewHolder, busSeatNoModel, myViewHolder.mTxtPrice3, myViewHolder.mImg3, seatStatus, seatType, price, seatNo, width);
            else if (columnNumber == 3)
                bindSeat(myViewHolder, busSeatNoModel, myViewHolder.mTxtPrice4, myViewHolder.mImg4, seatStatus, seatType, price, seatNo, width);
            else if (columnNumber == 4)
                bindSeat(myViewHolder, busSeatNoModel, myViewHolder.mTxtPrice5, myViewHolder.mImg5, seatStatus, seatType, price, seatNo, width);
            else if (columnNumber == 5)
                bindSeat(myViewHolder, busSeatNoModel, myViewHolder.mTxtPrice6, myViewHolder.mImg6, seatStatus, seatType, price, seatNo, width);
        }
    }

    /**
     * Stores the references it is given. holderModel replaces the static holder for all instances
     * of this adapter, including ones already created.
     */
    public BusUpperSeatAdapter(AppCompatActivity activity, ArrayList<BusSeatRowModel> seatRows,
                               int deckType, BusDeckSeatSelectListener busDeckSeatSelectListener, SelectBusFilterHolderModel holderModel)
    {
        this.seatRows = seatRows;
        this.activity = activity;
        this.seatSelectListener = busDeckSeatSelectListener;
        this.deckType = deckType;
        filterHolder = holderModel;

    }

    @Override
    public int getItemCount()
    {
        // One item per seat row; a null row list throws here.
        return seatRows.size();
    }

    /**
     * Resets the image, its click listener, the price text and the price tag. An empty price tag
     * is the "not selected" marker that the click handler reads.
     */
    private void clearSeat(CustomImageView img, CustomTextView txt)
    {
        img.setImageDrawable(null);
        img.setOnClickListener(null);
        txt.setText("");
        txt.setTag("");
    }

    /**
     * Renders one seat into a given slot and installs its click handling. Both the view state and
     * the shared selection are read back later through the image tag, the price-label tag and
     * filterHolder.
     */
    private void bindSeat(final MyViewHolder viewHolder, final BusSeatsAvailModel busSeatNoModel, final CustomTextView txtPrice, final CustomImageView customImageView, final String seatStatus, String seatType, final String price, final String seatNumber, int width)
    {
        // Any exception aborts the rest silently: a null seat type, for example, throws at the
        // first comparison, so the slot gets no drawable, no text and no click listener.
        try
        {
            // These stay 0 for any seat type other than SS, ST or SL.
            int seatDrawable = 0, maleDrawable = 0, femaleDrawable = 0, seatBooked = 0, seatSelected = 0;
            // Each binding starts unselected as far as the price-label tag is concerned.
            txtPrice.setTag("");

            if (seatType.equalsIgnoreCase("SS") || seatType.equalsIgnoreCase("ST"))
            {
                seatBooked = R.drawable.ic_booked;
                seatDrawable = R.drawable.ic_available;
                maleDrawable = R.drawable.ic_male;
                femaleDrawable = R.drawable.ic_ladies;
                seatSelected = R.drawable.ic_selected;
            }
            else if (seatType.equalsIgnoreCase("SL"))
            {
                seatBooked = R.drawable.ic_sleeper_booked;
                seatDrawable = R.drawable.ic_sleeper_available;
                maleDrawable = R.drawable.ic_bus_sleeper_male;
                femaleDrawable = R.drawable.ic_sleeper_ladies;
                seatSelected = R.drawable.ic_sleeper_selected;
            }

            if (width == 2)
            {
                customImageView.setRotation(90);
            }

            // "NA", "BM" and "BF" are shown as sold with the booked drawable. All three are blocked
            // from selection in the click handler.
            if (seatStatus.equalsIgnoreCase("NA") || seatStatus.equalsIgnoreCase("BM") || (seatStatus.equalsIgnoreCase("BF")))
            {
                customImageView.loadDrawable(activity, seatBooked);
                // The tag joins status and type, for example "AA SL". The click handlers test it
                // with contains(), so "SL" anywhere in the tag selects the sleeper drawables.
                customImageView.setTag(seatStatus + " " + seatType);
                txtPrice.setText("SOLD");
            }
            else if (seatStatus.equalsIgnoreCase("AA"))
            {
                customImageView.loadDrawable(activity, seatDrawable);
                customImageView.setTag(seatStatus + " " + seatType);
                // The price is prefixed with the currency string resource and a space.
                txtPrice.setText(activity.getString(R.string.rs) + " " + price);

            }
            else if (seatStatus.equalsIgnoreCase("AF"))
            {
                customImageView.loadDrawable(activity, femaleDrawable);
                customImageView.setTag(seatStatus + " " + seatType);
                txtPrice.setText(activity.getString(R.string.rs) + " " + price);

            }
            else if (seatStatus.equalsIgnoreCase("AM"))
            {
                customImageView.loadDrawable(activity, maleDrawable);
                customImageView.setTag(seatStatus + " " + seatType);
                txtPrice.setText(activity.getString(R.string.rs) + " " + price);


            }

            // A seat already in the shared list gets the selected drawable, but its price tag
            // stays empty. A click on it then takes the branch that finds the seat in the shared
            // list and deselects it.
            if (filterHolder != null && filterHolder.mUpperSelectedSeats.size() > 0)
            {
                for (String mySeatNumber : filterHolder.mUpperSelectedSeats)
                {
                    if (seatNumber.equalsIgnoreCase(mySeatNumber))
                    {
                        customImageView.loadDrawable(activity, seatSelected);
                    }

                }
            }

            // Toggles the seat; at most six upper-deck seats can be selected
            customImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {

                    // Below six selected seats, an open seat toggles. At exactly six, only an
                    // already-selected seat can be released, and any other seat shows the limit
                    // toast. Above six, nothing changes. In every case, including blocked seats,
                    // the listener is still called at the end.
                    if (filterHolder.upperseatCount < 6)
                    {
                        // Blocked statuses are read back from the image tag that was set at bind
                        // time.
                        if (!customImageView.getTag().toString().contains("NA") && !customImageView.getTag().toString().contains("BM") && !customImageView.getTag().toString().contains("BF"))
                        {
                            if (customImageView.getTag().toString().contains("SL"))
                            {
                                // A "selected" price tag means this binding selected the seat.
                                // Otherwise membership in the shared list decides between
                                // deselecting and selecting.
                                if (!txtPrice.getTag().toString().contains("selected"))
                                {
                                    if (filterHolder.mUpperSelectedSeats.contains(seatNumber))
                                    {
                                        txtPrice.setTag("");
                                        filterHolder.upperseatCount--;
                                        selectedSeats.remove(seatNumber);
                                        filterHolder.mUpperSelectedSeats.remove(seatNumber);
                                        if (seatStatus.equalsIgnoreCase("AF"))
                                        {
                                            customImageView.loadDrawable(activity, R.drawable.ic_sleeper_ladies);
                                        }
                                        else if (seatStatus.equalsIgnoreCase("AM"))
                                        {
                                            customImageView.setImageResource(R.drawable.ic_bus_sleeper_male);
                                        }
                                        else
                                        {
                                            customImageView.loadDrawable(activity, R.drawable.ic_sleeper_available);
                                        }
                                    }
                                    else
                                    {
                                        txtPrice.setTag("selected");
                                        selectedSeats.add(seatNumber);
                                        filterHolder.mUpperSelectedSeats.add(seatNumber);
                                        filterHolder.upperseatCount++;
                                        customImageView.loadDrawable(activity, R.drawable.ic_sleeper_selected);
                                    }
                                }
                                else
                                {
                                    txtPrice.setTag("");
                                    selectedSeats.remove(seatNumber);
                                    filterHolder.upperseatCount--;
                                    filterHolder.mUpperSelectedSeats.remove(seatNumber);
                                    if (seatStatus.equalsIgnoreCase("AF"))
                                    {
                                        customImageView.loadDrawable(activity, R.drawable.ic_sleeper_ladies);
                                    }
                                    else if (seatStatus.equalsIgnoreCase("AM"))
                                    {
                                        customImageView.setImageResource(R.drawable.ic_bus_sleeper_male);
                                    }
                                    else
                                    {
                                        customImageView.loadDrawable(activity, R.drawable.ic_sleeper_available);
                                    }
                                }

                            }
                            else
                            {
                                // Seater seats follow the same toggle as sleepers above, but
                                // restore seater drawables and remove seat numbers only after
                                // checking that the lists contain them.
                                if (!txtPrice.getTag().toString().contains("selected"))
                                {
                                    if (filterHolder.mUpperSelectedSeats.contains(seatNumber))
                                    {

                                        txtPrice.setTag("");
                                        filterHolder.upperseatCount--;
                                        if (selectedSeats.contains(seatNumber))
                                            selectedSeats.remove(seatNumber);
                                        if (seatStatus.equalsIgnoreCase("AF"))
                                        {

                                            customImageView.loadDrawable(activity, R.drawable.ic_ladies);
                                        }
                                        else if (seatStatus.equalsIgnoreCase("AM"))
                                        {
                                            customImageView.loadDrawable(activity, R.drawable.ic_male);
                                        }
                                        else
                                        {
                                            customImageView.loadDrawable(activity, R.drawable.ic_available);
                                        }
                                        filterHolder.mUpperSelectedSeats.remove(seatNumber);
                                    }
                                    else
                                    {
                                        txtPrice.setTag("selected");
                                        filterHolder.upperseatCount++;
                                        customImageView.loadDrawable(activity, R.drawable.ic_selected);
                                        if (!selectedSeats.contains(seatNumber))
                                            selectedSeats.add(seatNumber);
                                        filterHolder.mUpperSelectedSeats.add(seatNumber);
                                    }
                                }
                                else
                                {
                                    txtPrice.setTag("");
                                    filterHolder.upperseatCount--;
                                    if (selectedSeats.contains(seatNumber))
                                        selectedSeats.remove(seatNumber);
                                    if (seatStatus.equalsIgnoreCase("AF"))
                                    {
                                        customImageView.loadDrawable(activity, R.drawable.ic_ladies);
                                    }
                                    else if (seatStatus.equalsIgnoreCase("AM"))
                                    {
                                        customImageView.loadDrawable(activity, R.drawable.ic_male);
                                    }
                                    else
                                    {
                                        customImageView.loadDrawable(activity, R.drawable.ic_available);
                                    }
                                    if (filterHolder.mUpperSelectedSeats.contains(seatNumber))
                                        filterHolder.mUpperSelectedSeats.remove(seatNumber);
                                }
                            }
                        }
                    }
                    else if (filterHolder.upperseatCount == 6)
                    {
                        if (filterHolder.mUpperSelectedSeats.contains(seatNumber))
                        {
                            txtPrice.setTag("");
                            filterHolder.upperseatCount--;
                            selectedSeats.remove(seatNumber);
                            filterHolder.mUpperSelectedSeats.remove(seatNumber);
                            if (seatStatus.equalsIgnoreCase("AF"))
                            {
                                customImageView.loadDrawable(activity, R.drawable.ic_ladies);
                            }
                            else if (seatStatus.equalsIgnoreCase("AM"))
                            {
                                customImageView.loadDrawable(activity, R.drawable.ic_male);
                            }
                            else
                            {
                                // This branch has no sleeper/seater split, so the image tag picks
                                // the matching available drawable.
                                if (customImageView.getTag().toString().contains("SL"))
                                    customImageView.loadDrawable(activity, R.drawable.ic_sleeper_available);
                                else
                                    customImageView.loadDrawable(activity, R.drawable.ic_available);
                            }
                            filterHolder.mUpperSelectedSeats.remove(seatNumber);
                        }
                        else
                        {
                            Utils.showToast(activity, activity.getString(R.string.limit_seats), Toast.LENGTH_SHORT);
                        }
                    }
                    // The listener gets the clicked seat's model and this adapter's own
                    // selectedSeats list, not the shared list in filterHolder.
                    seatSelectListener.onUpperDeckSeatsChanged(busSeatNoModel, selectedSeats);
                }
            });

            // A click on the row view acts as a click on the last seat bound in that row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Only "NA" is excluded here. A "BM" or "BF" click is still forwarded, and the
                    // seat handler then ignores it apart from notifying the listener.
                    if (!customImageView.getTag().toString().contains("NA"))
                    {
                        customImageView.performClick();
                    }
                }
            });
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Every row uses the same layout whatever the view type. The view is inflated without
     * attaching it to the parent, because RecyclerView attaches rows itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.row_busseats_available, viewGroup, false);

        return new MyViewHolder(itemView);

    }


}
