/*
 * Loads gift card products over GET and reports them to an EgvProductListener. loadProducts asks
 * for the full product list and expects an array envelope. loadProductsByCategory asks for one
 * category, expects an object envelope and forwards that category's product list. Each request
 * gets its own response class. Both response classes turn a failed call, a false success flag,
 * null or empty data, or a null context into onEmpty, so a listener sees errors and empty results
 * the same way.
 */
package com.talletor.common.apimanagers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.egiftcard.models.EgvCategoryModel;
import com.talletor.egiftcard.models.EgvProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.List;

public class EgvProductPresenter {

    Context context;

    EgvProductListener listener;

    /**
     * The constructor only stores the context and listener, and nothing is fetched until one of
     * the load methods is called. The context must be an AppCompatActivity because each load casts
     * it for Request.setmActivityContext.
     */
    public EgvProductPresenter(Context context, EgvProductListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadProducts() {
        Request request = new Request();
        Request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://egvb9.api.example/V2/");
        request.setUrl("GiftCard/Products");
        request.setHeaders(ModuleHeaderGenerator.getGiftCardHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<EgvProductModel>>() {
        });
        NetworkService.getInstance().get(request, new ProductsListResponse(), false);
    }

    public void loadProductsByCategory(String id) {
        Request request = new Request();
        Request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://egvb9.api.example/V2/");
        // The id becomes the last path segment, so id 42 gives the relative URL
        // GiftCard/Categories/42.
        request.setUrl("GiftCard/Categories" + "/" + id);
        request.setHeaders(ModuleHeaderGenerator.getGiftCardHeaders());
        // Unlike loadProducts, this call expects a single-object envelope, which matches the cast
        // to EgvCategoryModel in ProductsListByCategoryResponse.
        request.setResponseType(new TypeToken<CommonJsonObjModel<EgvCategoryModel>>() {
        });
        NetworkService.getInstance().get(request, new ProductsListByCategoryResponse(), false);
    }

    class ProductsListByCategoryResponse implements RetrofitListener {

        @Override
        public void onResult(Object object) {
            CommonJsonObjModel model = (CommonJsonObjModel) object;
            if (model != null && context != null && model.isSuccess()) {
                // The products are unwrapped from the category, and a category with a null or
                // empty product list is reported through onEmpty, like a failure.
                if (model.getData() != null && ((EgvCategoryModel) model.getData()).getProducts() != null && !((EgvCategoryModel) model.getData()).getProducts().isEmpty()) {
                    listener.onProductsLoaded(((EgvCategoryModel) model.getData()).getProducts());
                    return;
                }
            }

            listener.onEmpty();
        }

        @Override
        public void onSuccess(CommonJsonObjModel auth) {
            listener.onEmpty();
        }

        @Override
        public void onFailure(RetrofitException error) {
            listener.onEmpty();
        }
    }

    class ProductsListResponse implements RetrofitListener {

        @Override
        public void onResult(Object object) {
            // Here the envelope's data is already the product list, so it is passed on without
            // unwrapping.
            CommonJsonArrayModel model = (CommonJsonArrayModel) object;
            if (model != null && context != null && model.isSuccess()) {
                if (model.getData() != null && !model.getData().isEmpty()) {
                    listener.onProductsLoaded(model.getData());
                    return;
                }
            }

            listener.onEmpty();
        }

        @Override
        public void onSuccess(CommonJsonObjModel auth) {
            listener.onEmpty();
        }

        @Override
        public void onFailure(RetrofitException error) {
            listener.onEmpty();
        }
    }

    public interface EgvProductListener {
        void onProductsLoaded(List<EgvProductModel> list);

        void onEmpty();
    }
}
