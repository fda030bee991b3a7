/*
 * Shows saved addresses as rows with a radio button and reports selection and removal to an
 * AddressClickListener. The selected row is not stored in the adapter but in the static
 * ShoppingCartFragment.selectedAddressIndex. onBindViewHolder reads that index to check a radio,
 * and the click handlers write it before redrawing all rows. On removal the adapter only passes
 * the row position to the listener and does not change addresses itself.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.merchandise.fragments.ShoppingCartFragment;
import com.talletor.merchandise.models.AddressModel;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter {

    Context context;
    List<AddressModel> addresses;
    AddressClickListener listener;

    public AddressListAdapter(Context context, List<AddressModel> addresses, AddressClickListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_address_list,
                viewGroup, false);
        return new AddressListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AddressListViewHolder holder = (AddressListViewHolder) viewHolder;

        if (!TextUtils.isEmpty(addresses.get(i).getFullName()))
            holder.tvUserName.setText(addresses.get(i).getFullName());

        // Parts are appended only when non-empty, each with its own separator. With address1 "A",
        // address2 "B", no state, city "C" and pincode "100", the text is "A B, C, 100". With no
        // pincode it ends in ", ".
        String addressText = "";

        if (!TextUtils.isEmpty(addresses.get(i).getAddress1()))
            addressText += addresses.get(i).getAddress1() + " ";

        if (!TextUtils.isEmpty(addresses.get(i).getAddress2()))
            addressText += addresses.get(i).getAddress2() + ", ";

        if (!TextUtils.isEmpty(addresses.get(i).getState()))
            addressText += addresses.get(i).getState() + ", ";

        if (!TextUtils.isEmpty(addresses.get(i).getCity()))
            addressText += addresses.get(i).getCity() + ", ";

        if (!TextUtils.isEmpty(addresses.get(i).getPincode()))
            addressText += addresses.get(i).getPincode();

        holder.tvUserAddress.setText(addressText);

        holder.itemView.setOnClickListener(v -> onItemClick(i, v));
        // The radio state is recomputed from the shared index on every bind, so a recycled row
        // cannot keep a stale check.
        holder.rdSelect.setChecked(ShoppingCartFragment.selectedAddressIndex == i);
        holder.rdSelect.setOnClickListener(v -> onRadioClick(i, v));
        holder.tvAddRemove.setOnClickListener(v -> onRemoveClick(i, v));
    }

    /**
     * A tap on the row and a tap on its radio do the same thing. The position is stored as
     * selected and every row is redrawn so the old radio unchecks. Only then does the listener get
     * the address.
     */
    private void onItemClick(int i, View v) {
        ShoppingCartFragment.selectedAddressIndex = i;
        notifyDataSetChanged();
        listener.selectAddress(addresses.get(i));
    }

    private void onRadioClick(int i, View v) {
        ShoppingCartFragment.selectedAddressIndex = i;
        notifyDataSetChanged();
        listener.selectAddress(addresses.get(i));
    }

    private void onRemoveClick(int i, View v) {
        listener.removeAddress(i);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty one instead of failing.
        return addresses == null ? 0 : addresses.size();
    }

    public class AddressListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvUserName)
        TextView tvUserName;

        @BindView(R.id.tvUserAddress)
        TextView tvUserAddress;

        @BindView(R.id.tvAddRemove)
        TextView tvAddRemove;

        @BindView(R.id.rdSelect)
        RadioButton rdSelect;

        public AddressListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddressClickListener {
        void selectAddress(AddressModel address);

        void removeAddress(int i);
    }
}
