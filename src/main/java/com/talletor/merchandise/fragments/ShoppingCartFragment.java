/*
 * Shows the merchandise cart, totals its prices, lets the user choose and manage a delivery
 * address, and starts checkout and payment. Loading the cart in onCreateView leads to
 * onCartCountChanged, which fills the list. When the cart holds items, that callback also fetches
 * saved addresses, sets up the terms link and reveals the summary. The cart adapter calls
 * onSummaryUpdated to recompute totals. Address picking runs through a bottom sheet whose adapter
 * calls back into selectAddress or removeAddress, and the address editor reports back through
 * onAddressesChanged. Checkout posts the selected address id, and its response builds payment
 * details from the shown contact fields, the computed total and the product names.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.AddressListAdapter;
import com.talletor.merchandise.adapters.CartListAdapter;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.merchandise.models.CheckoutRequest;
import com.talletor.merchandise.models.CheckoutResponse;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is the listener for the cart adapter, the address adapter, the cart presenter and
 * the address editor, so all of their callbacks write into the same fields below.
 */
public class ShoppingCartFragment extends BaseFragment implements AddressListAdapter.AddressClickListener,
        CartListAdapter.UpdateSummaryListener, CartProductPresenter.CartCountListener,
        AddressDetailFragment.AddressChangeListener {
    /**
     * The same list object is handed to CartListAdapter, so it is cleared and refilled in place
     * rather than replaced, to keep the adapter's reference current.
     */
    private List<CartProduct> cartProducts = new ArrayList<>();
    /**
     * The address fetch swaps in the server's list object, while onAddressesChanged refills the
     * current one in place; the bottom sheet adapter gets whichever list is current when the sheet
     * opens.
     */
    private List<AddressModel> addressList = new ArrayList<>();
    private CartListAdapter cartListAdapter;
    private AddressListAdapter addressListAdapter;

    /**
     * Static, so it is shared by every instance of this fragment; it is reset to 0 whenever a
     * fresh list arrives, and here it only drives the bottom sheet's scroll position.
     */
    public static int selectedAddressIndex;

    /**
     * Null until an address list with at least one entry arrives or the user picks one; checkout
     * and the edit screen both read it.
     */
    private AddressModel selectedAddress;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rvCartList)
    RecyclerView rvCartList;
    @BindView(R.id.cvReceipt)
    CardView cvReceipt;
    @BindView(R.id.llFilledAddress)
    ViewGroup llFilledAddress;
    @BindView(R.id.cvSummary)
    CardView cvSummary;
    @BindView(R.id.tvAddAddress)
    TextView tvAddAddress;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhoneValue)
    TextView tvPhoneValue;
    @BindView(R.id.tvEmailValue)
    TextView tvEmailValue;
    @BindView(R.id.tvAddressValue)
    TextView tvAddressValue;
    @BindView(R.id.tvOfferPrice)
    TextView tvOfferPrice;
    @BindView(R.id.tvRealPrice)
    TextView tvRealPrice;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvShipPrice)
    TextView tvShippingPrice;
    @BindView(R.id.btnCheckout)
    Button btnCheckout;
    @BindView(R.id.tvTnC)
    TextView tvTnC;
    @BindView(R.id.cbTnC)
    CheckBox cbTnC;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.tvReceiptDetails)
    TextView tvReceiptDetails;
    @BindView(R.id.div1)
    View divider;
    @BindView(R.id.llTnC)
    ViewGroup llTnC;
    @BindView(R.id.clDiscountPrice)
    ViewGroup clDiscountPrice;

    /**
     * A new dialog is created each time the sheet is opened, and every dismiss call here acts on
     * the most recently created one.
     */
    private BottomSheetDialog addressBottomSheet;

    /**
     * Sum of final price times quantity from the last onSummaryUpdated call; checkout sends this
     * figure as the payment amount.
     */
    private double totalAmount;

    public ShoppingCartFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        // Binding must run before the adapter setup, because rvCartList is one of the bound
        // fields.
        ButterKnife.bind(this, view);
        cartListAdapter = new CartListAdapter(getContext(), cartProducts, this);
        rvCartList.setAdapter(cartListAdapter);
        if (getActivity() != null) {
            // The loaded cart comes back through onCartCountChanged; when the fragment is
            // detached, nothing is requested.
            new CartProductPresenter(getActivity(), this).loadCart(true);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host activity to be MerchandiseActivity; the toolbar cart and
        // search icons are hidden while the cart itself is on screen.
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).hideCart();
            ((MerchandiseActivity) getActivity()).hideSearchIcon();
        }
    }

    @Override
    public final void onCartCountChanged(CartModel cartModel) {
        // A null product list or a detached fragment leaves the screen unchanged.
        if (cartModel.getCartProducts() != null && getActivity() != null) {
            if (cartProducts.size() > 0) {
                cartProducts.clear();
            }
            cartProducts.addAll(cartModel.getCartProducts());
            cartListAdapter.notifyDataSetChanged();
            // The quantity total goes into the activity's static cartCount. Only a positive count
            // goes on to fetch addresses and show the checkout views.
            MerchandiseActivity.cartCount = Utils.totalQuantity(cartModel.getCartProducts());
            if (MerchandiseActivity.cartCount > 0) {
                // Contact fields start with the session's email and mobile number;
                // showSelectedAddress later replaces each one whose address value is non-empty.
                tvEmailValue.setText(SessionManager.getInstance().getApplicationData().getEmailId());
                tvPhoneValue.setText(SessionManager.getInstance().getApplicationData().getMobileNumber());

                Request<CommonJsonArrayModel<AddressModel>> request = new Request<>();
                Request.setmActivityContext((AppCompatActivity) getActivity());
                request.setBaseUrl("https://api.example/V2/merchandise/");
                request.setUrl("Address");
                request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
                request.setResponseType(new TypeToken<CommonJsonArrayModel<AddressModel>>() {
                });
                // The response is handled by GetAddress, which selects the first returned address
                // or shows the add-address prompt.
                NetworkService.getInstance().get(request, new GetAddress(), true);

                String text = getString(R.string.merchandise_tnc_txt);
                SpannableString spannableString = new SpannableString(text);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Clicking the linked part opens the terms page in a web dialog.
                        WebDialogFragment.showWebDialog(getFragmentManager(), getString(R.string.merchandise_tnc),
                                null, getString(R.string.text_terms_condition));
                    }
                };
                // The last 18 characters of the text act as the terms link
                spannableString.setSpan(clickableSpan, text.length() - 18, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTnC.setText(spannableString);
                // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
                tvTnC.setMovementMethod(LinkMovementMethod.getInstance());

                cvSummary.setVisibility(View.VISIBLE);
                btnCheckout.setVisibility(View.VISIBLE);
                cvReceipt.setVisibility(View.VISIBLE);
                llTnC.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onSummaryUpdated(List<CartProduct> data) {
        // Reset first, so each call rebuilds the total from the given list instead of adding to
        // the previous one.
        totalAmount = 0;
        // An emptied cart hides every summary and checkout view, then leaves the screen through
        // the activity's back handling.
        if (data.isEmpty()) {
            tvSummary.setVisibility(View.GONE);
            cvSummary.setVisibility(View.GONE);
            btnCheckout.setVisibility(View.GONE);
            cvReceipt.setVisibility(View.GONE);
            llTnC.setVisibility(View.GONE);
            getActivity().onBackPressed();
        } else {
            tvSummary.setVisibility(View.VISIBLE);
            cvSummary.setVisibility(View.VISIBLE);
            btnCheckout.setVisibility(View.VISIBLE);
            cvReceipt.setVisibility(View.VISIBLE);
            llTnC.setVisibility(View.VISIBLE);
            double totalPriceMain = 0, priceMain = 0;
            double shippingPriceMain = 0;

            // For each line, four running sums are kept, each weighted by quantity; for example,
            // price 80, MRP 100, shipping 10 and quantity 2 give priceMain 160, totalPriceMain 200
            // and shippingPriceMain 20.
            for (int i = 0; i < data.size(); i++) {
                priceMain = priceMain + data.get(i).getProduct().getPrice() * data.get(i).getQuantity();
                totalPriceMain = totalPriceMain + data.get(i).getProduct().getMaxRetailPrice() * data.get(i).getQuantity();
                shippingPriceMain = shippingPriceMain + data.get(i).getProduct().getNetShippingPrice() * data.get(i).getQuantity();
                // The payable total is summed from each product's own final price, not derived
                // from the other three sums.
                totalAmount = totalAmount + data.get(i).getProduct().getFinalPrice() * data.get(i).getQuantity();
            }
            // Continuing the example, 200 + 20 - 160 gives 60. Shipping is counted inside the
            // discount that is shown.
            double specialDiscount = totalPriceMain + shippingPriceMain - priceMain;
            // Exact comparison with zero: a zero shipping sum is shown as "Free" instead of an
            // amount.
            if (shippingPriceMain == 0)
                tvShippingPrice.setText("Free");
            else
                tvShippingPrice.setText(getString(R.string.Rs) + " " + shippingPriceMain);

            // When the discount is exactly zero, the discount row and its divider are hidden.
            if (specialDiscount == 0) {
                clDiscountPrice.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            } else {
                clDiscountPrice.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                tvOfferPrice.setText(getString(R.string.Rs) + " " + specialDiscount);
            }
            tvRealPrice.setText(getString(R.string.Rs) + " " + totalPriceMain);
            tvTotalPrice.setText(getString(R.string.Rs) + " " + totalAmount);
        }
    }

    /**
     * A null model leaves the views unchanged. Each part adds its own separator only when it is
     * non-empty, so address1 "12 Park St", an empty address2, state "S", city "C" and pincode
     * "560001" give "12 Park St S, C - 560001".
     */
    public final void showSelectedAddress(AddressModel model) {
        if (model != null) {
            String address = "";
            if (!TextUtils.isEmpty(model.getAddress1())) {
                address += model.getAddress1() + " ";
            }
            if (!TextUtils.isEmpty(model.getAddress2())) {
                address += model.getAddress2() + ", ";
            }
            if (!TextUtils.isEmpty(model.getState())) {
                address += model.getState() + ", ";
            }
            if (!TextUtils.isEmpty(model.getCity())) {
                address += model.getCity() + " - ";
            }
            if (!TextUtils.isEmpty(model.getPincode())) {
                address += model.getPincode();
            }

            tvAddressValue.setText(address);

            // Name, phone and email are overwritten only with non-empty values, so the session
            // values set earlier stay when the address lacks them.
            if (!TextUtils.isEmpty(model.getFullName()))
                tvName.setText(model.getFullName());
            if (!TextUtils.isEmpty(model.getContactNo()))
                tvPhoneValue.setText(model.getContactNo());
            if (!TextUtils.isEmpty(model.getEmail()))
                tvEmailValue.setText(model.getEmail());
        }
    }

    @OnClick(R.id.tvReceiptDetails)
    public void editAddress() {
        if (getActivity() != null) {
            AddressDetailFragment fragment = new AddressDetailFragment(this);
            Bundle bundle = new Bundle();
            // The email currently shown, possibly from the session, is copied into the selected
            // address, so the editor opens with the same email.
            if (selectedAddress != null && !TextUtils.isEmpty(tvEmailValue.getText().toString().trim())) {
                selectedAddress.setEmail(tvEmailValue.getText().toString().trim());
            }
            // Stored under "addressModel" even when selectedAddress is null; the editor then gets
            // a null parcelable.
            bundle.putParcelable("addressModel", selectedAddress);
            fragment.setArguments(bundle);
            ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
        }
    }

    @OnClick(R.id.tvAddAddress)
    public void addAddress() {
        if (getActivity() != null) {
            // No arguments are set, so the editor opens with no existing address, unlike
            // editAddress.
            AddressDetailFragment fragment = new AddressDetailFragment(this);
            ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
        }
    }

    /**
     * Reached from the address editor and from a successful delete. The list is replaced and
     * selection returns to the first entry.
     */
    @Override
    public final void onAddressesChanged(List<AddressModel> data) {
        llFilledAddress.setVisibility(View.VISIBLE);
        tvAddAddress.setVisibility(View.GONE);
        addressList.clear();
        addressList.addAll(data);
        selectedAddressIndex = 0;
        if (!addressList.isEmpty()) {
            showSelectedAddress(selectedAddress = data.get(0));

        } else {
            // With no addresses left, the sheet is closed and the screen falls back to the
            // add-address prompt with no selection.
            addressBottomSheet.dismiss();
            selectedAddress = null;
            llFilledAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tvChangeAddress)
    public void selectAddress() {
        // With no saved addresses, the sheet is skipped and the add-address editor opens directly.
        if (addressList.size() > 0) {
            addressBottomSheet = new BottomSheetDialog(getContext());
            View sheetView = View.inflate(getContext(), R.layout.fragment_select_address, null);
            RecyclerView addressRv = sheetView.findViewById(R.id.addressList);
            Button btnAdd = sheetView.findViewById(R.id.btnNewAdd);
            CustomImageView ivClose = sheetView.findViewById(R.id.ivClose);

            addressBottomSheet.setContentView(sheetView);
            addressBottomSheet.show();

            // A fresh adapter is built for every opening, bound to the current addressList.
            addressListAdapter = new AddressListAdapter(getContext(), addressList, this);
            addressRv.setAdapter(addressListAdapter);
            addressListAdapter.notifyDataSetChanged();
            // Keep the previous entry visible above the selected one, unless it is the last
            int scrollPosition;
            // For example, with 5 addresses, index 2 scrolls to 1, index 4 (the last) scrolls to
            // 4, and index 0 stays at 0.
            if (selectedAddressIndex - 1 >= 0 && selectedAddressIndex != addressList.size() - 1)
                scrollPosition = selectedAddressIndex - 1;
            else
                scrollPosition = selectedAddressIndex;

            addressRv.scrollToPosition(scrollPosition);

            btnAdd.setOnClickListener(this::onNewAddressClick);
            ivClose.setOnClickListener(this::onCloseSheetClick);
        } else {
            addAddress();
        }
    }

    /**
     * Closes the sheet before opening the editor, so the sheet is gone when the user returns.
     */
    private void onNewAddressClick(View v) {
        addressBottomSheet.dismiss();
        addAddress();
    }

    private void onCloseSheetClick(View view) {
        addressBottomSheet.dismiss();
    }

    @Override
    public final void selectAddress(AddressModel address) {
        selectedAddress = address;
        showSelectedAddress(address);
        addressBottomSheet.dismiss();
    }

    @Override
    public final void removeAddress(int position) {
        // The position is read before the request and passed into RemoveAddress, so the callback
        // removes the same row the user tapped.
        String id = addressList.get(position).getId();

        Request<CommonJsonArrayModel<AddressModel>> request = new Request<>();
        Request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/V2/merchandise/");
        request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<AddressModel>>() {
        });
        request.setUrl("Address/" + id);

        // The delete response carries the remaining address list, which RemoveAddress applies.
        NetworkService.getInstance().delete(request, new RemoveAddress(position), false);
    }

    @OnClick(R.id.btnCheckout)
    public void gotoPayment() {
        // Checkout needs both a selected address and a non-empty address text. Failing that, the
        // add-address editor opens with a prompt.
        if (selectedAddress != null && !TextUtils.isEmpty(tvAddressValue.getText().toString().trim())) {
            // An unchecked terms box scrolls the terms row into view and shows a toast instead of
            // checking out.
            if (cbTnC.isChecked()) {

                CheckoutRequest request = new CheckoutRequest();
                CheckoutRequest.setmActivityContext((AppCompatActivity) getActivity());
                request.setBillingAddressId(selectedAddress.getId());
                // Both billing and shipping use the same selected address id.
                request.setShippingAddressId(selectedAddress.getId());
                request.setBaseUrl("https://api.example/V2/merchandise/");
                request.setUrl("Checkout");
                request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
                request.setResponseType(new TypeToken<CommonJsonObjModel<CheckoutResponse>>() {
                });

                NetworkService.getInstance().post(request, new GetCheckOut(), true);
            } else {
                nestedScrollView.scrollTo(0, llTnC.getTop());
                Utils.showToast(getContext(), getString(R.string.tnc_agree_txt), Toast.LENGTH_SHORT);
            }
        } else {
            addAddress();
            Utils.showToast(getContext(), getString(R.string.add_address_msg), Toast.LENGTH_SHORT);
        }
    }

    class GetAddress implements RetrofitListener<CommonJsonArrayModel<AddressModel>> {

        @Override
        public final void onResult(CommonJsonArrayModel<AddressModel> model) {
            // Acts only when the fragment is attached and the response succeeded with data; a
            // non-empty list selects its first entry.
            if (getActivity() != null && model != null && model.isSuccess() && model.getData() != null) {
                if (!model.getData().isEmpty()) {
                    cvReceipt.setVisibility(View.VISIBLE);
                    llFilledAddress.setVisibility(View.VISIBLE);
                    tvAddAddress.setVisibility(View.GONE);
                    // The field now points at the server's list object rather than the one created
                    // at construction.
                    addressList = model.getData();
                    selectedAddress = model.getData().get(0);
                    selectedAddressIndex = 0;
                    showSelectedAddress(selectedAddress);
                } else {
                    llFilledAddress.setVisibility(View.GONE);
                    tvAddAddress.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel model) {
            Utils.showToast(getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    class RemoveAddress implements RetrofitListener<CommonJsonArrayModel<AddressModel>> {
        int position;

        public RemoveAddress(int pos) {
            position = pos;
        }

        @Override
        public final void onResult(CommonJsonArrayModel<AddressModel> model) {
            if (getActivity() != null && model != null && model.isSuccess() && model.getData() != null) {
                // The tapped row is dropped locally first, and then onAddressesChanged replaces
                // the whole list with the server's remaining addresses.
                addressList.remove(position);
                Utils.showToast(getContext(), getString(R.string.remove_address_msg), Toast.LENGTH_SHORT);
                addressListAdapter.notifyDataSetChanged();
                onAddressesChanged(model.getData());
            } else if (model != null) {
                Utils.showToast(getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel model) {
            Utils.showToast(getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    class GetCheckOut implements RetrofitListener<CommonJsonObjModel<CheckoutResponse>> {

        @Override
        public final void onResult(CommonJsonObjModel<CheckoutResponse> model) {
            // A detached fragment or a null response is ignored; an unsuccessful response only
            // shows its message.
            if (getActivity() != null && model != null) {
                if (model.isSuccess() && model.getData() != null) {
                    // The server's request id ties the payment order to this checkout.
                    String requestId = model.getData().getRequestId();
                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();

                    paymentDetailsModel.setModuleId("YOUR_MODULE_ID");
                    paymentDetailsModel.setRequestId(requestId);
                    // Phone and email come from the views, so an address's own contact values take
                    // priority over the session's.
                    paymentDetailsModel.setMobileNumber(tvPhoneValue.getText().toString().trim());
                    paymentDetailsModel.setEmailId(tvEmailValue.getText().toString().trim());
                    // Uses the total from the last summary update, so the payment matches the
                    // amount on screen.
                    paymentDetailsModel.setTotalAmount(totalAmount);

                    String productName = "";
                    // Product names are joined with a comma after each one, so "Mug" and "Cap"
                    // give "Mug,Cap,".
                    for (CartProduct cartProduct : cartProducts) {
                        productName += cartProduct.getProduct().getName() + ",";
                    }
                    paymentDetailsModel.setDescription(productName);

                    // Payment proceeds from here through PaymentUtil with the host activity.
                    PaymentUtil.createPaymentOrder(getActivity(), paymentDetailsModel);
                } else {
                    Utils.showToast(getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            Utils.showToast(getActivity(), error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onSuccess(CommonJsonObjModel model) {
            Utils.showToast(getActivity(), model.getMessage(), Toast.LENGTH_SHORT);

        }
    }
}
