/*
 * Shows a bottom sheet with three sort choices. onCreateView inflates the sheet layout and binds
 * the three options. Each option's click handler reports a sort code to the listener given at
 * construction and then closes the sheet. The codes are 0 for tvPriceAsc, 1 for tvPriceDes and 2
 * for tvDiscountDes; a receiver that switches on these ints must change along with them.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SortDialogFragment extends BottomSheetDialogFragment {

    /**
     * Null when the sheet is built through the no-argument constructor; each handler checks it
     * before calling.
     */
    private SortDialogListener sortListener;

    @BindView(R.id.tvPriceAsc)
    TextView tvPriceAsc;

    @BindView(R.id.tvPriceDes)
    TextView tvPriceDes;

    @BindView(R.id.tvDiscountDes)
    TextView tvDiscountDes;

    public SortDialogFragment() {
    }

    /**
     * A sheet the system rebuilds has no sortListener; its options then only close it.
     */
    public SortDialogFragment(SortDialogListener sortListener) {
        this.sortListener = sortListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sort_bottomsheet_layout, container, false);
        // Binding here fills the three TextView fields and wires the @OnClick methods; the
        // returned unbinder is not kept.
        ButterKnife.bind(this, view);

        return view;

    }

    @OnClick(R.id.tvPriceAsc)
    public void sortPriceAsc() {

        if (sortListener != null)
            sortListener.onSortSelected(0);
        // dismiss runs whether or not a listener was set, so every choice closes the sheet.
        dismiss();
    }

    @OnClick(R.id.tvPriceDes)
    public void sortPriceDes() {

        if (sortListener != null)
            sortListener.onSortSelected(1);
        dismiss();
    }

    @OnClick(R.id.tvDiscountDes)
    public void sortDiscountDes() {

        if (sortListener != null)
            sortListener.onSortSelected(2);
        dismiss();
    }

    /**
     * sortType is one of 0, 1 or 2, as sent by the three handlers above.
     */
    public interface SortDialogListener {
        void onSortSelected(int sortType);
    }
}
