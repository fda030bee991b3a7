/*
 * Sends cart requests to the merchandise API and routes every reply through one callback class.
 * Each public method builds a request with the same base URL, module headers and a
 * CommonJsonObjModel<CartModel> response type. It then hands the request to the shared
 * NetworkService along with a new AddToCart. That callback reads the stored context and listener,
 * so both must stay valid until replies arrive.
 */
package com.talletor.merchandise.commonapi;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartUpdateRequest;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

/**
 * Loads, updates and removes cart items, and reports each successful cart response to the listener while
 * keeping the session's stored cart count in step.
 */
public class CartProductPresenter {

    /**
     * Must be an AppCompatActivity, because every request method casts it. The callback uses it
     * for toasts and does nothing when it is null.
     */
    public Context context;
    /**
     * Called without a null check, so it must be non-null by the time a reply succeeds.
     */
    CartCountListener cartCountListener;

    public interface CartCountListener {
        void onCartCountChanged(CartModel cartModel);
    }

    public CartProductPresenter(Context context, CartCountListener cartCountListener) {
        this.context = context;
        this.cartCountListener = cartCountListener;
    }

    /**
     * The flag goes straight to NetworkService.get as its third argument, while update and remove
     * always pass true.
     */
    public final void loadCart(Boolean visibility) {
        Request<CommonJsonObjModel<CartModel>> cartRequest = new Request<>();
        cartRequest.setmActivityContext((AppCompatActivity) context);
        cartRequest.setBaseUrl("https://shop-api.example/V2/merchandise/");
        cartRequest.setUrl("cart");
        cartRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        cartRequest.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
        });
        NetworkService.getInstance().get(cartRequest, new AddToCart(), visibility);
    }


    /**
     * The item id and its new quantity travel on the CartUpdateRequest object and are sent with
     * PUT, not placed in the path.
     */
    public final void updateCartItem(int quantity, String id) {
        CartUpdateRequest cartUpdateRequest = new CartUpdateRequest();
        cartUpdateRequest.setBaseUrl("https://shop-api.example/V2/merchandise/");
        cartUpdateRequest.setId(id);
        CartUpdateRequest.setmActivityContext((AppCompatActivity) context);
        cartUpdateRequest.setQuantity(quantity);
        cartUpdateRequest.setUrl("cart");
        cartUpdateRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        cartUpdateRequest.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
        });
        NetworkService.getInstance().put(cartUpdateRequest, new AddToCart(), true);

    }

    public final void removeCartProduct(String id) {
        Request<CommonJsonObjModel<CartModel>> cartRequest = new Request<>();
        Request.setmActivityContext((AppCompatActivity) context);
        cartRequest.setBaseUrl("https://shop-api.example/V2/merchandise/");
        // The item id goes into the path, so removing id 42 sends DELETE to cart/42.
        cartRequest.setUrl("cart/" + id);
        cartRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        cartRequest.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
        });
        NetworkService.getInstance().delete(cartRequest, new AddToCart(), true);
    }


    /**
     * Shared by loadCart, updateCartItem and removeCartProduct, so their responses update the listener and the saved
     * count the same way.
     */
    public class AddToCart implements RetrofitListener {

        @Override
        public final void onSuccess(CommonJsonObjModel model) {
            // Shows only the server message; the listener and the saved count change only in
            // onResult.
            Utils.showToast(context, model.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onResult(Object o) {
            // This unchecked cast holds only because every request here sets the same response
            // type.
            CommonJsonObjModel<CartModel> model = (CommonJsonObjModel<CartModel>) o;
            // A null reply or a cleared context ends quietly. A failed reply, or one without data,
            // shows the server message and leaves the listener and the saved count alone.
            if (model != null && context != null) {
                if (model.isSuccess() && model.getData() != null) {
                    cartCountListener.onCartCountChanged(model.getData());
                    // The saved count is computed by Utils.totalQuantity from the cart's product
                    // list, after the listener has already seen the new cart.
                    SessionManager.getInstance().saveCartCount(Utils.totalQuantity(model.getData().getCartProducts()));
                }
                else
                    Utils.showToast(context, model.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            // Request failures end with a toast, and the listener and saved count keep their last
            // values.
            Utils.showToast(context, error.getMessage(), Toast.LENGTH_SHORT);
        }
    }

}
