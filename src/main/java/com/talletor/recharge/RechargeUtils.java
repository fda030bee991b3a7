/*
 * Shows a bottom sheet that lists either operators or regions and passes the picked item to the
 * caller's listener. showSelectionDialog builds the dialog, stores it in the static field, and
 * fills a RecyclerView through OperatorListAdapter. Both the close icon and a row tap dismiss the
 * dialog through that same static field. The operator list wins whenever it is non-null, in the
 * title as well as in the adapter, so callers pass null for the list they don't want.
 */
package com.talletor.recharge;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.recharge.adapter.OperatorListAdapter;
import com.talletor.recharge.interfaces.OperatorClickListener;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

import java.util.List;

public class RechargeUtils {

    /**
     * Holds only the most recently built dialog, because each call replaces it. dismissDialog and
     * the row callback act on whatever it holds at click time.
     */
    public static BottomSheetDialog bottomSheetDialog;

    public static void showSelectionDialog(Context context, List<OperatorListModel> operators,
                                           List<RegionListModel> region, OperatorClickListener listener) {

        // A null context returns before anything is built, so the static field keeps its previous
        // dialog.
        if (context == null) return;

        bottomSheetDialog = new BottomSheetDialog(context);
        // With cancel turned off, back press and an outside touch don't close the sheet; only the
        // close icon or a row pick does.
        bottomSheetDialog.setCancelable(false);

        View view = View.inflate(context, R.layout.layout_info_dialog, null);
        bottomSheetDialog.setContentView(view);

        ConstraintLayout bottomSheet = view.findViewById(R.id.bottomSheet);
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        CustomImageView ivClose = view.findViewById(R.id.ivClose);
        CustomTextView tvTitle = view.findViewById(R.id.tvTitle);

        // Follows the same rule as OperatorListAdapter: if operators is non-null, the operator
        // title is shown even when regions is also given.
        if(operators!=null) {
            tvTitle.setText(context.getResources().getString(R.string.select_operator));
        }
        else {
            tvTitle.setText(context.getResources().getString(R.string.select_region));
        }
        ivClose.setOnClickListener(RechargeUtils::dismissDialog);

        sheetBehavior.setHideable(false);
        // Whenever a drag starts, the sheet snaps back to expanded, so the user can neither pull
        // it down nor collapse it.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior.setHideable(false);
                    sheetBehavior.setSkipCollapsed(true);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewOperatorList);

        OperatorListAdapter operatorListAdapter = new OperatorListAdapter(context, operators, region, new OperatorClickListener() {
            @Override
            public void onOperatorListClick(OperatorListModel operatorListModel, RegionListModel regionListModel) {

                // Forwards exactly one non-null model to the caller. If both arrive null, the
                // sheet stays open and nothing is forwarded.
                if (operatorListModel != null) {
                    bottomSheetDialog.dismiss();
                    listener.onOperatorListClick(operatorListModel, null);
                } else if (regionListModel != null) {
                    bottomSheetDialog.dismiss();
                    listener.onOperatorListClick(null, regionListModel);
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(operatorListAdapter);
        bottomSheetDialog.show();
    }

    /**
     * Target of the method reference on the close icon; the view argument is ignored.
     */
    private static void dismissDialog(View view) {
         bottomSheetDialog.dismiss();
    }
}
