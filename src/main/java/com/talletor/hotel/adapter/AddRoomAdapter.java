/*
 * Drives a list of room cards where the user sets adults, children and up to four child ages per
 * room. Every change is written straight into the AddRoomsModel objects of the caller's list.
 * onCreateViewHolder inflates a card, and the ViewHolder gives its four age spinners one shared
 * age adapter. onBindViewHolder fills the card from the model and attaches click and selection
 * listeners that capture the row index. updateAgeViews keeps the visible age rows and stored ages
 * in step with the child count, removeRoom tells the listener before dropping a room and rebinding
 * all rows, and isRoomValid reports whether each counted child has an age set.
 */
package com.talletor.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.model.AddRoomsModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class AddRoomAdapter extends RecyclerView.Adapter {

    /**
     * This is the same list object the caller passed, so the caller sees every in-place edit and
     * removal the adapter makes.
     */
    public ArrayList<AddRoomsModel> rooms;
    // Copy of the rooms list as it was passed in
    public ArrayList<AddRoomsModel> roomsBackup = new ArrayList<>();
    Context context;
    /**
     * Receives room removals; the other two callbacks are not called in this class.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Built once from the child_age string array and shared by all four spinners of every row, so
     * any spinner's adapter can map an age string to its position.
     */
    private ArrayAdapter<String> ageAdapter;


    public AddRoomAdapter(Context context, ArrayList<AddRoomsModel> rooms, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.rooms = rooms;
        roomsBackup.addAll(rooms);
        itemClickListener = onItemClickListener;

        ageAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_layout,
                context.getResources().getStringArray(R.array.child_age));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cardview_add_hotel_room, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;
        // The listeners below capture this index, so it is correct only until the list changes;
        // removeRoom rebinds every row to refresh it.
        final int i = position;

        // The cancel icon is hidden when only one room is left, so the last remaining room offers
        // no remove action.
        if (rooms.size() > 1) {
            holder.tvCancel.setVisibility(View.VISIBLE);
        } else {
            holder.tvCancel.setVisibility(View.GONE);
        }

        // Labels are 1-based: position 0 shows Room 1.
        holder.tvRoomNo.setText("Room " + (position + 1));

        holder.tvAdultCount.setText("" + rooms.get(i).getTotalAdults());
        holder.tvChildrenCount.setText("" + rooms.get(i).getTotalChildren());

        // Runs before the spinners are restored, so ages past the child count are already reset to
        // 0 and are skipped by the checks below.
        updateAgeViews(holder, i);

        // An age of 0 means unset and leaves the spinner where it is. Otherwise the age is turned
        // into a string and looked up in the adapter; for example, age 5 selects the entry "5".
        // All four lookups use spinnerAgeOne's adapter, which is the same object every spinner
        // holds.
        if (rooms.get(i).getChildOneAge() != 0) {
            holder.spinnerAgeOne.setSelection(((ArrayAdapter) holder.spinnerAgeOne.getAdapter()).getPosition("" + rooms.get(i).getChildOneAge()));
        }
        if (rooms.get(i).getChildTwoAge() != 0) {
            holder.spinnerAgeTwo.setSelection(((ArrayAdapter) holder.spinnerAgeOne.getAdapter()).getPosition("" + rooms.get(i).getChildTwoAge()));
        }
        if (rooms.get(i).getChildThreeAge() != 0) {
            holder.spinnerAgeThree.setSelection(((ArrayAdapter) holder.spinnerAgeOne.getAdapter()).getPosition("" + rooms.get(i).getChildThreeAge()));
        }
        if (rooms.get(i).getChildFourAge() != 0) {
            holder.spinnerAgeFour.setSelection(((ArrayAdapter) holder.spinnerAgeOne.getAdapter()).getPosition("" + rooms.get(i).getChildFourAge()));
        }


        holder.tvCancel.setOnClickListener(view -> {
            removeRoom(i, view);
        });

        holder.imgAddAdult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adults plus children may not pass 8. With 5 adults and 3 children the sum is 8,
                // so instead of adding, both add buttons are disabled and a limit toast is shown.
                // Below 8 one adult is added and only the count text changes.
                if (rooms.get(i).getTotalAdults() + rooms.get(i).getTotalChildren() < 8) {
                    rooms.get(i).setTotalAdults(rooms.get(i).getTotalAdults() + 1);
                    holder.tvAdultCount.setText("" + rooms.get(i).getTotalAdults());
                } else {
                    holder.imgAddAdult.setEnabled(false);
                    holder.imgAddChild.setEnabled(false);
                    Utils.showToast(context, context.getString(R.string.hotel_adult_per_room_limit), Toast.LENGTH_SHORT);
                }
            }
        });

        holder.imgRemoveAdult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing frees room under the limits, so both add buttons are re-enabled first,
                // even when nothing is removed.
                holder.imgAddAdult.setEnabled(true);
                holder.imgAddChild.setEnabled(true);
                // At least one adult stays; a click at 1 adult leaves the count unchanged.
                if (rooms.get(i).getTotalAdults() != 1) {
                    rooms.get(i).setTotalAdults(rooms.get(i).getTotalAdults() - 1);
                    holder.tvAdultCount.setText("" + rooms.get(i).getTotalAdults());
                }
            }
        });

        holder.imgAddChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same combined limit of 8 as adults, plus a cap of 4 children to match
                // the four age rows.
                if (rooms.get(i).getTotalAdults() + rooms.get(i).getTotalChildren() < 8) {

                    if (rooms.get(i).getTotalChildren() < 4) {
                        rooms.get(i).setTotalChildren(rooms.get(i).getTotalChildren() + 1);
                        holder.tvChildrenCount.setText("" + rooms.get(i).getTotalChildren());
                        // Shows the new child's age row before its spinner is read.
                        updateAgeViews(holder, i);
                        // The shown spinner may still display an earlier age, so the model takes
                        // the value it displays.
                        Spinner[] spinners = {holder.spinnerAgeOne, holder.spinnerAgeTwo, holder.spinnerAgeThree, holder.spinnerAgeFour};
                        // The new child's slot is the count minus 1; for example, going from 1 to
                        // 2 children picks spinnerAgeTwo. Its listener is already set, because
                        // onBindViewHolder attaches all four before any click can happen.
                        Spinner added = spinners[rooms.get(i).getTotalChildren() - 1];
                        added.getOnItemSelectedListener().onItemSelected(added, added.getSelectedView(), added.getSelectedItemPosition(), added.getSelectedItemId());
                    } else {
                        // At 4 children only the child button is disabled; adults can still be
                        // added up to the combined limit.
                        holder.imgAddChild.setEnabled(false);
                        Utils.showToast(context, context.getString(R.string.hotel_child_per_room_limit), Toast.LENGTH_SHORT);
                    }

                } else {
                    holder.imgAddAdult.setEnabled(false);
                    holder.imgAddChild.setEnabled(false);
                    Utils.showToast(context, context.getString(R.string.hotel_adult_per_room_limit), Toast.LENGTH_SHORT);
                }
            }
        });

        holder.imgRemoveChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imgAddAdult.setEnabled(true);
                holder.imgAddChild.setEnabled(true);
                // The count stops at 0. updateAgeViews then hides the removed child's row and
                // zeroes its age; for example, going from 3 to 2 children sets childThreeAge and
                // childFourAge to 0.
                if (rooms.get(i).getTotalChildren() != 0) {
                    rooms.get(i).setTotalChildren(rooms.get(i).getTotalChildren() - 1);
                    holder.tvChildrenCount.setText("" + rooms.get(i).getTotalChildren());
                    updateAgeViews(holder, i);
                }
            }
        });

        holder.spinnerAgeOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The selected entry is parsed as the age, so each entry of the child_age array
                // has to be an integer string or parseInt throws.
                rooms.get(i).setChildOneAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        holder.spinnerAgeTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Same parsing as slot one, stored as the second child's age.
                rooms.get(i).setChildTwoAge(Integer.parseInt(adapterView.getSelectedItem().toString()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        holder.spinnerAgeThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Same parsing, stored as the third child's age.
                rooms.get(i).setChildThreeAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        holder.spinnerAgeFour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Same parsing, stored as the fourth child's age.
                rooms.get(i).setChildFourAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Notifies the listener first, while index i still names the room being removed, then drops
     * it. notifyDataSetChanged rebinds every row, which refreshes the Room labels, the cancel icon
     * visibility and the indices captured by the listeners. Without the rebind, shifted rows would
     * keep acting on their old positions.
     */
    private void removeRoom(int i, View view) {
        itemClickListener.onRoomRemoved(i);
        rooms.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    /**
     * Makes the first N age rows visible for N children and sets every age slot beyond N to 0, so
     * a stored age exists only for a shown row. Counts outside 0 to 4 match no case and change
     * nothing.
     */
    private void updateAgeViews(ViewHolder holder, int i) {
        switch (rooms.get(i).getTotalChildren()) {
            case 0:
                holder.viewAgeOne.setVisibility(View.GONE);
                holder.viewAgeTwo.setVisibility(View.GONE);
                holder.viewAgeThree.setVisibility(View.GONE);
                holder.viewAgeFour.setVisibility(View.GONE);
                rooms.get(i).setChildOneAge(0);
                rooms.get(i).setChildTwoAge(0);
                rooms.get(i).setChildThreeAge(0);
                rooms.get(i).setChildFourAge(0);
                break;
            case 1:
                holder.viewAgeOne.setVisibility(View.VISIBLE);
                holder.viewAgeTwo.setVisibility(View.GONE);
                holder.viewAgeThree.setVisibility(View.GONE);
                holder.viewAgeFour.setVisibility(View.GONE);
                rooms.get(i).setChildTwoAge(0);
                rooms.get(i).setChildThreeAge(0);
                rooms.get(i).setChildFourAge(0);
                break;
            case 2:
                holder.viewAgeOne.setVisibility(View.VISIBLE);
                holder.viewAgeTwo.setVisibility(View.VISIBLE);
                holder.viewAgeThree.setVisibility(View.GONE);
                holder.viewAgeFour.setVisibility(View.GONE);
                rooms.get(i).setChildThreeAge(0);
                rooms.get(i).setChildFourAge(0);
                break;
            case 3:
                holder.viewAgeOne.setVisibility(View.VISIBLE);
                holder.viewAgeTwo.setVisibility(View.VISIBLE);
                holder.viewAgeThree.setVisibility(View.VISIBLE);
                holder.viewAgeFour.setVisibility(View.GONE);
                rooms.get(i).setChildFourAge(0);
                break;
            case 4:
                holder.viewAgeOne.setVisibility(View.VISIBLE);
                holder.viewAgeTwo.setVisibility(View.VISIBLE);
                holder.viewAgeThree.setVisibility(View.VISIBLE);
                holder.viewAgeFour.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * This is an inner class so the constructor can hand the adapter's shared ageAdapter to each
     * spinner. ButterKnife.bind must run first, because it fills the spinner fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvRoomNumber)
        CustomTextView tvRoomNo;

        @BindView(R.id.tvValueAdult)
        CustomTextView tvAdultCount;

        @BindView(R.id.tvValueChildAge)
        CustomTextView tvChildrenCount;

        @BindView(R.id.tvCancelRoom)
        CustomImageView tvCancel;

        @BindView(R.id.imgRemoveAdult)
        CustomImageView imgRemoveAdult;

        @BindView(R.id.ivAddAdult)
        CustomImageView imgAddAdult;

        @BindView(R.id.ivRemoveChild)
        CustomImageView imgRemoveChild;

        @BindView(R.id.ivAddChild)
        CustomImageView imgAddChild;

        @BindView(R.id.view_child_one_age)
        View viewAgeOne;

        @BindView(R.id.view_child_two_age)
        View viewAgeTwo;

        @BindView(R.id.view_child_three_age)
        View viewAgeThree;

        @BindView(R.id.view_child_four_age)
        View viewAgeFour;

        @BindView(R.id.spinner_child_one_age)
        Spinner spinnerAgeOne;

        @BindView(R.id.spinner_child_two_age)
        Spinner spinnerAgeTwo;

        @BindView(R.id.spinner_child_three_age)
        Spinner spinnerAgeThree;

        @BindView(R.id.spinner_child_four_age)
        Spinner spinnerAgeFour;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            spinnerAgeOne.setAdapter(ageAdapter);
            spinnerAgeTwo.setAdapter(ageAdapter);
            spinnerAgeThree.setAdapter(ageAdapter);
            spinnerAgeFour.setAdapter(ageAdapter);
        }
    }

    /**
     * Returns true when the room has no children, or when every child up to the count has an age
     * above 0. Ages are checked in order, and only the first missing one raises a toast. A count
     * above 4 matches no branch and gives false. An index outside the list throws in rooms.get
     * before isValid changes, and the empty catch turns that into false.
     */
    public final boolean isRoomValid(int i) {

        boolean isValid = false;

        try {
            int child = rooms.get(i).getTotalChildren();

            // Covers the zero-children case; each branch below overrides it for 1 to 4 children.
            isValid = (child == 0);

            if (child == 1) {
                isValid = (rooms.get(i).getChildOneAge() > 0);

                if (!isValid)
                    Utils.showToast(context, context.getString(R.string.error_child_one_age), Toast.LENGTH_SHORT);
            }

            if (child == 2) {
                if (rooms.get(i).getChildOneAge() <= 0) {
                    isValid = false;
                    Utils.showToast(context, context.getString(R.string.error_child_one_age), Toast.LENGTH_SHORT);
                } else if (rooms.get(i).getChildTwoAge() <= 0) {
                    isValid = false;
                    Utils.showToast(context, context.getString(R.string.error_child_two_age), Toast.LENGTH_SHORT);
                } else
                    isValid = true;
            }

            if (child == 3) {
                if (rooms.get(i).getChildOneAge() <= 0) {
                    isValid = false;
                    Utils.showToast(context, context.getString(R.string.error_child_one_age), Toast.LENGTH_SHORT);
                } else if (rooms.get(i).getChildTwoAge() <= 0) {
                    isValid = false;
                    Utils.showToast(context, context.getString(R.string.error_child_two_age), Toast.LENGTH_SHORT);
                } else if (rooms.get(i).getChildThreeAge() <= 0) {
                    isValid = false;
                    Utils.showToast(context, context.getString(R.string.error_child_three_age), Toast.LENGTH_SHORT);
                } else
                    isValid = true;
            }

            if (child == 4) {
                if (rooms.get(i).getChildOneAge() <= 0) {
                    isValid = false;
                    Utils.showToast(context, context.getString(R.string.error_child_one_age), Toast.LENGTH_SHORT);
                } else if (rooms.get(i).getChildTwoAge() <= 0) {
                    isValid = false;
                    Utils.showToast(context, context.getString(R.string.error_child_two_age), Toast.LENGTH_SHORT);
                } else if (rooms.get(i).getChildThreeAge() <= 0) {
                    isValid = false;
                    Utils.showToast(context, context.getString(R.string.error_child_three_age), Toast.LENGTH_SHORT);
                } else if (rooms.get(i).getChildFourAge() <= 0) {
                    isValid = false;
                    Utils.showToast(context, context.getString(R.string.error_child_four_age), Toast.LENGTH_SHORT);
                } else
                    isValid = true;
            }

        } catch (Exception e) {
        }

        return isValid;
    }

    /**
     * Callbacks to the screen hosting the list. onRoomRemoved receives the index before the room
     * leaves rooms.
     */
    public interface OnItemClickListener {

        void onRoomsChanged(ArrayList<AddRoomsModel> rooms);

        void onRoomRemoved(int position);

        void onRoomsSubmitted(ArrayList<AddRoomsModel> rooms);
    }
}
