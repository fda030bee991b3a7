/*
 * Shows a form for one delivery address and posts it to the merchandise address endpoint; the form
 * can be prefilled from an AddressModel passed in the arguments. saveAddress checks the fields in
 * a fixed order and stops at the first failure, which it marks through showFieldError. Only when
 * every check passes does it build the request. UpdateAddress handles the reply: on success it
 * passes the returned address list to the AddressChangeListener, shows a confirmation and pops
 * this fragment off the back stack.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.merchandise.models.AddressRequestModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.List;

public class AddressDetailFragment extends BaseFragment {

    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null,
     * and the success handler then skips the callback.
     */
    public AddressChangeListener listener;

    @BindView(R.id.txtNameLayout)
    TextInputLayout txtNameLayout;
    @BindView(R.id.etName)
    TextInputEditText etName;
    @BindView(R.id.txtEmailLayout)
    TextInputLayout txtEmailLayout;
    @BindView(R.id.etEmailAdd)
    TextInputEditText etEmailAdd;
    @BindView(R.id.txtMobileLayout)
    TextInputLayout txtMobileLayout;
    @BindView(R.id.etMobile)
    TextInputEditText etMobile;
    @BindView(R.id.txtAdd1Layout)
    TextInputLayout txtAdd1Layout;
    @BindView(R.id.etAdd1)
    TextInputEditText etAdd1;
    @BindView(R.id.txtAdd2Layout)
    TextInputLayout txtAdd2Layout;
    @BindView(R.id.etAdd2)
    TextInputEditText etAdd2;
    @BindView(R.id.txtStateLayout)
    TextInputLayout txtStateLayout;
    @BindView(R.id.etState)
    TextInputEditText etState;
    @BindView(R.id.txtCityLayout)
    TextInputLayout txtCityLayout;
    @BindView(R.id.etCity)
    TextInputEditText etCity;
    @BindView(R.id.txtPinLayout)
    TextInputLayout txtPinLayout;
    @BindView(R.id.etPin)
    TextInputEditText etPin;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    public AddressDetailFragment(AddressChangeListener listener) {
        this.listener=listener;
    }

    public AddressDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_address_detail, container, false);

        ButterKnife.bind(this, view);

        // When arguments exist they must hold an AddressModel under the key addressModel, or the
        // reads below fail on null. Only non-empty values are copied, so blank ones leave the
        // field as the layout defines it.
        if(getArguments()!=null) {
            AddressModel addressModel = getArguments().getParcelable("addressModel");
            if (!TextUtils.isEmpty(addressModel.getFullName()))
                etName.setText(addressModel.getFullName());

            if (!TextUtils.isEmpty(addressModel.getAddress1()))
                etAdd1.setText(addressModel.getAddress1());

            if (!TextUtils.isEmpty(addressModel.getAddress2()))
                etAdd2.setText(addressModel.getAddress2());

            if (!TextUtils.isEmpty(addressModel.getCity()))
                etCity.setText(addressModel.getCity());

            if (!TextUtils.isEmpty(addressModel.getState()))
                etState.setText(addressModel.getState());

            if (!TextUtils.isEmpty(addressModel.getPincode()))
                etPin.setText(addressModel.getPincode());

            if (!TextUtils.isEmpty(addressModel.getContactNo()))
                etMobile.setText(addressModel.getContactNo());

            if (!TextUtils.isEmpty(addressModel.getEmail()))
                etEmailAdd.setText(addressModel.getEmail());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the cart and search icons while the form is shown. The cast fails if the host is
        // any activity other than MerchandiseActivity.
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).hideCart();
            ((MerchandiseActivity) getActivity()).hideSearchIcon();
        }
        // Focus goes back to the name field every time the fragment resumes, not only the first
        // time it is shown.
        etName.requestFocus();
    }

    @OnClick(R.id.btnConfirm)
    public void saveAddress() {
        boolean isValidated = false;
        if (TextUtils.isEmpty(etName.getText().toString().trim()))
            showFieldError(etName, getString(R.string.blank_name_msg));
        else if (!Validation.isAlphabeticWithSpaces(etName.getText().toString().trim()))
            showFieldError(etName, getString(R.string.invalid_name_msg));
        else if (TextUtils.isEmpty(etEmailAdd.getText().toString().trim()))
            showFieldError(etEmailAdd, getString(R.string.blank_email_msg));
        else if (!Validation.isValidEmail(etEmailAdd.getText().toString().trim()))
            showFieldError(etEmailAdd, getString(R.string.invalid_email_msg));
        else if (TextUtils.isEmpty(etMobile.getText().toString().trim()))
            showFieldError(etMobile, getString(R.string.blank_mobile_no_msg));
        else if (!Validation.isTenDigits(etMobile.getText().toString().trim()))
            showFieldError(etMobile, getString(R.string.invalid_mobile_no_msg));
        else if (TextUtils.isEmpty(etAdd1.getText().toString().trim()))
            showFieldError(etAdd1, getString(R.string.blank_address_msg));
        else if (TextUtils.isEmpty(etState.getText().toString().trim()))
            showFieldError(etState, getString(R.string.blank_state_msg));
        else if (TextUtils.isEmpty(etCity.getText().toString().trim()))
            showFieldError(etCity, getString(R.string.blank_city_msg));
        else if (TextUtils.isEmpty(etPin.getText().toString().trim()))
            showFieldError(etPin, getString(R.string.blank_pincode_msg));
        else if (!Validation.isValidSixDigitPin(etPin.getText().toString().trim()))
            showFieldError(etPin, getString(R.string.invalid_pincode_msg));
        else
            isValidated = true;

        // The email is validated but never put in the request; the success handler writes it into
        // the first returned address instead.
        if (isValidated) {
            Utils.hideKeyboard(getActivity());
            AddressRequestModel addressModel = new AddressRequestModel();
            addressModel.setFullName(etName.getText().toString().trim());
            addressModel.setContactNo(etMobile.getText().toString().trim());
            addressModel.setAddress1(etAdd1.getText().toString().trim());
            addressModel.setAddress2(etAdd2.getText().toString().trim());
            addressModel.setState(etState.getText().toString().trim());
            addressModel.setCity(etCity.getText().toString().trim());
            addressModel.setPincode(etPin.getText().toString().trim());
            addressModel.setmActivityContext((AppCompatActivity) getActivity());
            addressModel.setBaseUrl("https://shop-api.example/V2/merchandise/");
            addressModel.setUrl("Address");
            addressModel.setHeaders(ModuleHeaderGenerator.getHeaders());
            // The reply is read as a list of addresses, not a single one, because the success
            // handler passes the whole list to the listener.
            addressModel.setResponseType(new TypeToken<CommonJsonArrayModel<AddressModel>>() {
            });
            NetworkService.getInstance().post(addressModel, new UpdateAddress(), true);
        }
    }

    /**
     * After the view takes focus, requestChildFocus goes up through its ancestors so a scrolling
     * container such as the NestedScrollView can bring it into view.
     */
    private static void focusView(View view) {
        view.requestFocus();
        view.getParent().requestChildFocus(view, view);
    }

    private void showFieldError(TextInputEditText txtEditText, String errMsg) {
        // Assumes the edit text sits inside the layout's inner frame, so its grandparent is the
        // TextInputLayout; any other nesting makes this cast fail.
        TextInputLayout txtInputLayout = (TextInputLayout)txtEditText.getParent().getParent();
        txtInputLayout.setErrorEnabled(true);

        // Focus moves to the layout that holds the error, so a long form scrolls to the failing
        // field.
        focusView(txtInputLayout);
        txtInputLayout.setError(errMsg);
        txtEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on any change, even one that leaves the value invalid; the next press of
                // confirm checks the field again.
                txtInputLayout.setError(null);
                txtInputLayout.setErrorEnabled(false);
            }
        });
    }

    /**
     * Reply handler for the address POST. It reads the fragment's views and fragment manager, so
     * it only acts while the fragment is attached.
     */
    class UpdateAddress implements RetrofitListener {
        @Override
        public final void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            // Shows the server message only; notifying the listener and closing the form happen in
            // onResult.
            Utils.showToast(getContext(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public final void onResult(Object o) {
            CommonJsonArrayModel<AddressModel> commonJsonArrayModel = (CommonJsonArrayModel<AddressModel>) o;
            // Needs a reply that succeeded with a non-null, non-empty list while the activity is
            // still attached. Otherwise the form stays open and no message is shown.
            if (commonJsonArrayModel != null && commonJsonArrayModel.isSuccess() && commonJsonArrayModel.getData() != null && getActivity()!=null
                && !commonJsonArrayModel.getData().isEmpty()) {

                // Only the first address in the list gets the email typed into this form.
                commonJsonArrayModel.getData().get(0).setEmail(etEmailAdd.getText().toString().trim());
                if (listener != null)
                    listener.onAddressesChanged(commonJsonArrayModel.getData());
                Utils.showToast(getContext(), getString(R.string.address_update_msg), Toast.LENGTH_SHORT);
                // Closes the form by popping the back stack, which returns to whichever screen
                // pushed it.
                getFragmentManager().popBackStack();
            }
        }

        @Override
        public final void onFailure(RetrofitException error) {
            // On failure the form stays open with its input kept, so the user can press confirm
            // again.
            Utils.showToast(getContext(), error.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Implemented by the screen that opened the form, which receives the full address list
     * returned after a successful save.
     */
    public interface AddressChangeListener{
        void onAddressesChanged(List<AddressModel> addressList);
    }
}
