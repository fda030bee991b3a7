/*
 * Shows the cart's products, lets the user change quantities or remove items, and keeps a summary
 * listener updated. Each change goes through a new CartProductPresenter with this adapter as its
 * CartCountListener. When the presenter reports a CartModel, onCartCountChanged refills the list,
 * stores the total quantity in MerchandiseActivity.cartCount, notifies the listener and redraws.
 * The list passed in is changed in place, so the caller's reference sees the same contents.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.utility.Utils;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter implements CartProductPresenter.CartCountListener {

    Context context;
    List<CartProduct> cartProducts;
    /**
     * Replaced by each quantity change or removal; null until the first one.
     */
    CartProductPresenter presenter;
    UpdateSummaryListener listener;

    public CartListAdapter(Context context, List<CartProduct> cartProducts, UpdateSummaryListener listener) {
        this.context = context;
        this.cartProducts = cartProducts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart_list,
                viewGroup, false);
        return new CartListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CartListViewHolder holder = (CartListViewHolder) viewHolder;
        String itemDes = "";
        if (cartProducts.get(i).getProduct().getName() != null)
            itemDes = cartProducts.get(i).getProduct().getName();

        // The path is read from getImages().get(0).get(0), so the checks run in order: outer list
        // non-null and non-empty, then its first inner list non-empty.
        if (cartProducts.get(i).getProduct().getImages() != null && !cartProducts.get(i)
                .getProduct().getImages().isEmpty() && !cartProducts.get(i).getProduct()
                .getImages().get(0).isEmpty()) {
            // Only the first image of the first image set is loaded. With no image the placeholder
            // is shown.
            holder.ivItemPic.loadImage(context, cartProducts.get(i).getProduct()
                    .getImages().get(0).get(0).getPath(), R.drawable.ic_merchandise_placeholder);
        }
        else {
            holder.ivItemPic.loadImage(context, null, R.drawable.ic_merchandise_placeholder);
        }
        // The row amount is unit final price times quantity. A price of 250.0 with quantity 3
        // gives 750.0, shown after the Rs string and a space as "750.0".
        double itemAmt = cartProducts.get(i).getProduct().getFinalPrice() * cartProducts.get(i)
                .getQuantity();
        holder.tvItemAmt.setText(context.getResources().getString(R.string.Rs) + " " + itemAmt);
        // The show_points resource chooses between two outcomes. Either the points text is
        // computed from the row amount with a burn ratio looked up for a fixed id, or the points
        // text and its divider are hidden.
        if (context.getResources().getBoolean(R.bool.show_points)) {
            holder.tvItemPoint.setText(Utils.formatDecimal(itemAmt, Utils.getBurnRatio(
                    "825362de-db45-11e7-960e-00155dc90735")) + " " + context.getString(R.string.pts));
        }
        else {
            holder.divider.setVisibility(View.GONE);
            holder.tvItemPoint.setVisibility(View.GONE);
        }

        holder.tvItemDes.setText(itemDes);

        holder.tvQuantity.setText(cartProducts.get(i).getQuantity() + "");
        // Products in one fixed category get no quantity controls. Visibility is set both ways
        // because rows are recycled.
        if (cartProducts.get(i).getProduct().getCategoryId().equalsIgnoreCase(
                "78e9a098-25ac-465b-b85d-f976555ae93d")) {
            holder.llQuantity.setVisibility(View.GONE);
        }
        else {
            holder.llQuantity.setVisibility(View.VISIBLE);
        }
        holder.btnPlus.setOnClickListener(v -> increaseQuantity(i, v));
        holder.btnMinus.setOnClickListener(v -> decreaseQuantity(i, v));
        holder.tvItemRemove.setOnClickListener(v -> confirmRemove(i, v));

        // This runs once per bound row, each time with the whole list.
        listener.onSummaryUpdated(cartProducts);
    }

    /**
     * Quantity may rise to at most 9; from 9 the new value is 10 and only a toast is shown. The
     * local model is updated before the request. The row text refreshes only when
     * onCartCountChanged redraws.
     */
    private void increaseQuantity(int i, View v) {
        CartProduct cartProduct = cartProducts.get(i);
        if (cartProduct != null) {
            int updatedQuantity = cartProducts.get(i).getQuantity() + 1;
            if (updatedQuantity < 10) {
                cartProduct.setQuantity(updatedQuantity);
                presenter = new CartProductPresenter(context, this);
                presenter.updateCartItem(updatedQuantity, cartProduct.getId());
            }
            else {
                Utils.showToast(context, "Cannot add more than 9 items !!", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Quantity cannot fall below 1; from 1 the new value is 0 and only a toast is shown.
     */
    private void decreaseQuantity(int i, View v) {
        CartProduct cartProduct = cartProducts.get(i);
        if (cartProduct != null) {
            int updatedQuantity = cartProducts.get(i).getQuantity() - 1;
            if (updatedQuantity == 0) {
                Utils.showToast(context, "Minimum quantity must be 1 !!", Toast.LENGTH_SHORT);
            }
            else if (updatedQuantity < 10) {
                cartProduct.setQuantity(updatedQuantity);
                presenter = new CartProductPresenter(context, this);
                presenter.updateCartItem(updatedQuantity, cartProduct.getId());
            }
            else {
                Utils.showToast(context, "Cannot add more than 9 items !!", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Both outside taps and back are disabled, so the sheet closes only through its two buttons.
     * Yes removes the item and Cancel just dismisses.
     */
    private void confirmRemove(int i, View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View sheetView = View.inflate(context, R.layout.remove_item_layout, null);
        TextView tvTitle, tvMessage, tvBtn1, tvBtn2;
        tvTitle = sheetView.findViewById(R.id.tvTitle);
        tvMessage = sheetView.findViewById(R.id.tvMessage);
        tvBtn1 = sheetView.findViewById(R.id.tvBtn1);
        tvBtn2 = sheetView.findViewById(R.id.tvBtn2);

        tvTitle.setText(R.string.remove_item_title);
        tvMessage.setText(R.string.remove_item_msg);
        tvBtn2.setText(R.string.cancel_btn_txt);
        tvBtn1.setText(R.string.yes_btn_txt);

        dialog.setContentView(sheetView);

        tvBtn2.setOnClickListener(v -> dismissDialog(dialog, v));
        tvBtn1.setOnClickListener(v -> removeItem(i, dialog, v));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private static void dismissDialog(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The list is not changed here; rows change only when onCartCountChanged receives the
     * presenter's reply.
     */
    private void removeItem(int i, BottomSheetDialog dialog, View v) {
        presenter = new CartProductPresenter(context, this);
        presenter.removeCartProduct(cartProducts.get(i).getId());
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return cartProducts == null ? 0 : cartProducts.size();
    }

    @Override
    public final void onCartCountChanged(CartModel cartModel) {
        // A reply with null products leaves the current rows as they are.
        if (cartModel.getCartProducts() != null) {
            if (cartProducts.size() > 0)
                cartProducts.clear();
            cartProducts.addAll(cartModel.getCartProducts());
            int quantity = Utils.totalQuantity(cartProducts);
            MerchandiseActivity.cartCount = quantity;
            listener.onSummaryUpdated(cartProducts);
            notifyDataSetChanged();
        }
    }

    public class CartListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivItemPic)
        CustomImageView ivItemPic;

        @BindView(R.id.tvItemDes)
        TextView tvItemDes;

        @BindView(R.id.tvItemAmt)
        TextView tvItemAmt;

        @BindView(R.id.divider)
        View divider;

        @BindView(R.id.tvItemPoint)
        TextView tvItemPoint;

        @BindView(R.id.tvItemRemove)
        TextView tvItemRemove;

        @BindView(R.id.tvQuantity)
        TextView tvQuantity;

        @BindView(R.id.btnMinus)
        Button btnMinus;

        @BindView(R.id.btnPlus)
        Button btnPlus;

        @BindView(R.id.llQuantity)
        ViewGroup llQuantity;

        public CartListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface UpdateSummaryListener {
        void onSummaryUpdated(List<CartProduct> productList);
    }
}
