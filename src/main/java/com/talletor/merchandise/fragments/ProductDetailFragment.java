/*
 * Shows one merchandise product and lets the user add it to the cart. onCreateView reads a product
 * id from the arguments and starts a GET for its details; the GetProductDetails listener fills the
 * price, points, shipping, discount and image views, then swaps the shimmer placeholder for the
 * content. Adding to the cart posts through a CartProductPresenter that is given this fragment as
 * its listener; onCartCountChanged then updates the shared static MerchandiseActivity.cartCount
 * and swaps the add button for a go-to-cart button. onResume reverses that swap when the shared
 * count has dropped to zero.
 */
package com.talletor.merchandise.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.member.activities.MemberActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.AddToCartRequest;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

public class ProductDetailFragment extends Fragment implements CartProductPresenter.CartCountListener {

	@BindView(R.id.tvItemName)
	TextView tvItemName;
	@BindView(R.id.tvItemDetail)
	TextView tvItemDetail;
	@BindView(R.id.tvItemPrice)
	TextView tvItemPrice;
	@BindView(R.id.divider)
	View divider;
	@BindView(R.id.tvItemPoint)
	TextView tvItemPoint;
	@BindView(R.id.tvOriginalPrice)
	TextView tvOriginalPrice;
	@BindView(R.id.tvDetailLabel)
	TextView tvDetailLabel;
	@BindView(R.id.ivItemImage)
	CustomImageView ivItemImage;
	@BindView(R.id.tvShippingPrice)
	TextView tvShippingPrice;
	@BindView(R.id.shippingLayout)
	ConstraintLayout shippingLayout;
	@BindView(R.id.tvProductDiscount)
	TextView tvProductDiscount;
	@BindView(R.id.nestedScrollView)
	NestedScrollView nestedScrollView;
	@BindView(R.id.shimmerLayout)
	ShimmerFrameLayout shimmerFrameLayout;
	@BindView(R.id.btnAddCart)
	Button btnAddCart;
	@BindView(R.id.btnGotoCart)
	Button btnGotoCart;
	/**
	 * Read from the "productId" argument; used both in the detail URL and in the add-to-cart
	 * request.
	 */
	private String productId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
		ButterKnife.bind(this, view);

		Bundle bundle = getArguments();
		if (bundle != null) {
			productId = bundle.getString("productId");
		}

		// With no argument or an empty id, no request is sent and the shimmer never starts, so the
		// views keep their layout defaults.
		if (!TextUtils.isEmpty(productId)) {
			Request request = new Request<>();
			// The activity context is set through a static setter, so it applies to the Request
			// type as a whole, not only to this request.
			Request.setmActivityContext((AppCompatActivity) getActivity());
			request.setBaseUrl("https://shop-api.example/V2/merchandise/");
			request.setUrl("Products/".concat(productId));
			request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
			// The TypeToken subclass keeps the full generic type, so the response can be parsed as
			// CommonJsonObjModel<ProductDetailsModel>.
			request.setResponseType(new TypeToken<CommonJsonObjModel<ProductDetailsModel>>() {
			});
			NetworkService.getInstance().get(request, new GetProductDetails(), false);
			shimmerFrameLayout.startShimmer();
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null) {
			((MerchandiseActivity) getActivity()).hideSearchIcon();
			((MerchandiseActivity) getActivity()).showCartCount(MerchandiseActivity.cartCount);
			// Handles a cart emptied elsewhere while this screen was in the back stack: count 0
			// with the go-to-cart button showing puts the add button back.
			if (MerchandiseActivity.cartCount == 0 && btnGotoCart.getVisibility() == View.VISIBLE) {
				btnGotoCart.setVisibility(View.GONE);
				btnAddCart.setVisibility(View.VISIBLE);
			}
		}
	}

	@OnClick(R.id.btnAddCart)
	public void addToCart() {
		if (getActivity() != null) {
			getContext();
			// Only logged-in users get a request; others see the login message and are sent to
			// MemberActivity, while this fragment stays in place.
			if (Utils.isLoggedIn()) {
				CartProductPresenter cartProductPresenter = new CartProductPresenter(getActivity(), this);
				AddToCartRequest request = new AddToCartRequest();
				request.setBaseUrl("https://shop-api.example/V2/merchandise/");
				request.setProductId(productId);
				// Uses the presenter's context, which is the activity passed to the presenter on
				// the line above.
				AddToCartRequest.setmActivityContext((AppCompatActivity) cartProductPresenter.context);
				// Each tap adds exactly one unit of this product.
				request.setQuantity(1);
				request.setUrl("cart");
				request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
				request.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
				});
				// The presenter's AddToCart inner listener handles the response; this fragment is
				// notified through onCartCountChanged.
				NetworkService.getInstance().post(request, cartProductPresenter.new AddToCart(), true);
			} else {
				Utils.showToast(getContext(), getString(R.string.login_msg), Toast.LENGTH_SHORT);
				startActivity(new Intent(getActivity(), MemberActivity.class));
			}
		}
	}

	@OnClick(R.id.btnGotoCart)
	public void gotoCart() {
		if (getActivity() != null)
			((MerchandiseActivity) getActivity()).addFragment(new ShoppingCartFragment(), R.id.fragmentContainer, true);
	}

	/**
	 * Called with the updated cart. The shared count becomes Utils.totalQuantity of its products,
	 * and the activity's badge is refreshed from that value. After a success toast, the add button
	 * is hidden and the go-to-cart button is shown.
	 */
	@Override
	public final void onCartCountChanged(CartModel cartModel) {
		if (getActivity() != null) {
			MerchandiseActivity.cartCount = Utils.totalQuantity(cartModel.getCartProducts());
			((MerchandiseActivity) getActivity()).showCartCount(MerchandiseActivity.cartCount);
			Utils.showToast(getContext(), getString(R.string.add_cart_msg), Toast.LENGTH_SHORT);
			btnAddCart.setVisibility(View.GONE);
			btnGotoCart.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Inner class, so its callbacks use the fragment's views and context directly.
	 */
	class GetProductDetails implements RetrofitListener {

		@Override
		public final void onSuccess(CommonJsonObjModel data) {
			Utils.showToast(getContext(), data.getMessage(), Toast.LENGTH_SHORT);
		}

		@Override
		public final void onResult(Object result) {
			// The raw result is cast to the type given by the TypeToken in onCreateView. A null
			// result or a detached fragment is ignored without any message.
			CommonJsonObjModel<ProductDetailsModel> models = (CommonJsonObjModel<ProductDetailsModel>) result;
			if (models != null && getActivity() != null) {
				if (models.isSuccess() && models.getData() != null) {
					ProductDetailsModel productDetails = models.getData();

					if (getActivity() != null) {
						// Only the first image of the first group is used. The check covers the
						// outer list and the first group.
						if (productDetails.getImages() != null && !productDetails.getImages().isEmpty() && productDetails.getImages().get(0) != null && !productDetails.getImages().get(0).isEmpty() && !TextUtils.isEmpty(productDetails.getImages().get(0).get(0).getPath())) {
                            ivItemImage.loadImage(getActivity(), productDetails.getImages().get(0).get(0).getPath(), R.drawable.ic_merchandise_placeholder);
                        }
						tvItemName.setText(productDetails.getName());
						// The label text is fixed here rather than taken from a string resource.
						tvDetailLabel.setText("Product Details");
						// Inter-word justification exists only from API 26 (O); older devices keep
						// the default alignment.
						if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							tvItemDetail.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
						}
						tvItemDetail.setText(Utils.fromHtml(productDetails.getFullDesc()));

						// The offer price is the price shown and the basis for points. The retail
						// price is shown only when it is higher.
						double price = productDetails.getOfferPrice();
						double originalPrice = productDetails.getMaxRetailPrice();
						// A double joined to a string prints with at least one decimal, so an
						// offer price of 450 shows as "450.0" after the currency string.
						tvItemPrice.setText(getString(R.string.Rs) + " " + price);

						if (getActivity().getResources().getBoolean(R.bool.show_points)) {
							// The points shown are the offer price passed with a burn ratio to
							// Utils.divideRoundDown; the show_points flag decides whether the
							// points view and its divider appear at all.
							tvItemPoint.setText(Utils.divideRoundDown(price, Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735")) + " " + getString(R.string.pts));
						} else {
							divider.setVisibility(View.GONE);
							tvItemPoint.setVisibility(View.GONE);
						}

						// Example: offer 450.0 and retail 500.0 shows the retail price struck
						// through; equal prices hide it.
						if (price < originalPrice) {
							if (tvOriginalPrice.getVisibility() == View.GONE) {
								tvOriginalPrice.setVisibility(View.VISIBLE);
							}
							tvOriginalPrice.setText(getString(R.string.Rs) + " " + originalPrice);
							// ORs in the strike-through flag and keeps the other paint flags
							// already set.
							tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						} else {
							tvOriginalPrice.setVisibility(View.GONE);
						}

						double shippingPrice = productDetails.getShippingPrice();
						// An exact zero hides the whole shipping row; any other value, negative
						// included, is shown.
						if (shippingPrice != 0) {
							if (shippingLayout.getVisibility() == View.GONE) {
								shippingLayout.setVisibility(View.VISIBLE);
							}
							tvShippingPrice.setText(getString(R.string.Rs) + " " + shippingPrice);
						} else {
							shippingLayout.setVisibility(View.GONE);
						}
						if (productDetails.getDiscount() > 0) {
							if (tvProductDiscount.getVisibility() == View.INVISIBLE) {
								tvProductDiscount.setVisibility(View.VISIBLE);
							}
							// Math.round rounds half up, so a discount of 12.6 shows as "13% OFF"
							// and 12.4 as "12% OFF".
							tvProductDiscount.setText(Math.round(productDetails.getDiscount()) + "% OFF");
						} else {
							// INVISIBLE rather than GONE, so the badge still takes its space in
							// the layout.
							tvProductDiscount.setVisibility(View.INVISIBLE);
						}
					}

					// Reached only on a successful response with data; on any other outcome the
					// shimmer keeps running and the content stays hidden.
					shimmerFrameLayout.stopShimmer();
					shimmerFrameLayout.setVisibility(View.GONE);
					nestedScrollView.setVisibility(View.VISIBLE);
					btnAddCart.setVisibility(View.VISIBLE);

				} else {
					// Shown when the server reports failure or sends no data; the message comes
					// from the response body.
					Utils.showToast(getContext(), models.getMessage(), Toast.LENGTH_SHORT);
				}
			}
		}

		@Override
		public final void onFailure(RetrofitException error) {
			// Network or parse errors only produce a toast; the request is not retried.
			Utils.showToast(getContext(), error.getMessage(), Toast.LENGTH_SHORT);
		}
	}
}
