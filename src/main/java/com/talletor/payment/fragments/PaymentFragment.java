/*
 * Shows a payment screen that splits an order's amount, and its processing fee, between the
 * member's point balance and a card, using a payment mode and a fee-payment type looked up from
 * the module id. onCreateView picks the split and stores it in the payByPointAmount and
 * payByCardAmount fields, and the point-payment checkbox recomputes them. Pay Now checks the card
 * fields only when a card amount is due, then either requests an OTP or submits at once. The OTP
 * bottom sheet reports back through the listener methods, and buildPaymentRequest reads the shared
 * amount fields plus the captured OTP code and reference. onCreate must run first, because the
 * PaymentDetailsModel it reads from the arguments is used everywhere.
 */
package com.talletor.payment.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.common.CommonController;
import com.talletor.common.apimanagers.BinValidationApi;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.payment.interfaces.OtpInputDialogListener;
import com.talletor.payment.interfaces.OtpReferenceListener;
import com.talletor.payment.interfaces.PaymentFailureListener;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.models.PaymentRequestModel;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;

/**
 * Implements OtpInputDialogListener so the OTP bottom sheet, shown as a child fragment, can report
 * entry, dismissal and resend requests back to this screen.
 */
public class PaymentFragment extends BaseFragment implements OtpInputDialogListener {

    @BindView(R.id.cbIsPointPayment)
    AppCompatCheckBox cbIsPointPayment;
    @BindView(R.id.textTotalPayableAmount)
    CustomTextView textTotalPayableAmount;
    @BindView(R.id.textProductAmount)
    CustomTextView textProductAmount;
    @BindView(R.id.textProcessingFee)
    CustomTextView textProcessingFee;
    @BindView(R.id.imageDropDown)
    CustomImageView imageDropDown;
    @BindView(R.id.llPaymentBreakup)
    LinearLayout llPaymentBreakup;
    @BindView(R.id.textPayByCard)
    CustomTextView textPayByCard;
    @BindView(R.id.clPayByCardView)
    ConstraintLayout clPayByCardView;
    @BindView(R.id.etCardNo)
    TextInputEditText etCardNo;
    @BindView(R.id.etCardHolder)
    TextInputEditText etCardHolder;
    @BindView(R.id.autoTextExpiryMonth)
    AutoCompleteTextView autoTextExpiryMonth;
    @BindView(R.id.autoTextExpiryYear)
    AutoCompleteTextView autoTextExpiryYear;
    @BindView(R.id.etCvvNo)
    TextInputEditText etCvvNo;
    @BindView(R.id.textPayByPoint)
    CustomTextView textPayByPoint;
    @BindView(R.id.textAvailableAmount)
    CustomTextView textAvailableAmount;
    @BindView(R.id.textAvailablePoints)
    CustomTextView textAvailablePoints;
    @BindView(R.id.textPayablePointAmount)
    CustomTextView textPayablePointAmount;
    @BindView(R.id.textPayablePoints)
    CustomTextView textPayablePoints;
    @BindView(R.id.clPayByPointView)
    ConstraintLayout clPayByPointView;
    @BindView(R.id.textPayableCashAmount)
    CustomTextView textPayableCashAmount;
    @BindView(R.id.viewSeparator)
    View viewSeparator;
    @BindView(R.id.label_available_points)
    CustomTextView labelAvailablePoints;

    /**
     * Rupee amount charged to the card; when it is zero or less, the card fields are neither
     * validated nor sent, and the card info goes out blank.
     */
    double payByCardAmount;
    /**
     * payByPointAmount is the rupee value taken from points; availableBalance is a snapshot read
     * once in onCreateView and reused by the checkbox handler.
     */
    double payByPointAmount, availableBalance;
    /**
     * Starts as the product amount; most branches add processingFee to it once, but the fee-split
     * branches keep the fee separate.
     */
    double totalAmount;
    /**
     * Set by afterTextChanged on every accepted card-number edit and sent as the card type.
     */
    private String cardType;
    /**
     * Both stay null until the OTP flow fills them, and buildPaymentRequest sends null as an empty
     * string.
     */
    private String otpCode, otpReferenceId;

    /**
     * paymentMode picks the branch in onCreateView, pfPaymentType says how the fee is to be paid,
     * and otpType is read at Pay Now time.
     */
    private String otpType, paymentMode, pfPaymentType;
    double processingFee;
    private PaymentDetailsModel paymentDetails;

    /**
     * Created on the first OTP reference and then reused for resends and for re-entry after a
     * failed submission; stays null if no OTP was ever requested.
     */
    private OtpBottomSheetDialogFragment otpDialog;
    /**
     * An empty list means no BIN list has arrived yet, and loadBinNumbers only fetches while it is
     * empty.
     */
    private ArrayList<String> binNumbers = new ArrayList<>();
    private PaymentApis paymentApis;

    /**
     * Processing-fee row, hidden when the fee is exactly zero.
     */
    @BindView(R.id.lin_pf)
    LinearLayout mLinProcessingFee;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null and carry the parcel under this key, since every later
        // step dereferences paymentDetails.
        paymentDetails = getArguments().getParcelable("PaymentDetailsModel");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_payment, container, false);
        ButterKnife.bind(this, rootView);

        // Keeps the soft keyboard hidden when the screen opens, even though it holds text fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        totalAmount = paymentDetails.getTotalAmount();
        availableBalance = Utils.getAvailableBalance();
        processingFee = paymentDetails.getProcessingFee();
        pfPaymentType = PaymentUtil.getPfPaymentType(paymentDetails.getModuleId());

        // An empty mode, or one not matched below, shows a generic error and closes the activity.
        paymentMode = PaymentUtil.getPaymentType(paymentDetails.getModuleId());
        if(!TextUtils.isEmpty(paymentMode)){

            switch (paymentMode) {
                case "All":
                    if(!TextUtils.isEmpty(pfPaymentType) && processingFee > 0) {
                        if(pfPaymentType.equalsIgnoreCase("All")){

                            // Example: total 500, fee 20, balance 300 gives a total of 520, which
                            // updateSplitAmounts splits into 300 on points and 220 on card.
                            totalAmount += processingFee;
                            updateSplitAmounts();
                        }else {
                            // Points must cover product plus fee. Example: total 500, fee 20,
                            // balance 600 gives 520 on points and 0 on card.
                            if (pfPaymentType.equalsIgnoreCase("Points") && availableBalance >= totalAmount + processingFee) {
                                payByPointAmount = totalAmount + processingFee;
                                payByCardAmount = 0;

                                clPayByPointView.setVisibility(View.VISIBLE);

                                updatePointAmountViews();
                                hideCardPaymentView();

                            } else if (pfPaymentType.equalsIgnoreCase("Points") && availableBalance < totalAmount + processingFee) {
                                // Example: total 500, fee 20, balance 300 gives all 300 on points
                                // and the rounded rest, 220, on card.
                                payByPointAmount = availableBalance;
                                payByCardAmount = Utils.roundTwoDecimals((totalAmount + processingFee) - availableBalance);

                                clPayByPointView.setVisibility(View.VISIBLE);
                                clPayByCardView.setVisibility(View.VISIBLE);

                                updatePointAmountViews();
                                updateCashAmountView();
                                loadBinNumbers();

                            } else if (pfPaymentType.equalsIgnoreCase("Cash") && availableBalance >= totalAmount) {
                                // Points cover the product and the card pays only the fee.
                                // Example: total 500, fee 20, balance 600 gives 500 on points and
                                // 20 on card.
                                showSplitPayment();
                            } else if (pfPaymentType.equalsIgnoreCase("Cash") && availableBalance < totalAmount) {
                                // Example: total 500, fee 20, balance 300 gives 300 on points and
                                // 220 on card.
                                payByPointAmount = availableBalance;
                                payByCardAmount = Utils.roundTwoDecimals((totalAmount + processingFee) - availableBalance);

                                clPayByPointView.setVisibility(View.VISIBLE);
                                clPayByCardView.setVisibility(View.VISIBLE);

                                updatePointAmountViews();
                                updateCashAmountView();
                                loadBinNumbers();
                            }
                        }
                    } else {
                        totalAmount += processingFee;
                        updateSplitAmounts();
                    }
                    break;

                // The card pays everything including the fee, and the checkbox is hidden so the
                // user cannot switch to points.
                case "Cash":
                    totalAmount += processingFee;
                    showCardOnlyPayment();
                    hidePointPaymentView();
                    cbIsPointPayment.setVisibility(View.GONE);
                    break;

                case "Point":
                    // Fee added, split computed, then the card section is hidden and the checkbox
                    // removed.
                    totalAmount += processingFee;
                    updateSplitAmounts();
                    hideCardPaymentView();
                    cbIsPointPayment.setVisibility(View.GONE);
                    break;

                case "PointPlusCash":
                    cbIsPointPayment.setVisibility(View.GONE);
                    // The fee goes to the card only when it is paid in cash, is positive, and the
                    // balance is strictly greater than the total; otherwise it is added and split.
                    if(pfPaymentType.equalsIgnoreCase("Cash") && processingFee > 0 && availableBalance > totalAmount)
                        showSplitPayment();
                    else{
                        totalAmount += processingFee;
                        updateSplitAmounts();
                    }
                    break;

                case "OnlyPointOnlyCash":
                    // The fee is added before the choice. Points and Cash force a single method;
                    // any other fee type goes card-only when the balance is short, and otherwise
                    // splits, which with enough balance puts everything on points.
                    totalAmount += processingFee;
                    if(pfPaymentType.equalsIgnoreCase("Points")){
                        updateSplitAmounts();
                        hideCardPaymentView();
                        cbIsPointPayment.setVisibility(View.GONE);
                    }else if(pfPaymentType.equalsIgnoreCase("Cash")){
                        showCardOnlyPayment();
                        hidePointPaymentView();
                        cbIsPointPayment.setVisibility(View.GONE);

                    }else if(availableBalance < totalAmount){
                        showCardOnlyPayment();
                        hidePointPaymentView();
                        cbIsPointPayment.setVisibility(View.GONE);
                    }else{
                        updateSplitAmounts();
                    }
                    break;

                default:
                    showErrorAndFinish(getString(R.string.generic_api_error));
                    break;
            }
        } else{
            showErrorAndFinish(getString(R.string.generic_api_error));
        }

        // Decided from the fee in the details rather than the local processingFee field.
        if(paymentDetails!=null && paymentDetails.getProcessingFee()==0){
            mLinProcessingFee.setVisibility(View.GONE);
        }else{
            mLinProcessingFee.setVisibility(View.VISIBLE);
        }

        // The labels use the original detail values, not the adjusted totalAmount, so the total
        // always shows product plus fee; for example 500.0 and 20.0 show as 520.0.
        textTotalPayableAmount.setText(getString(R.string.Rs)+" "+(paymentDetails.getTotalAmount()+paymentDetails.getProcessingFee()));
        textProductAmount.setText(getString(R.string.Rs)+" "+(paymentDetails.getTotalAmount()));
        textProcessingFee.setText(getString(R.string.Rs)+" "+paymentDetails.getProcessingFee());

        textAvailableAmount.setText("("+getString(R.string.Rs)+" "+ Utils.formatDecimal(Utils.getAvailableBalance(),"#.##")+")");
        // Available points are the balance divided by the module's burn ratio through
        // Utils.divideRoundDown, formatted to at most two decimals.
        textAvailablePoints.setText(Utils.formatDecimal(Utils.divideRoundDown(Utils.getAvailableBalance(), Utils.getBurnRatio(paymentDetails.getModuleId())),"#.##") + " "+ getString(R.string.pts));

        // The month and year pickers are AutoCompleteTextViews fed by these adapters and opened by
        // the drop-down icons.
        ArrayList<String> expiryMonths = PaymentUtil.getMonthList();
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, expiryMonths);
        autoTextExpiryMonth.setAdapter(monthAdapter);

        ArrayList<String> expiryYears = PaymentUtil.getExpiryYears();
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, expiryYears);
        autoTextExpiryYear.setAdapter(yearAdapter);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // paymentApis is created here, and only the Pay Now path uses it.
        paymentApis = new PaymentApis(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the show_points resource flag is false, the point labels become rupee-balance
        // labels. This runs on every resume, after onCreateView has set the texts.
        if (!getActivity().getResources().getBoolean(R.bool.show_points)) {
            textPayByPoint.setText(getString(R.string.amount_to_be_paid));
            textPayablePoints.setVisibility(View.GONE);
            labelAvailablePoints.setText(R.string.available_balance);
            textAvailablePoints.setVisibility(View.INVISIBLE);
            textAvailableAmount.setText(getString(R.string.Rs) + " " + Utils.formatDecimal(Utils.getAvailableBalance(), "#.##"));
        }
    }

    /**
     * Runs after every edit of the card-number field, including the edits this method makes
     * itself.
     */
    @OnTextChanged(value = R.id.etCardNo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // With BIN validation on, once the dash-free text is exactly 6 digits it must appear in
        // binNumbers, or a dialog is shown and the field cleared. While the list is still empty,
        // every 6-digit prefix fails this check.
        if (getResources().getBoolean(R.bool.bin_validation_payment) &&
                s.toString().replace("-", "").length() == 6 &&
                !binNumbers.contains(s.toString().replace("-", ""))) {
            Utils.showMessageDialog(getActivity(), getString(R.string.error_invalid_card_no), null);
            // Clearing fires this callback again with empty text, which goes through the else
            // branch.
            etCardNo.setText("");
        } else {
            // Replacing the Editable in place fires the callback again, and the
            // isFormattedCardNumber check stops the recursion once the text is formatted.
            if (!Validation.isFormattedCardNumber(s))
                s.replace(0, s.length(), Validation.formatCardNumber(Validation.extractDigits(s)));

            cardType = PaymentUtil.updateCardBrandIcon(getActivity(), etCardNo);
        }
    }

    /**
     * Checked means points are used where possible; unchecked moves as much as the fee rules allow
     * to the card.
     */
    @OnCheckedChanged(R.id.cbIsPointPayment)
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Checked with a separate fee repeats the "All" rules from onCreateView, without the
            // rounding used there.
            if (paymentMode.equalsIgnoreCase("All") && !TextUtils.isEmpty(pfPaymentType) && processingFee > 0) {
                if(pfPaymentType.equalsIgnoreCase("Cash") && availableBalance >= totalAmount){
                        showSplitPayment();
                } else if(pfPaymentType.equalsIgnoreCase("Cash")){
                    // Example: total 500, fee 20, balance 300 gives 300 on points and 220 on card.
                    payByPointAmount = availableBalance;
                    payByCardAmount = totalAmount + processingFee - availableBalance;

                    clPayByPointView.setVisibility(View.VISIBLE);
                    clPayByCardView.setVisibility(View.VISIBLE);

                    updatePointAmountViews();
                    updateCashAmountView();
                } else if(pfPaymentType.equalsIgnoreCase("Points") && availableBalance >= totalAmount + processingFee) {
                        payByPointAmount = totalAmount + processingFee;
                        payByCardAmount = 0;

                        clPayByPointView.setVisibility(View.VISIBLE);

                        hideCardPaymentView();
                        updatePointAmountViews();
                        updateCashAmountView();

                } else if(pfPaymentType.equalsIgnoreCase("Points")){
                    payByPointAmount = availableBalance;
                    payByCardAmount = totalAmount + processingFee - availableBalance;

                    clPayByPointView.setVisibility(View.VISIBLE);
                    clPayByCardView.setVisibility(View.VISIBLE);

                    updatePointAmountViews();
                    updateCashAmountView();
                } else{
                    updateSplitAmounts();
                }
            } else{
                updateSplitAmounts();
            }
        } else{
            // Unchecked with a separate fee: Points makes points pay only the fee, while Cash puts
            // product plus fee on the card.
            if(paymentMode.equalsIgnoreCase("All") && !TextUtils.isEmpty(pfPaymentType) && processingFee > 0){
                if(pfPaymentType.equalsIgnoreCase("Points")){
                    // Example: total 500, fee 20 gives 20 on points and 500 on card.
                    payByPointAmount = processingFee;
                    payByCardAmount = totalAmount;

                    clPayByPointView.setVisibility(View.VISIBLE);
                    clPayByCardView.setVisibility(View.VISIBLE);

                    updatePointAmountViews();
                    updateCashAmountView();
                    loadBinNumbers();

                } else if(pfPaymentType.equalsIgnoreCase("Cash")){
                    // Example: total 500, fee 20 gives 520 on card and 0 on points.
                    payByCardAmount = totalAmount + processingFee;
                    payByPointAmount = 0;

                    clPayByCardView.setVisibility(View.VISIBLE);
                    viewSeparator.setVisibility(View.VISIBLE);

                    updatePointAmountViews();
                    updateCashAmountView();
                    loadBinNumbers();

                } else{
                    showCardOnlyPayment();
                }
            } else{
                showCardOnlyPayment();
            }
        }
    }

    @OnClick({R.id.textPayableAmountLabel, R.id.textTotalPayableAmount, R.id.imageDropDown})
    void onClickPaymentBreakup() {
        // Adds 180 degrees on each tap, so the arrow flips in step with the breakup's visibility.
        imageDropDown.setRotation(imageDropDown.getRotation() + 180);
        if (llPaymentBreakup.getVisibility() == View.VISIBLE)
            llPaymentBreakup.setVisibility(View.GONE);
        else
            llPaymentBreakup.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.imageDropDownMonth)
    void onClickSelectMonth() {
        autoTextExpiryMonth.showDropDown();
    }

    @OnClick(R.id.imageDropDownYear)
    void onClickSelectYear() {
        autoTextExpiryYear.showDropDown();
    }

    @OnClick(R.id.btnPayNow)
    void onClickPayNow() {

        Utils.hideKeyboard(getActivity());

        boolean isAllOk = false;
        // A card payment needs a gateway success URL; when it is null and a card amount is due,
        // only a dialog is shown and nothing is submitted.
        if(payByCardAmount > 0 && PaymentUtil.getCpgSuccessUrl() == null){
            Utils.showMessageDialog(getActivity(), getActivity().getResources().getString(R.string.card_payment_unavailable), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            return;
        }else if (payByCardAmount <= 0) {
            isAllOk = true;
        } else {
            // Checks run in order and only the first failure is reported. The card text includes
            // dashes, so lengths under 16 and lengths 17 to 18 fail. Lengths of 16 or at least 19
            // go on to a Luhn check on the dash-free digits; for example "1234-5678-9012-3456" is
            // 19 characters.
            if (etCardNo.getText().toString().isEmpty()) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_empty_card_no), null);
            } else if (etCardNo.getText().toString().length() < 16 ||
                    (etCardNo.getText().toString().length() > 16 &&
                            etCardNo.getText().toString().length() < 19) ||
                    !Validation.isValidLuhn(etCardNo.getText().toString().replace("-", "").trim())) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_invalid_card_no), null);
            } else if (etCardHolder.getText().toString().isEmpty()) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_card_holder), null);
            } else if (TextUtils.isEmpty(autoTextExpiryMonth.getText().toString())) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_select_expiry_month), null);
            } else if (TextUtils.isEmpty(autoTextExpiryYear.getText().toString())) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_select_expiry_year), null);
            } else if (etCvvNo.getText().toString().length() != 3) {
                // The CVV must be exactly 3 characters.
                Utils.showMessageDialog(getActivity(), getString(R.string.error_enter_valid_cvv), null);
            } else {
                isAllOk = true;
            }
        }

        if (isAllOk) {

            otpType = PaymentUtil.getOtpType(paymentDetails.getModuleId());
            // An OTP is needed when otpType is non-empty, unless it is "Point" with no points used
            // or "Cash" with no card amount. For example, Cash with a card amount of 0 submits
            // straight away.
            if(!TextUtils.isEmpty(otpType) &&
                    (!otpType.equalsIgnoreCase("Point") || payByPointAmount > 0) &&
                    (!otpType.equalsIgnoreCase("Cash") || payByCardAmount > 0) ){
                // Any other non-empty OTP type ends the screen instead of requesting an OTP.
                if (!otpType.equalsIgnoreCase("Point") &&
                        !otpType.equalsIgnoreCase("Cash") &&
                        !otpType.equalsIgnoreCase("All")){
                    showErrorAndFinish(getString(R.string.generic_api_error));
                    return;
                }
                // Submission then happens from onOtpEntered, once the user types the code.
                requestOtp();
            }else{
                submitPayment();
            }
        }
    }

    /**
     * Assumes totalAmount does not include the fee. Points cover the product and the card pays the
     * fee; for example 500 and 20 give 500 on points and 20 on card.
     */
    private void showSplitPayment(){
        payByPointAmount = totalAmount;
        payByCardAmount = processingFee;

        clPayByPointView.setVisibility(View.VISIBLE);
        clPayByCardView.setVisibility(View.VISIBLE);

        updatePointAmountViews();
        updateCashAmountView();
        loadBinNumbers();
    }

    /**
     * Uses totalAmount as it stands, so callers add the fee first when it is to be split with the
     * product.
     */
    private void updateSplitAmounts(){
        // Example: total 520 and balance 300 give 300 on points and 220 on card. With a balance of
        // 600, all 520 goes on points and the card section is hidden.
        if (availableBalance < totalAmount) {
            payByPointAmount = availableBalance;
            payByCardAmount = Utils.roundTwoDecimals(totalAmount - availableBalance);

            clPayByPointView.setVisibility(View.VISIBLE);
            clPayByCardView.setVisibility(View.VISIBLE);
            loadBinNumbers();
        } else {
            payByPointAmount = totalAmount;
            payByCardAmount = 0;

            clPayByPointView.setVisibility(View.VISIBLE);

            hideCardPaymentView();
        }
        updatePointAmountViews();
        updateCashAmountView();
    }

    /**
     * Hides the point section together with the separator between the sections.
     */
    private void hidePointPaymentView() {
        clPayByPointView.setVisibility(View.GONE);
        viewSeparator.setVisibility(View.GONE);
    }

    /**
     * Puts the whole totalAmount on the card and refreshes both amount labels.
     */
    private void showCardOnlyPayment() {
        payByCardAmount = totalAmount;
        payByPointAmount = 0;

        clPayByCardView.setVisibility(View.VISIBLE);
        viewSeparator.setVisibility(View.VISIBLE);
        loadBinNumbers();
        updatePointAmountViews();
        updateCashAmountView();
    }

    private void hideCardPaymentView(){
        clPayByCardView.setVisibility(View.GONE);
        viewSeparator.setVisibility(View.GONE);
    }

    /**
     * Shows the rupee value of the points, and the point count as that value divided by the
     * module's burn ratio.
     */
    private void updatePointAmountViews() {
        textPayablePointAmount.setText(getString(R.string.Rs) + " " + payByPointAmount);
        textPayablePoints.setText(Utils.divideRoundDown(payByPointAmount, Utils.getBurnRatio(paymentDetails.getModuleId())) + " " + getString(R.string.pts));

    }

    private void updateCashAmountView() {
        textPayableCashAmount.setText(getString(R.string.Rs) + " " + payByCardAmount);
    }

    /**
     * Counts OTP resend requests; onOtpResendRequested blocks once it reaches 3.
     */
    private int otpResendCount = 0;
    private void loadBinNumbers(){
        // Does nothing when BIN validation is off or the list is already filled; each call while
        // the list is still empty creates a BinValidationApi.
        if(getResources().getBoolean(R.bool.bin_validation_payment) && binNumbers.isEmpty()){
            new BinValidationApi(getActivity(), new BinValidationApi.BinListResponseListener() {
                @Override
                public void onError(String err) {
                    // A failure to load the BIN list closes the payment screen.
                    showErrorAndFinish(err);
                }

                @Override
                public void onBinsLoaded(ArrayList<String> bins) {
                    // Appends the bins, so later loadBinNumbers calls see a non-empty list and
                    // skip fetching.
                    binNumbers.addAll(bins);
                }
            });
        }
    }

    private void requestOtp() {

        // Used for the first OTP and for each resend, with the same paymentDetails.
        paymentApis.requestOtp(paymentDetails, new OtpReferenceListener() {
            @Override
            public void onOtpReferenceReceived(String otpReference) {
                // Stored before anything is shown, so buildPaymentRequest sends the latest
                // reference even if the dialog cannot be shown.
                otpReferenceId = otpReference;

                if (otpDialog == null)
                    otpDialog = new OtpBottomSheetDialogFragment();

                // The dialog is shown only while this fragment is attached and resumed, and only
                // if it is not already on screen.
                if (isAdded() && isResumed()) {
                    if (!otpDialog.isAdded()) {
                        otpDialog.show(getChildFragmentManager(), "");
                    }
                }
            }
        });
    }

    /**
     * Counts failed submissions for the life of this fragment; the third one sends the user home.
     */
    private int paymentFailureCount = 0;

    private void submitPayment() {

        // The request is built at call time, so it carries the current amounts and the latest OTP
        // code and reference.
        paymentApis.submitPayment(buildPaymentRequest(), paymentDetails.getModuleId(), new PaymentFailureListener() {
            @Override
            public void onPaymentFailed(String errDesc) {
                // The callback can arrive after the fragment is detached or paused, when showing
                // UI would not be possible.
                if (getActivity() != null && isAdded() && isResumed()) {

                    Utils.showToast(getActivity(), errDesc, Toast.LENGTH_LONG);

                    paymentFailureCount++;

                    // Exactly the third failure shows the blocking dialog; the toast is still
                    // shown first.
                    if (paymentFailureCount == 3) {
                        Utils.showMessageDialog(getContext(), getString(R.string.invalid_otp_try), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Utils.openHomeActivity(getActivity());
                            }
                        });
                    } else if (isAdded() && isResumed()) {
                        // No OTP dialog exists when the payment did not need an OTP
                        if (otpDialog != null && !otpDialog.isAdded()) {
                            // Reopens the OTP sheet so the user can enter the code again after a
                            // failure.
                            otpDialog.show(getChildFragmentManager(), "");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onOtpEntered(String otp) {
        // The code must be stored before submitPayment, which reads it through
        // buildPaymentRequest.
        this.otpCode = otp;
        otpDialog.dismiss();

        submitPayment();
    }

    @Override
    public void onOtpDialogDismissed() {
        otpDialog.dismiss();
    }

    @Override
    public void onOtpResendRequested() {
        // The count goes up after each request, so three resends go through and the fourth request
        // dismisses the sheet and sends the user home after a dialog.
        if (otpResendCount == 3) {
            otpDialog.dismiss();
            Utils.showMessageDialog(getContext(), getString(R.string.otp_blocked_msg), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Utils.openHomeActivity(getActivity());
                }
            });
        } else {
            requestOtp();
            otpResendCount++;
        }
    }

    /**
     * Builds the request body params
     *
     * @return payment request model
     */
    private PaymentRequestModel buildPaymentRequest() {

        PaymentRequestModel paymentRequest = new PaymentRequestModel();

        paymentRequest.setOrderId(paymentDetails.getOrderId());
        paymentRequest.setRequestId(paymentDetails.getRequestId());


        paymentRequest.setOriginUrl("https://gateway.example/V2/Request");

        // Missing OTP values are sent as empty strings, for payments that skipped the OTP step.
        paymentRequest.setOTP(otpCode == null ? "" : otpCode);
        paymentRequest.setOTPReferenceId(otpReferenceId == null ? "" : otpReferenceId);

        // Sends the split exactly as last computed by onCreateView or the checkbox handler.
        paymentRequest.setPayByPointAmount(payByPointAmount);
        paymentRequest.setPayByCardAmount(payByCardAmount);
        paymentRequest.setMemberId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
        paymentRequest.setRedemptionType("");
        paymentRequest.setCardData(buildCardInfo());
        // Sends the fee from the details, not the local totalAmount, which may already include it.
        paymentRequest.setProcessingFeeAmount(paymentDetails.getProcessingFee());

        return paymentRequest;
    }

    /**
     * Build cardInfo object
     *
     * @return card Info
     */
    private PaymentRequestModel.CardInfo buildCardInfo() {

        PaymentRequestModel.CardInfo cardInfo = new PaymentRequestModel.CardInfo();

        // When no card amount is due, every card field is sent as an empty string.
        if (payByCardAmount <= 0) {

            cardInfo.setCardCompany("");
            cardInfo.setCardHolderName("");
            cardInfo.setCardNumber("");
            cardInfo.setCVV("");
            cardInfo.setCardType("");
            cardInfo.setExpiryMonth("");
            cardInfo.setExpiryYear("");
        } else {

            cardInfo.setCardCompany("");
            // The holder name is trimmed; the CVV and expiry values are sent as entered or
            // selected.
            cardInfo.setCardHolderName(etCardHolder.getText().toString().trim());

            cardInfo.setCVV(etCvvNo.getText().toString());
            cardInfo.setCardType(cardType);
            cardInfo.setExpiryMonth(autoTextExpiryMonth.getText().toString());
            cardInfo.setExpiryYear(autoTextExpiryYear.getText().toString());

            cardInfo.setCashPaymentReponseUrl("https://gateway.example/V2/Request");
            try {
                // Only the dash-free digits are encrypted with Aes256Algorithm in CBC mode, using
                // CommonController.encryptionKey.
                cardInfo.setCardNumber(Aes256Algorithm.encryptCbc(etCardNo.getText().toString().replace("-", ""), CommonController.encryptionKey));
            } catch (Exception e) {
            }
        }

        return cardInfo;
    }

    /**
     * Shows the message and finishes the host activity when the dialog is clicked, if the fragment
     * is still attached.
     */
    private void showErrorAndFinish(String msg) {
        Utils.showMessageDialog(getActivity(), msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

}
