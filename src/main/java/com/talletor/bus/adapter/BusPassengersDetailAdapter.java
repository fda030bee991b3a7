/*
 * Shows one editable form row per passenger and writes what the user enters straight back into the
 * shared passengers list. onBindViewHolder fills a row from the passenger at that position and
 * restricts the gender buttons according to the seat's status in busData. It then attaches click
 * listeners and text watchers that remember the row's position. CustomTextWatcher uses the id of
 * the edited field to decide whether the edit goes to that passenger's first name, last name or
 * age. The caller reads the results through the public passengers field.
 */
package com.talletor.bus.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.bus.model.BusSeatsAvailModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.PassengerDetailModel;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public class BusPassengersDetailAdapter extends RecyclerView.Adapter {

    /**
     * The adapter edits these models in place through this reference, so the caller sees entered
     * values in the list it handed over.
     */
    public ArrayList<PassengerDetailModel> passengers;
    private AppCompatActivity activity;
    /**
     * This supplies the seat list that is searched for each row to find any gender restriction on
     * the passenger's seat.
     */
    private CommonBusDataModel busData;

    public BusPassengersDetailAdapter(AppCompatActivity activity, ArrayList<PassengerDetailModel> passengers, CommonBusDataModel busData) {
        this.activity = activity;
        this.passengers = passengers;
        this.busData = busData;
    }


    @Override
    public int getItemCount() {
        // There is one row per passenger, so the list size sets how many forms appear.
        return passengers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bus_passenger_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        // The label is 1-based, so position 0 shows "Passenger 1".
        viewHolder.mNumPassengers.setText("Passenger " + (position + 1));

        // A recycled row first gets both gender buttons back, checked as this passenger's model
        // says; seats reserved for one gender ("AF" / "AM") then lock the gender choice
        viewHolder.mRadioMale.setEnabled(true);
        viewHolder.mRadioFemale.setEnabled(true);
        // Checking -1 clears the group. A passenger with neither "M" nor "F" therefore shows no
        // choice, rather than the choice left from the row's previous passenger.
        viewHolder.mRggender.check("M".equals(passengers.get(position).getGender()) ? R.id.rbMale : "F".equals(passengers.get(position).getGender()) ? R.id.rbFemale : -1);
        // This scans every seat and compares seat numbers case-insensitively. Each matching entry
        // is applied in turn, so a later AF or AM match overrides an earlier one.
        for (BusSeatsAvailModel model : busData.getmBusSeatsAvailModel()) {
            if (model.getSeatNo().equalsIgnoreCase(passengers.get(position).getSeatNo())) {

                // The forced gender is also written to the model, so the stored passenger agrees
                // with the locked button even if the user never taps it. For example, status "af"
                // disables the male button and stores "F".
                if (model.getSeatStatus().equalsIgnoreCase("AF")) {
                    viewHolder.mRadioMale.setEnabled(false);
                    viewHolder.mRadioFemale.setChecked(true);
                    viewHolder.mRggender.setTag("F");
                    passengers.get(position).setGender("F");

                } else if (model.getSeatStatus().equalsIgnoreCase("AM")) {
                    viewHolder.mRadioFemale.setEnabled(false);
                    viewHolder.mRadioMale.setChecked(true);
                    viewHolder.mRggender.setTag("M");
                    passengers.get(position).setGender("M");
                }

            }
        }

        // Only user clicks update the model. The setChecked and check calls made while binding do
        // not fire these listeners, so rebinding writes nothing back.
        viewHolder.mRadioMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.mRggender.setTag("M");
                passengers.get(position).setGender("M");
            }
        });

        viewHolder.mRadioFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.mRadioFemale.setTag("F");
                passengers.get(position).setGender("F");
            }
        });

        // A recycled row's watchers are taken off before its fields show this passenger's own
        // text, so rebinding writes into no model; then one watcher per field, carrying this row's
        // position, makes typed text land in the matching passenger's model only.
        viewHolder.mEdtFirstName.removeTextChangedListener(viewHolder.firstNameWatcher);
        viewHolder.mEdtLastName.removeTextChangedListener(viewHolder.lastNameWatcher);
        viewHolder.mEdtAge.removeTextChangedListener(viewHolder.ageWatcher);
        viewHolder.mEdtFirstName.setText(passengers.get(position).getFirstName());
        viewHolder.mEdtLastName.setText(passengers.get(position).getLastName());
        // An age of 0 or less shows as an empty field rather than "0", so a new passenger gets a
        // blank age box.
        viewHolder.mEdtAge.setText(passengers.get(position).getAge() > 0 ? String.valueOf(passengers.get(position).getAge()) : "");
        // New watchers are made on every bind because each one fixes its position when it is
        // built. Reusing the old ones would send edits to the passenger the row showed before.
        viewHolder.firstNameWatcher = new CustomTextWatcher(viewHolder.mEdtFirstName, position);
        viewHolder.lastNameWatcher = new CustomTextWatcher(viewHolder.mEdtLastName, position);
        viewHolder.ageWatcher = new CustomTextWatcher(viewHolder.mEdtAge, position);
        viewHolder.mEdtFirstName.addTextChangedListener(viewHolder.firstNameWatcher);
        viewHolder.mEdtLastName.addTextChangedListener(viewHolder.lastNameWatcher);
        viewHolder.mEdtAge.addTextChangedListener(viewHolder.ageWatcher);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.noOfPassengers)
        CustomTextView mNumPassengers;

        @BindView(R.id.txt_seat_number)
        CustomTextView mSeatNumber;

        @BindView(R.id.rgGender)
        RadioGroup mRggender;

        @BindView(R.id.rbMale)
        AppCompatRadioButton mRadioMale;

        @BindView(R.id.rbFemale)
        AppCompatRadioButton mRadioFemale;

        @BindView(R.id.inputFirstName)
        TextInputLayout mFirstName;

        @BindView(R.id.userFirstName)
        TextInputEditText mEdtFirstName;

        @BindView(R.id.inputLastName)
        TextInputLayout mLastName;

        @BindView(R.id.userLastName)
        TextInputEditText mEdtLastName;

        @BindView(R.id.inputAge)
        TextInputLayout mAge;

        @BindView(R.id.userAge)
        TextInputEditText mEdtAge;

        // The watchers the row's fields carry, so a rebind can take them off
        CustomTextWatcher firstNameWatcher, lastNameWatcher, ageWatcher;

        /**
         * This fills the annotated fields through the row's ViewBinding class, so every field
         * above is set before onBindViewHolder touches the holder.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One class serves all three fields. The id of the attached field picks which model property
     * an edit updates.
     */
    public class CustomTextWatcher implements TextWatcher {

        TextInputEditText editText;
        /**
         * This is the adapter position at bind time, used as the index into passengers.
         */
        int position;

        public CustomTextWatcher(TextInputEditText editText, int position) {
            this.editText = editText;
            this.position = position;
        }

        /**
         * Only the final text matters, so this and onTextChanged do nothing.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A field whose id is none of these three stores nothing.
            switch (editText.getId()) {
                case R.id.userFirstName:
                    // The text is trimmed before storing, so "  Ann " is saved as "Ann".
                    passengers.get(position).setFirstName(editable.toString().trim());
                    break;

                case R.id.userLastName:
                    passengers.get(position).setLastName(editable.toString().trim());
                    break;

                case R.id.userAge:
                    // An empty age field leaves the stored age unchanged; text that is not a whole
                    // number (spaces, a lone minus, too many digits) stores 0, which the form's
                    // check asks to be entered.
                    if (editable.toString().length() > 0) {
                        try {
                            // The text is trimmed before parsing, so " 42 " stores 42, while "  "
                            // trims to an empty string, fails to parse and stores 0.
                            passengers.get(position).setAge(Integer.parseInt(editable.toString().trim()));
                        } catch (NumberFormatException e) {
                            passengers.get(position).setAge(0);
                        }
                    }
                    break;
            }
        }
    }

}
