/*
 * Starts a payment order after refreshing the member's point balance, and offers helpers that read
 * per-module payment settings, check balances, pick request headers, open payment dialogs and
 * detect a card brand. In createPaymentOrder, getPaymentType first decides whether the order can
 * proceed. PointBalancePresenter then refreshes the balance asynchronously, and only its success
 * callback builds the order request with getModuleHeaders and posts it through NetworkService to a
 * PaymentApis listener. The config lookups all scan the same ProgramConfiguration list, matching a
 * key and a module id case-insensitively and returning the first trimmed value. The dialog helpers
 * need a context that is a BaseActivity.
 */
package com.talletor.payment.utility;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonConstants;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.SessionManager;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.networking.service.NetworkService;
import com.talletor.payment.fragments.CashConfirmDialogFragment;
import com.talletor.payment.fragments.PaymentReceiptDialogFragment;
import com.talletor.payment.fragments.PaymentStatusDialogFragment;
import com.talletor.payment.models.ContactDetails;
import com.talletor.payment.models.CreateOrderRequestModel;
import com.talletor.payment.models.CreateOrderResponseModel;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Only static helpers. The class holds no state of its own, but createPaymentOrder sets static
 * flags on PointBalancePresenter and CommonConstants.
 */
public class PaymentUtil {

    /**
     * Returns at once; the order is posted later, and only if the balance request succeeds and the
     * balance check passes. The server reply then goes to PaymentApis.CreateOrderResponseListener
     * along with the same paymentDetails.
     */
    public static void createPaymentOrder(Context context, PaymentDetailsModel paymentDetails) {

        String paymentType = getPaymentType(paymentDetails.getModuleId());

        // getPaymentType falls back to "All" when no setting is found, so an empty value here only
        // comes from a matching config value that is blank or only whitespace after trimming.
        if (TextUtils.isEmpty(paymentType)) {
            Utils.showMessageDialog(context, context.getResources().getString(R.string.txt_something_went_wrong), null);
            return;
        }

        // Both static flags are set before the balance request so they are already in effect when
        // it runs. Nothing in this method resets them.
        PointBalancePresenter.isRequestAllowed = true;
        CommonConstants.isPaymentFlow = true;

        final PointBalancePresenter pointBalancePresenter = new PointBalancePresenter(context, new PointBalancePresenter.MemberPointListener() {
            @Override
            public void onSuccess() {
                // check point balance
                if (paymentType.equalsIgnoreCase("Point") && Utils.getAvailableBalance() < paymentDetails.getTotalAmount() ||
                        paymentType.equalsIgnoreCase("PointPlusCash") && Utils.getAvailableBalance() == 0) {
                    // && binds tighter than ||, so this fires when the type is Point and the
                    // balance is below the total (balance 400, total 500), or when the type is
                    // PointPlusCash and the balance is exactly 0. Any other type, such as "All",
                    // skips the check.
                    Utils.showMessageDialog(context, context.getResources().getString(R.string.insufficient_point_error), null);
                    return;
                }

                // A new PaymentApis is made on each successful balance callback. Its context is
                // cast to AppCompatActivity below, so a non-activity context throws
                // ClassCastException.
                PaymentApis paymentApis = new PaymentApis(context);
                CreateOrderRequestModel createOrderRequestModel = new CreateOrderRequestModel();
                createOrderRequestModel.setRequestId(paymentDetails.getRequestId());
                createOrderRequestModel.setDescription(paymentDetails.getDescription());
                // The application id is always sent empty from this flow.
                createOrderRequestModel.setApplicationId("");
                createOrderRequestModel.setMemberIdentitfier(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());

                ContactDetails contactDetails = new ContactDetails();
                contactDetails.setTelephone("");
                contactDetails.setPrefix("Mr");
                contactDetails.setFirstName(SessionManager.getInstance().getApplicationData().getFirstName());
                contactDetails.setMobile(SessionManager.getInstance().getApplicationData().getMiddleName());
                // TextUtils.isEmpty also treats null as empty, so a missing last name is sent as
                // ".".
                contactDetails.setLastName(TextUtils.isEmpty(SessionManager.getInstance().getApplicationData().getLastName()) ? "." : SessionManager.getInstance().getApplicationData().getLastName());
                contactDetails.setEmail(paymentDetails.getEmailId());
                // This second setMobile replaces the value set from the session above, so the
                // request carries the number from paymentDetails.
                contactDetails.setMobile(paymentDetails.getMobileNumber());
                // Wrapped in a new ArrayList so the request holds a resizable one-element list
                // instead of the fixed-size list from Arrays.asList.
                createOrderRequestModel.setContactDetails(new ArrayList<>(Arrays.asList(contactDetails)));
                // Called on the class, not on the instance, so the activity context is shared by
                // every CreateOrderRequestModel.
                CreateOrderRequestModel.setmActivityContext((AppCompatActivity) paymentApis.context);
                createOrderRequestModel.setBaseUrl("https://ordb9.service.example/V2/");
                createOrderRequestModel.setUrl("Order");
                // Null when the module id is not one of the cases in getModuleHeaders.
                createOrderRequestModel.setHeaders(getModuleHeaders(paymentDetails.getModuleId()));
                createOrderRequestModel.setResponseType(new CreateOrderResponseTypeToken(paymentApis));
                // The listener is an inner class, so it is bound to this paymentApis instance and
                // its context.
                NetworkService.getInstance().post(createOrderRequestModel, paymentApis.new CreateOrderResponseListener(paymentDetails), true);
            }

            @Override
            public void onError(String errorMsg) {
                // On a balance error only a short toast appears and no order is posted.
                Utils.showToast(context, errorMsg, Toast.LENGTH_SHORT);
            }
        }, true);

        pointBalancePresenter.requestPointBalance();

    }

    /**
     * Month numbers as unpadded strings, "1" through "12" (not "01").
     */
    public static ArrayList<String> getMonthList() {
        ArrayList<String> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }
        return monthList;
    }

    /**
     * Twenty-one entries: if the current year is Y, the list runs from Y to Y+20 inclusive.
     */
    public static ArrayList<String> getExpiryYears() {
        ArrayList<String> expiryYears = new ArrayList<String>();
        int CurrentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= 20; i++) {
            expiryYears.add("" + (CurrentYear + i));
        }
        return expiryYears;
    }

    /**
     * When the config list exists, the first entry with key PaymentType for this module wins; with
     * no match the result is "All". When the list is null, one hard-coded module id yields "Point"
     * and every other id yields "All". moduleId must be non-null in that branch, because equals is
     * called on it.
     */
    public static String getPaymentType(String moduleId) {

        String defaultPaymentType = "All";

        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs ca :
                    ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (ca.getConfigKey().equalsIgnoreCase("PaymentType") &&
                        ca.getModuleId().equalsIgnoreCase(moduleId)) {
                    return ca.getConfigValue().trim();
                }
            }
        } else {
            if (moduleId.equals("53d0ad6e-2f5c-11e9-9b37-00155d360e1e")) {
                return "Point";
            } else {
                return "All";
            }
        }

        return defaultPaymentType;

    }

    /**
     * Same lookup as getPaymentType with key OtpType, but it returns null when the config list
     * exists and has no match. The null-list fallback gives the same "Point"/"All" values.
     */
    public static String getOtpType(String moduleId) {
        String defaultOtpType = null;

        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs ca :
                    ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (ca.getConfigKey().equalsIgnoreCase("OtpType") &&
                        ca.getModuleId().equalsIgnoreCase(moduleId)) {
                    return ca.getConfigValue().trim();
                }
            }
        } else {
            if (moduleId.equals("53d0ad6e-2f5c-11e9-9b37-00155d360e1e")) {
                defaultOtpType = "Point";
            } else {
                defaultOtpType = "All";
            }
        }
        return defaultOtpType;
    }

    /**
     * Config lookup only, with no per-module fallback; gives "All" when the list is null or has no
     * PFPaymentType entry for the module.
     */
    public static String getPfPaymentType(String moduleId) {

        String defaultPaymentType = "All";

        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs ca :
                    ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (ca.getConfigKey().equalsIgnoreCase("PFPaymentType") &&
                        ca.getModuleId().equalsIgnoreCase(moduleId)) {
                    return ca.getConfigValue().trim();
                }
            }
        }

        return defaultPaymentType;

    }

    /**
     * Branches are tested in order; the first that matches shows its dialog and returns false,
     * otherwise true. Note that the PF type is compared with "Cash", "Points" and "All", while the
     * payment type uses "Point". Example: type Point, PF All, balance 900, PF estimate 300 plus
     * purchase 700 equals 1000, which exceeds 900, so false.
     */
    public static boolean checkPointBalance(Context context, String moduleId, double totalPFEstimatedAmount,
                                            double currentPurchaseAmount) {

        String pfPaymentType = getPfPaymentType(moduleId);
        String paymentType = getPaymentType(moduleId);

        // Point-only payment with a cash PF setting is always rejected, whatever the balance.
        if (paymentType.equalsIgnoreCase("Point") && pfPaymentType.equalsIgnoreCase("Cash")) {
            Utils.showMessageDialog(context, context.getResources().getString(R.string.txt_insufficient_point_balance), null);
            return false;
        } else if (paymentType.equalsIgnoreCase("Point") && (pfPaymentType.equalsIgnoreCase("Points") ||
                pfPaymentType.equalsIgnoreCase("All")) && (Utils.getAvailableBalance() < (totalPFEstimatedAmount + currentPurchaseAmount))) {
            Utils.showMessageDialog(context, context.getResources().getString(R.string.txt_error_pf_by_point), null);
            return false;
        } else if (paymentType.equalsIgnoreCase("Cash") && pfPaymentType.equalsIgnoreCase("Points")) {
            Utils.showMessageDialog(context, context.getResources().getString(R.string.txt_insufficient_point_balance), null);
            return false;
        } else if (paymentType.equalsIgnoreCase("OnlyPointOnlyCash") && pfPaymentType.equalsIgnoreCase("Points") &&
                (Utils.getAvailableBalance() < (totalPFEstimatedAmount + currentPurchaseAmount))) {
            Utils.showMessageDialog(context, context.getResources().getString(R.string.txt_insufficient_point_balance), null);
            return false;
        } else if ((paymentType.equalsIgnoreCase("PointPlusCash") || paymentType.equalsIgnoreCase("All")) &&
                pfPaymentType.equalsIgnoreCase("Points") && (Utils.getAvailableBalance() < currentPurchaseAmount)) {
            Utils.showMessageDialog(context, context.getResources().getString(R.string.txt_insufficient_point_balance), null);
            return false;
        }

        return true;
    }

    /**
     * A switch on a String calls hashCode on it, so a null moduleId throws NullPointerException.
     * An unlisted id returns null.
     */
    public static HashMap<String, String> getModuleHeaders(String moduleId) {

        switch (moduleId) {
            case "ac8469c0-d430-11e7-960e-00155dc90735":
                return ModuleHeaderGenerator.getInsuranceHeaders();

            case "e1427d3b-db3f-11e7-960e-00155dc90735":
                return ModuleHeaderGenerator.getFlightHeaders();

            case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                return ModuleHeaderGenerator.getHotelHeaders();

            case "ba28f740-da29-11e7-960e-00155dc90735":
                return ModuleHeaderGenerator.getFoodOrderHeaders();

            case "df7691da-282f-11e8-931f-00155dc905b9":
                return ModuleHeaderGenerator.getHealthInsuranceHeaders();

            case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                return ModuleHeaderGenerator.getBusHeaders();
            case "a875d9e5-f928-11e8-83a3-00155dc997a9":
                return ModuleHeaderGenerator.getWalletHeaders();

            case "825362de-db45-11e7-960e-00155dc90735":
                return ModuleHeaderGenerator.getGiftCardHeaders();

            case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                return ModuleHeaderGenerator.getCpgStoreOrderHeaders();

            case "a3a6b4c5-b031-11e8-8b08-00155dc9974a":
                return ModuleHeaderGenerator.getTravelInsuranceHeaders();
            case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e":
                return ModuleHeaderGenerator.getHotelBespokeHeaders();
        }

        return null;
    }

    /**
     * The context is cast to BaseActivity to reach its fragment manager, and the dialog is shown
     * with an empty tag; this also applies to the two helpers below.
     */
    public static void showPaymentStatusDialog(Context context, String moduleId,
                                               String orderId, boolean isSuccess) {
        PaymentStatusDialogFragment.newInstance(moduleId, orderId, isSuccess)
                .show(((BaseActivity) context).getSupportFragmentManager(), "");
    }

    public static void showPaymentReceiptDialog(Context context, String orderId, String requestId,
                                                String moduleId, boolean canCancelOrder) {
        PaymentReceiptDialogFragment.newInstance(orderId, requestId, moduleId, canCancelOrder)
                .show(((BaseActivity) context).getSupportFragmentManager(), "");
    }

    public static void showCashConfirmDialog(Context context, String moduleId, String orderId,
                                             String htmlForm, String token) {
        CashConfirmDialogFragment.newInstance(moduleId, orderId, htmlForm, token)
                .show(((BaseActivity) context).getSupportFragmentManager(), "");
    }

    /**
     * Returns the detected brand string, or "" when there are fewer than four characters or no
     * prefix matches. It also sets or clears the field's end icon to match.
     */
    public static String updateCardBrandIcon(Context context, TextInputEditText editText) {
        String brand = "";
        if (editText.getText().toString().length() > 3) {
            String cNo = editText.getText().toString();
            // Prefixes are tested in order, so the "60" and "6521" check runs before the general
            // "6" check below. For example, "6011" gets the second branch's brand, and "6200"
            // falls through to the "6" branch.
            if (cNo.startsWith("4")) {
//                Visa
                brand = "VISA";
            } else if (cNo.startsWith("60") || cNo.startsWith("6521")) {
                brand = "RUPAY";
            } else if (cNo.startsWith("51") || cNo.startsWith("52")
                    || cNo.startsWith("53") || cNo.startsWith("54")
                    || cNo.startsWith("55") || (Integer.parseInt(cNo.substring(0, 4)) > 2199 && Integer.parseInt(cNo.substring(0, 4)) < 2203)) {
//                MasterCard
                brand = "MASTERCARD";
            } else if (cNo.startsWith("50") || cNo.startsWith("56")
                    || cNo.startsWith("57") || cNo.startsWith("58")
                    || cNo.startsWith("6")) {
//                Maestro
                brand = "MAESTRO";
            } else {
                // "Invalid" is never returned; it reaches the default case, which clears the icon
                // and returns "".
                brand = "Invalid";
            }

            switch (brand) {
                case "MASTERCARD":
                    // Each known brand sets only the end (right-side) drawable and leaves the
                    // other three slots null.
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_master), null);
                    return brand;
                case "VISA":
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_visa), null);
                    return brand;
                case "RUPAY":
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_rupay), null);
                    return brand;
                case "MAESTRO":
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_maestro), null);
                    return brand;
                default:
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    return "";
            }

        } else {
            // Fewer than four characters clears any icon shown earlier, so deleting digits removes
            // a stale brand icon.
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return "";
        }
    }

    /**
     * The module id is fixed here, not passed in, and differs from the store-order id in
     * getModuleHeaders. Returns null when the list is null or has no CPGSuccessUrl entry for it.
     */
    public static String getCpgSuccessUrl() {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs ca : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (ca.getConfigKey().equalsIgnoreCase("CPGSuccessUrl") &&
                        ca.getModuleId().equalsIgnoreCase("94a6ff9c-bdfa-11e7-8376-00155d0a0867")) {
                    return ca.getConfigValue().trim();
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getCpgSuccessUrl with key CPGFailureUrl; null when absent.
     */
    public static String getCpgFailureUrl() {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs ca : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (ca.getConfigKey().equalsIgnoreCase("CPGFailureUrl") &&
                        ca.getModuleId().equalsIgnoreCase("94a6ff9c-bdfa-11e7-8376-00155d0a0867")) {
                    return ca.getConfigValue().trim();
                }
            }
        }
        return null;
    }

}
