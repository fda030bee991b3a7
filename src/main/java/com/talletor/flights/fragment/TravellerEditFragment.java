/*
 * Edits one traveller of a flight booking. onCreateView reads the traveller, its index and the
 * trip dates from the arguments, fills the form, hides what the traveller's flags do not require,
 * and may fetch a country list for three dropdowns. Save rechecks the birth date for the traveller
 * type, turns the country text into codes and writes the ID details. It then runs a chain of
 * checks that stops at the first failure. When all pass, the traveller is posted on the EventBus
 * inside a new instance of this class and the back stack is popped.
 */
package com.talletor.flights.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Filter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.adapter.TravellerNameAdapter;
import com.talletor.flights.model.CountryListModel;
import com.talletor.flights.model.PoiDetailListModel;
import com.talletor.flights.model.TravellerDetailsModel;
import com.talletor.flights.model.TravellerModel;
import com.talletor.member.interfaces.DatePickerListener;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own dialog button, view click, picked-traveller and date-picker listener, so
 * `this` is passed wherever a dialog or picker needs a callback.
 */
public class TravellerEditFragment extends BaseFragment implements DialogInterface.OnClickListener, View.OnClickListener, TravellerNameAdapter.OnItemSelectedListener, DatePickerListener {
    /**
     * ButterKnife binds these views in onCreateView, so they are null before that call.
     */
    @BindView(R.id.btnSave)
    CustomButton mBtnSave;
    @BindView(R.id.userFirstName)
    TextInputEditText mEdtFirstName;
    @BindView(R.id.userMiddleName)
    TextInputEditText mEdtMiddleName;
    @BindView(R.id.userLastName)
    TextInputEditText mEdtLastName;
    @BindView(R.id.userDob)
    TextInputEditText mEdtDob;
    @BindView(R.id.inputFirstName)
    TextInputLayout mInputFirstName;
    @BindView(R.id.inputMiddleName)
    TextInputLayout mInputMiddleName;
    @BindView(R.id.inputLastName)
    TextInputLayout mInputLastName;
    @BindView(R.id.inputDob)
    TextInputLayout mInputDob;
    @BindView(R.id.inputPassportNumber)
    TextInputLayout mInputPassportNumber;
    @BindView(R.id.userPassportNumber)
    TextInputEditText mEdtPassportNumber;
    @BindView(R.id.inputExpiryDate)
    TextInputLayout mInputExpiryDate;
    @BindView(R.id.userExpiryDate)
    TextInputEditText mEdtExpiryDate;
    @BindView(R.id.inputissueDate)
    TextInputLayout mInputIssueDate;
    @BindView(R.id.issueDate)
    TextInputEditText mEdtIssueDate;
    /**
     * Row 0 of this spinner is a hint that cannot be picked. Other rows are matched to ID type
     * codes when the form is filled.
     */
    @BindView(R.id.spnPoiDetails)
    CustomSpinner mSpinIdCard;

    @BindView(R.id.inputIdCard)
    TextInputLayout mInputIdCard;
    @BindView(R.id.radio_prefix)
    RadioGroup mRadioPrefix;
    @BindView(R.id.radioButton1)
    RadioButton mRadioMr;
    @BindView(R.id.radioButton2)
    RadioButton mRadioMrs;
    @BindView(R.id.radioButton3)
    RadioButton mRadioMs;
    @BindView(R.id.radioButton4)
    RadioButton mRadioMstr;
    @BindView(R.id.radioButton5)
    RadioButton mRadioMiss;
    @BindView(R.id.edt_id_card)
    TextInputEditText mEdtIdCard;

    /**
     * Built once the country list arrives and shared by the issue country, birth country and
     * nationality fields.
     */
    MyAutoCompleteAdapter countryAdapter;
    /**
     * Empty until the country request succeeds. Until then the code and name checks on Save find
     * no match.
     */
    ArrayList<CountryListModel> countries = new ArrayList<>();
    @BindView(R.id.txt_Nationality)
    AppCompatAutoCompleteTextView mTxtNationality;
    @BindView(R.id.issueCountry)
    AppCompatAutoCompleteTextView mTxtIssueCountry;
    @BindView(R.id.txt_birth_country)
    AppCompatAutoCompleteTextView mTxtBirthCountry;
    @BindView(R.id.txtPassportNote)
    CustomTextView mTxtPassportNote;

    /**
     * Index of the traveller, read from the arguments and returned unchanged with the result.
     */
    private int position;
    /**
     * Set only by validateDateOfBirth and read by Save. It keeps its last value when a date cannot
     * be parsed or is in the future.
     */
    private boolean dobValid = false;
    private String travellerType;
    private List<String> idCardTypeList;
    /**
     * Pattern of the on-screen dates, dd-MM-yyyy. The model keeps dates in
     * FlightUtils.dateTimeFormat, and every read or write converts between the two.
     */
    private SimpleDateFormat dateFormat;
    private ArrayList<PoiDetailListModel> poiDetails = new ArrayList<>();
    private ArrayList<PoiDetailListModel> updatedPoiDetails = new ArrayList<>();
    /**
     * Whole years between the birth date and today, recomputed by each validateDateOfBirth call.
     */
    private int age;
    /**
     * Label of the checked title button, trimmed by the change listener. Null or empty means no
     * title is chosen, which stops Save at its first check.
     */
    String prefix;
    /**
     * Trip dates in dd MMM yy form, as parsed in onCreateView.
     */
    private String returnDate;
    private String departureDate;
    private Date selectedDate;
    /**
     * The passport expiry must fall after this date. It is null when neither trip date could be
     * read, and the expiry check then skips it.
     */
    private String travelDate;
    private AppCompatActivity activity;
    TravellerModel traveller;
    /**
     * Set on the instance that is posted as the event. It holds the traveller under "traveller"
     * and its index under "position".
     */
    Bundle resultBundle;
    private Bundle arguments;
    /**
     * Code and name pairs for the three country fields. Each pair is set by a dropdown pick or by
     * the text parsing on Save. A typed bare code leaves the name null.
     */
    String idCardType, issueCountryCode, issueCountryName;
    String nationalityCode, nationalityName;
    String birthCountryCode, birthCountryName;
    String[] idCardTypes;

    /**
     * Start date of the birth date picker. Each pick moves it, so the picker reopens on the last
     * chosen date, or on today before any pick.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. The
     * recreated fragment then reads its data from getArguments().
     */
    public TravellerEditFragment() {
    }

    /**
     * The bundle is also set as the fragment arguments, so a fragment the system recreates reads
     * it back in onCreateView.
     */
    public TravellerEditFragment(Bundle arguments) {
        this.arguments = arguments;
        setArguments(arguments);
    }

    // Builds the event instance that carries the edited traveller back to the list
    private TravellerEditFragment(Bundle resultBundle, byte marker) {
        this.resultBundle = resultBundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traveller_edit, container, false);
        activity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, view);
        // The arguments must hold a "traveller" parcel, because it is dereferenced below without a
        // null check.
        arguments = getArguments();
        traveller = arguments.getParcelable("traveller");
        position = arguments.getInt("position");
        returnDate = arguments.getString("returnDate");
        departureDate = arguments.getString("departureDate");
        travellerType = arguments.getString("traveller_type");

        // Trip dates arrive as dd MMM yy. The 20 in the second pattern is literal text, so "15 Mar
        // 25" becomes "15-03-2025", which the dd-MM-yyyy form format can parse during Save.
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yy");
        SimpleDateFormat travelDateFormat = new SimpleDateFormat("dd-MM-20yy");

        try {
            // The return date is used when present, otherwise the departure date. Any failure is
            // swallowed and leaves travelDate null.
            if (!TextUtils.isEmpty(returnDate))
                travelDate = travelDateFormat.format(displayFormat.parse(returnDate));
            else
                travelDate = travelDateFormat.format(displayFormat.parse(departureDate));
        } catch (Exception ignored) {

        }

        // Each flag hides the fields this traveller does not need. Save skips the matching checks
        // through the same flags.
        if (!traveller.isNationalityRequired()) {
            mTxtNationality.setVisibility(View.GONE);
        }
        if (!traveller.isBirthCountryRequired()) {
            mTxtBirthCountry.setVisibility(View.GONE);
        }
        if (!traveller.isPoiDetailListRequired()) {
            mSpinIdCard.setVisibility(View.GONE);
            mInputIdCard.setVisibility(View.GONE);

        }

        if (traveller.isPoiDetailListRequired() && mSpinIdCard.getSelectedItemPosition() != 0) {
            mInputIdCard.setVisibility(View.VISIBLE);

        }

        // Row texts for the ID type spinner. Row 0 serves as the hint.
        idCardTypes = getResources().getStringArray(R.array.IDCardType);
        idCardTypeList = new ArrayList<>(Arrays.asList(idCardTypes));

        ArrayAdapter adapter = new ArrayAdapter<String>(activity,
                R.layout.traveller_details_spinner_layout, idCardTypeList) {
            // Disabling row 0 keeps the hint from being picked in the dropdown.
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                // Row views are reused, so both colours are set on every call: grey for the hint
                // row, black for real types.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.traveller_details_spinner_layout);
        mSpinIdCard.setAdapter(adapter);
        mSpinIdCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 hides the number field. Any other row shows it with a hint built from the
                // row text.
                if (mSpinIdCard.getSelectedItemPosition() != 0) {
                    mInputIdCard.setVisibility(View.VISIBLE);
                    mEdtIdCard.setHint("Please Enter " + mSpinIdCard.getSelectedItem().toString() + " Number");
                } else {
                    mInputIdCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // The passport number, both dates, the issue country and the note are hidden together when
        // no passport is needed.
        if (!traveller.isPassportRequired()) {
            mInputExpiryDate.setVisibility(View.GONE);
            mInputPassportNumber.setVisibility(View.GONE);
            mInputIssueDate.setVisibility(View.GONE);
            mTxtIssueCountry.setVisibility(View.GONE);
            mTxtPassportNote.setVisibility(View.GONE);
        }

        /*To show Traveller Country dropdown*/
        if (traveller.isNationalityRequired() || traveller.isPassportRequired()) {
            // The reply goes to CountryListResponse. An exception while the request is built is
            // swallowed, and the country list stays empty.
            try {
                Request<CommonJsonArrayModel<CountryListModel>> request = new Request<>();
                Request.setmActivityContext(activity);
                request.setBaseUrl("https://travel-api.example/V2/");
                request.setUrl("air/PassportIssueCountry");
                request.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
                request.setResponseType(new TypeToken<CommonJsonArrayModel<CountryListModel>>() {
                });
                NetworkService.getInstance().get(request, new CountryListResponse(), true);
            } catch (Exception ignored) {

            }
        }

        mEdtFirstName.setText(traveller.getFirstName());
        mEdtMiddleName.setText(traveller.getMiddleName());
        mEdtLastName.setText(traveller.getLastName());
        try {
            // The first saved ID entry fills the form. The spinner row is chosen by its type code,
            // and an unknown code selects the hint row 0.
            if (traveller.getPoiDetailList() != null && traveller.isPoiDetailListRequired()) {
                if (traveller.getPoiDetailList().size() > 0) {
                    mEdtIdCard.setText(traveller.getPoiDetailList().get(0).getIdCardNumber());
                    String typeCode = traveller.getPoiDetailList().get(0).getIdCardType().toString();

                    // Each position here has to be the row whose text carries the same code in
                    // parentheses, because updatePoiDetails reads the code back from the selected
                    // row text.
                    if (typeCode.equalsIgnoreCase("DRLC")) {
                        mSpinIdCard.setSelection(1);
                    } else if (typeCode.equalsIgnoreCase("PSPT")) {
                        mSpinIdCard.setSelection(2);
                    } else if (typeCode.equalsIgnoreCase("VOTE")) {
                        mSpinIdCard.setSelection(3);
                    } else if (typeCode.equalsIgnoreCase("PANC")) {
                        mSpinIdCard.setSelection(4);
                    } else if (typeCode.equalsIgnoreCase("GOVT")) {
                        mSpinIdCard.setSelection(5);
                    } else {
                        mSpinIdCard.setSelection(0);
                    }
                }
            }
            if (traveller.getDateOfBirth() != null && !traveller.getDateOfBirth().isEmpty()) {
                // Stored dates are converted to dd-MM-yyyy for display. A value that fails to
                // parse leaves its field empty.
                mEdtDob.setText(dateFormat.format(FlightUtils.dateTimeFormat.parse(traveller.getDateOfBirth())));
            }

        } catch (ParseException ignored) {

        }

        if (traveller.getPassportIssueDate() != null && !traveller.getPassportIssueDate().isEmpty()) {
            try {
                mEdtIssueDate.setText(dateFormat.format(FlightUtils.dateTimeFormat.parse(traveller.getPassportIssueDate())));
            } catch (ParseException ex) {

            }
        }

        // After a Save, the issue country and nationality hold bare codes. The Save parsing takes
        // text with no "(" as the code itself, so these round-trip.
        if (traveller.getPassportPlaceOfIssue() != null && !traveller.getPassportPlaceOfIssue().isEmpty())
            mTxtIssueCountry.setText(traveller.getPassportPlaceOfIssue());

        if (traveller.getNationality() != null && !traveller.getNationality().isEmpty())
            mTxtNationality.setText(traveller.getNationality());
        mEdtPassportNumber.setText(traveller.getPassportNumber());
        try {
            if (traveller.getPassportExpiryDate() != null && !traveller.getPassportExpiryDate().isEmpty()) {
                mEdtExpiryDate.setText(dateFormat.format(FlightUtils.dateTimeFormat.parse(traveller.getPassportExpiryDate())));
            }
        } catch (ParseException ignored) {

        }
        // This checks the button that matches the stored title and sets prefix directly, because
        // the change listener is attached only below.
        if (traveller != null) {
            updatePrefixSelection();
        }


        // Keeps prefix in step with the checked button. The listener also fires when
        // updatePrefixSelection checks a button later, as it does from onItemSelected.
        mRadioPrefix.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.radioButton1) {
                    prefix = mRadioMr.getText().toString().trim();
                } else if (checkedId == R.id.radioButton2) {
                    prefix = mRadioMrs.getText().toString().trim();
                } else if (checkedId == R.id.radioButton3) {
                    prefix = mRadioMs.getText().toString().trim();
                } else if (checkedId == R.id.radioButton4) {
                    prefix = mRadioMstr.getText().toString().trim();
                } else if (checkedId == R.id.radioButton5) {
                    prefix = mRadioMiss.getText().toString().trim();
                }
            }

        });
        // Save and the three date fields share onClick, which tells them apart by view identity.
        mBtnSave.setOnClickListener(this::onClick);
        mEdtDob.setOnClickListener(this::onClick);
        mEdtIssueDate.setOnClickListener(this::onClick);
        mEdtExpiryDate.setOnClickListener(this::onClick);

        return view;
    }

    @Override
    public void onClick(View v) {
        // The first gate checks title, first name, last name and birth date in that order, and
        // shows only the first error it finds.
        if (v == mBtnSave) {
            boolean valid = true;
            if (TextUtils.isEmpty(prefix)) {
                Utils.showMessageDialog(activity, getString(R.string.error_please_select_title), this);
                valid = false;
            } else if (TextUtils.isEmpty(mEdtFirstName.getText().toString())) {
                mInputFirstName.setError(getString(R.string.error_please_enter_first_name));
                valid = false;
            } else if (TextUtils.isEmpty(mEdtLastName.getText().toString())) {
                mInputLastName.setError(getString(R.string.error_please_enter_last_name));
                valid = false;
            } else if (TextUtils.isEmpty(mEdtDob.getText().toString())) {
                mInputDob.setError(getString(R.string.error_enter_dob));
                valid = false;
            }

            // The birth date is checked again here because onItemSelected can fill the field
            // without running the age check.
            if (valid) {
                String dobString = mEdtDob.getText().toString().trim();
                if (!dobString.equalsIgnoreCase("")) {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        // A parse failure leaves dobValid at whatever the last picker or Save
                        // check set.
                        validateDateOfBirth(format.parse(dobString));
                    } catch (ParseException ignored) {
                    }
                    // Nothing below runs unless the age check passed. A failed check has already
                    // shown its own dialog.
                    if (dobValid) {

                        // The country text is turned into codes before the checks below, because
                        // those checks read issueCountryCode, nationalityCode and
                        // birthCountryCode. The typed passport number is written onto the
                        // traveller even if a later check fails.
                        if (traveller.isPassportRequired() && traveller.isPassportRequired()) {
                            traveller.setPassportNumber(mEdtPassportNumber.getText().toString().trim());
                            // Typed text is parsed unless it is still the "Name (CODE)" that a
                            // pick from the dropdown put there, because picking one already sets
                            // the code. "India (IN)" gives code "IN" and name "India". Text with no
                            // "(" is taken as the code itself.
                            if (!mTxtIssueCountry.getText().toString().trim().equals(issueCountryName + " (" + issueCountryCode + ")") && !mTxtIssueCountry.getText().toString().isEmpty()) {
                                String countryNameCode = mTxtIssueCountry.getText().toString().trim();
                                if (countryNameCode.contains("(")) {
                                    String names[] = countryNameCode.split("\\(");
                                    issueCountryCode = names[1].replace(")", "");
                                    issueCountryName = names[0].trim();
                                } else {
                                    issueCountryCode = countryNameCode.trim();
                                    issueCountryName = null;
                                }
                            }
                            // The traveller keeps only the code. With an empty field and no pick,
                            // this is whatever code the field held before, and may be null.
                            traveller.setPassportPlaceOfIssue(issueCountryCode);

                        }
                        if (traveller.isBirthCountryRequired() && traveller.isBirthCountryRequired()) {
                            // The raw text is stored first and then replaced by the parsed code at
                            // the end of this block. The parsing follows the same rules as the
                            // issue country above.
                            traveller.setBirthCountry(mTxtBirthCountry.getText().toString().trim());
                            if (!mTxtBirthCountry.getText().toString().trim().equals(birthCountryName + " (" + birthCountryCode + ")") && !mTxtBirthCountry.getText().toString().isEmpty()) {
                                String countryNameCode = mTxtBirthCountry.getText().toString().trim();
                                if (countryNameCode.contains("(")) {
                                    String names[] = countryNameCode.split("\\(");
                                    birthCountryCode = names[1].replace(")", "");
                                    birthCountryName = names[0].trim();
                                } else {
                                    birthCountryCode = countryNameCode;
                                    birthCountryName = null;
                                }
                            }
                            traveller.setBirthCountry(birthCountryCode);
                        }
                        if (traveller.isNationalityRequired() && traveller.isNationalityRequired()) {
                            // Same steps as birth country: the raw text is stored first, then
                            // replaced by the code.
                            traveller.setNationality(mTxtNationality.getText().toString().trim());
                            if (!mTxtNationality.getText().toString().trim().equals(nationalityName + " (" + nationalityCode + ")") && !mTxtNationality.getText().toString().isEmpty()) {
                                String countryNameCode = mTxtNationality.getText().toString().trim();
                                if (countryNameCode.contains("(")) {
                                    String names[] = countryNameCode.split("\\(");
                                    nationalityCode = names[1].replace(")", "");
                                    nationalityName = names[0].trim();
                                } else {
                                    nationalityCode = countryNameCode;
                                    nationalityName = null;
                                }
                            }
                            traveller.setNationality(nationalityCode);
                        }
                        // The ID details are written onto the traveller before the checks below
                        // run. A later failed check does not undo this. The hint row (position 0)
                        // has no type code, so it is left to the ID type check below.
                        if (traveller.isPoiDetailListRequired() && mSpinIdCard.getSelectedItemPosition() != 0) {
                            updatePoiDetails();
                        }
                        // Name lengths are measured on the untrimmed text and must be 3 to 25
                        // characters, so "Al" or a 26-character name is refused. Each branch below
                        // sets one error and ends the Save.
                        if (mEdtFirstName.getText().toString().length() < 3 || mEdtFirstName.getText().toString().length() > 25) {
                            mInputFirstName.setError(getString(R.string.error_first_name_length_validation));

                        } else if (mEdtLastName.getText().toString().length() < 3 || mEdtLastName.getText().toString().length() > 25) {
                            mInputLastName.setError(getString(R.string.error_last_name_length_validation));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtPassportNumber.getText().toString())) {

                            mInputPassportNumber.setError(getString(R.string.error_select_passport_number));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtExpiryDate.getText().toString())) {
                            mInputExpiryDate.setError(getString(R.string.error_select_passport_expiry_date));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mEdtIssueDate.getText().toString())) {
                            mInputIssueDate.setError(getString(R.string.error_select_passport_issue_date));
                        } else if (traveller.isPassportRequired() && TextUtils.isEmpty(mTxtIssueCountry.getText().toString())) {
                            // Country and ID type problems show a dialog. Text fields show the
                            // error line of their input layout instead.
                            Utils.showMessageDialog(activity, getString(R.string.error_select_passport_issue_place), this);

                        } else if (traveller.isNationalityRequired() && TextUtils.isEmpty(mTxtNationality.getText().toString())) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_nationality), this);
                        } else if (traveller.isBirthCountryRequired() && TextUtils.isEmpty(mTxtBirthCountry.getText().toString())) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_birth_country), this);
                        } else if (traveller.isPoiDetailListRequired() && mSpinIdCard.getSelectedItemPosition() == 0) {
                            // Row 0 is the hint, so a required ID with no type chosen stops the
                            // Save here.
                            Utils.showMessageDialog(activity, getString(R.string.error_select_poi), this);
                        } else if (traveller.isPoiDetailListRequired() && TextUtils.isEmpty(mEdtIdCard.getText().toString().trim())) {
                            mInputIdCard.setError(getString(R.string.error_select_traveller_poi_number));
                        } else if (traveller.isPoiDetailListRequired() && !TextUtils.isEmpty(mEdtIdCard.getText().toString().trim()) && mEdtIdCard.getText().toString().trim().length() < 3 || mEdtIdCard.getText().toString().trim().length() > 15) {
                            // The allowed ID number length is 3 to 15 characters after trimming.
                            mInputIdCard.setError(getString(R.string.error_poi_card_detail_length_error));
                        } else if (traveller.isBirthCountryRequired() && traveller.isNationalityRequired() && !birthCountryCode.equalsIgnoreCase(nationalityCode)) {
                            // The codes are compared ignoring case, so "in" and "IN" count as the
                            // same.
                            Utils.showMessageDialog(activity, getString(R.string.error_birth_country_and_nationality_should_be_same), this);
                        } else if (traveller.isPassportRequired() && (!isCountryCodeValid(issueCountryCode) && !isCountryNameValid(issueCountryName))) {
                            // A country passes if either its code or its name matches a fetched
                            // entry. A typed "IN" passes on the code alone, because the null name
                            // fails its own check by throwing inside the try.
                            Utils.showMessageDialog(activity, getString(R.string.error_select_passport_issue_place_from_list), this);
                        } else if (traveller.isNationalityRequired() && (!isCountryCodeValid(nationalityCode) && !isCountryNameValid(nationalityName))) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_nationality_from_available_list_only), this);
                        } else if (traveller.isBirthCountryRequired() && (!isCountryCodeValid(birthCountryCode) && !isCountryNameValid(birthCountryName))) {
                            Utils.showMessageDialog(activity, getString(R.string.error_select_birth_place_from_list), this);
                        } else {
                            // Names are stored untrimmed, the same text the length checks above
                            // measured.
                            traveller.setFirstName(mEdtFirstName.getText().toString());
                            traveller.setMiddleName(mEdtMiddleName.getText().toString());
                            traveller.setLastName(mEdtLastName.getText().toString());
                            try {
                                // Dates go back from dd-MM-yyyy to the stored format. A parse
                                // failure skips the rest of this try and keeps the old values on
                                // the traveller.
                                if (!mEdtExpiryDate.getText().toString().isEmpty())
                                    traveller.setPassportExpiryDate(FlightUtils.dateTimeFormat.format(dateFormat.parse(mEdtExpiryDate.getText().toString())));
                                if (!mEdtIssueDate.getText().toString().isEmpty())
                                    traveller.setPassportIssueDate(FlightUtils.dateTimeFormat.format((dateFormat.parse(mEdtIssueDate.getText().toString()))));

                            } catch (ParseException ignored) {

                            }
                            try {
                                // The birth date has already passed validateDateOfBirth in this
                                // same pattern, so it parses here.
                                traveller.setDateOfBirth(FlightUtils.dateTimeFormat.format(dateFormat.parse(mEdtDob.getText().toString())));
                            } catch (ParseException ignored) {

                            }

                            traveller.setPrefix(prefix);

                            if (TextUtils.isEmpty(prefix)) {
                                Utils.showMessageDialog(activity, getString(R.string.error_please_select_title), this);
                            } else {
                                Date dateOfBirth = null;
                                Date issueDate = null;
                                Date expiryDate = null;
                                try {
                                    dateOfBirth = dateFormat.parse(mEdtDob.getText().toString());
                                    // When a passport is required, the checks above ensure both
                                    // passport fields are filled, so these defaults of now are
                                    // replaced by the parsed dates.
                                    issueDate = new Date();
                                    expiryDate = new Date();

                                    if (traveller.isPassportRequired()) {
                                        if (!mEdtIssueDate.getText().toString().isEmpty())
                                            issueDate = dateFormat.parse(mEdtIssueDate.getText().toString().trim());

                                        if (!mEdtExpiryDate.getText().toString().trim().isEmpty())
                                            expiryDate = dateFormat.parse(mEdtExpiryDate.getText().toString().trim());

                                        // Date order checks: issue date after birth, issue date
                                        // before now, expiry after birth, expiry after now, and
                                        // expiry after the travel date (when it could be read).
                                        // Only when every check passes is the result sent back.
                                        if (issueDate.compareTo(dateOfBirth) > 0) {
                                            // Both checks against now use the current moment. An
                                            // issue date of today parses to midnight and passes,
                                            // while an expiry date of today fails.
                                            if (issueDate.compareTo(Calendar.getInstance().getTime()) < 0) {
                                                if (expiryDate.compareTo(dateOfBirth) > 0) {
                                                    if (expiryDate.compareTo(Calendar.getInstance().getTime()) > 0) {
                                                        // The travel date check is strict. An expiry of
                                                        // "15-03-2025" against a travel date of "15-03-2025"
                                                        // gives 0 and shows the toast.
                                                        if (travelDate == null || expiryDate.compareTo(dateFormat.parse(travelDate)) > 0) {

                                                            returnResultAndNavigate();
                                                        } else {
                                                            Utils.showToast(activity, getString(R.string.error_Passport_Expiry_date_should_be_greater_than_travelling_date), Toast.LENGTH_SHORT);
                                                        }
                                                    } else {
                                                        Utils.showToast(activity, getString(R.string.error_Passport_Expiry_Date_should_be_greater_than_Today), Toast.LENGTH_SHORT);
                                                    }
                                                } else {
                                                    Utils.showToast(activity, getString(R.string.error_Passport_Expiry_Date_should_be_Greater_than_Date_of_Birth), Toast.LENGTH_SHORT);
                                                }
                                            } else {
                                                Utils.showToast(activity, getString(R.string.error_Passport_issue_Date_should_be_today_or_greater), Toast.LENGTH_SHORT);
                                            }
                                        } else {
                                            Utils.showToast(activity, getString(R.string.error_Passport_Issue_Date_should_be_greater_than_Date_of_Birth), Toast.LENGTH_SHORT);
                                        }

                                    } else
                                        returnResultAndNavigate();

                                } catch (ParseException ignore) {
                                }
                            }
                        }
                    }
                }
            }
        } else if (v == mEdtDob) {
            // The picker opens on the last chosen date, and its latest allowed date is now. The
            // choice is passed to dateSetListener.
            DatePickerDialog dobDatePickerDialog = new DatePickerDialog(activity, dateSetListener,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dobDatePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            dobDatePickerDialog.show();
        } else if (v == mEdtIssueDate) {
            // The passport dates use the shared Utils picker. The chosen text comes back through
            // onDateSelected, keyed by the field id.
            Utils.showDatePicker(activity, this, mEdtIssueDate.getId(), "dd-MM-yyyy", 0);
        } else if (v == mEdtExpiryDate) {
            Utils.showDatePicker(activity, this, mEdtExpiryDate.getId(), "dd-MM-yyyy", 1);
        }
    }

    /**
     * The id is unboxed. Ids other than the two passport date fields are ignored.
     */
    @Override
    public void onDateSelected(Integer viewId, String date) {
        switch (viewId) {
            case R.id.issueDate:
                mEdtIssueDate.setText(date);
                break;

            case R.id.userExpiryDate:
                mEdtExpiryDate.setText(date);
                break;

        }
    }

    /**
     * Moves calendar to the chosen date and runs the age check. That check writes the field only
     * when the age suits the traveller type.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            selectedDate = calendar.getTime();
            validateDateOfBirth(selectedDate);
        }
    };

    /**
     * Every message dialog here gets this fragment as its button listener, and pressing the button
     * only closes it.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }


    /**
     * Fills the form from a saved traveller chosen from a list. The parameter shadows the field,
     * so this.traveller is still the one being edited. The ID index is parsed as an int and used
     * directly as the spinner row. The number is copied only for rows above the hint, and a
     * non-numeric index throws NumberFormatException.
     */
    @Override
    public final void onItemSelected(TravellerDetailsModel traveller) {
        mEdtFirstName.setText(traveller.getFirstName());
        mEdtMiddleName.setText(traveller.getMiddleName());
        mEdtLastName.setText(traveller.getLastName());
        // These texts are shown as given. They are not age-checked until Save.
        mEdtDob.setText(traveller.getDob());
        mEdtExpiryDate.setText(traveller.getExpiryDate());
        mEdtIssueDate.setText(traveller.getIssueDate());
        mTxtIssueCountry.setText(traveller.getIssuePlace());
        mEdtPassportNumber.setText(traveller.getPassportNo());
        mTxtNationality.setText(traveller.getNationality());
        mSpinIdCard.setSelection(Integer.parseInt(traveller.getIdCardindex()));
        if (Integer.parseInt(traveller.getIdCardindex()) > 0)
            mEdtIdCard.setText(traveller.getIdNumber());
        if (this.traveller != null) {
            updatePrefixSelection();
        }
    }


    /**
     * Computes whole years from the date to today and sets dobValid by traveller type: adult 12 or
     * more, child 2 to 11, infant under 2. The field is rewritten in dd-MM-yyyy only when the age
     * fits. Otherwise a dialog appears and the old text stays.
     */
    public final void validateDateOfBirth(Date date) {
        try {
            Calendar today = Calendar.getInstance();

            Calendar birthDate = Calendar.getInstance();

            birthDate.setTime(date);

            // A future date shows a dialog and leaves dobValid unchanged.
            if (birthDate.after(today)) {
                Utils.showMessageDialog(activity, getString(R.string.error_traveller_future_date), this);
            } else {

                age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
                int todayDay = today.get(Calendar.DAY_OF_MONTH);
                int birthDay = birthDate.get(Calendar.DAY_OF_MONTH);

                int todayMonth = today.get(Calendar.MONTH);
                int birthMonth = birthDate.get(Calendar.MONTH);
                // The age starts as the year difference and loses one when this year's birthday
                // has not come yet. With today 10 June 2024 and a birth date of 20 June 2012, days
                // = 172 - 162 = 10, which is above 3, so the age of 12 becomes 11. For 5 June
                // 2012, days = -5 in the same month, and day 5 is not after day 10, so the age
                // stays 12.
                long days = birthDate.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
                // Within 3 days ahead in the same month, the day of month decides. A birth date of
                // 12 June against today 10 June gives days 2, and 12 after 10 cuts the age to 11.
                if (days <= 3 && birthMonth <= todayMonth) {
                    if (birthMonth == todayMonth && birthDay > todayDay) {
                        age--;
                    }
                } else {
                    birthDay = birthDate.get(Calendar.DAY_OF_MONTH);
                    todayDay = today.get(Calendar.DAY_OF_MONTH);
                    age--;
                }

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

                // A type that matches none of the three resources leaves dobValid and the field as
                // they were.
                if (travellerType.equals(getString(R.string.flight_adult))) {

                    if (age >= 12) {

                        // Rewriting in dd-MM-yyyy gives a picker result and a Save recheck the
                        // same format.
                        mEdtDob.setText(dateFormat.format(date));
                        dobValid = true;
                    } else {
                        dobValid = false;
                        Utils.showMessageDialog(activity, getString(R.string.error_adult_age_validation), this);
                    }
                } else if (travellerType.equals(getString(R.string.flight_child))) {
                    if (age < 12 && age >= 2) {
                        dobValid = true;
                        mEdtDob.setText(dateFormat.format(date));

                    } else {
                        dobValid = false;

                        Utils.showMessageDialog(activity, getString(R.string.error_child_age_validation), this);
                    }
                } else if (travellerType.equals(getString(R.string.flight_infant))) {
                    if (age < 2) {
                        dobValid = true;
                        mEdtDob.setText(dateFormat.format(date));

                    } else {
                        dobValid = false;

                        Utils.showMessageDialog(activity, getString(R.string.error_infant_age_validation), this);
                    }
                }
            }
        } catch (Exception ignored) {
            // Any exception, such as a null date or traveller type, marks the date invalid without
            // showing a dialog.
            dobValid = false;
        }

    }

    /**
     * Writes the chosen type code and the trimmed number onto the entries of the traveller's ID
     * list and clears their visa type. The code is the text inside the parentheses of the selected
     * row, so a row "X (PSPT)" gives "PSPT". An empty number changes nothing.
     */
    private void updatePoiDetails() {
        if (traveller.isPoiDetailListRequired() && !mEdtIdCard.getText().toString().isEmpty()) {
            idCardType = mSpinIdCard.getSelectedItem().toString().split("\\(")[1].replace(")", "").trim();

            poiDetails.clear();
            // A fresh list: after an earlier Save the old one is the traveller's own list.
            updatedPoiDetails = new ArrayList<>();

            poiDetails = traveller.getPoiDetailList();

            // Every entry receives the same type and number. An empty list stays empty, and no ID
            // is recorded.
            for (PoiDetailListModel poi : poiDetails) {
                poi.setIdCardType(idCardType);
                poi.setIdCardNumber(mEdtIdCard.getText().toString().trim());
                poi.setVisaType("");
                updatedPoiDetails.add(poi);
                traveller.setPoiDetailList(updatedPoiDetails);

            }
        }
    }

    /**
     * Trimmed match against the fetched codes, ignoring case. A null code throws inside the try
     * and counts as invalid, and an empty list gives false.
     */
    private boolean isCountryCodeValid(String code) {
        boolean isValid = false;
        try {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getCode().trim().equalsIgnoreCase(code.trim())) {
                    isValid = true;
                    break;
                }
            }
        } catch (Exception ex) {

        }

        return isValid;
    }

    /**
     * Same as the code check but against country names. A null name gives false.
     */
    private boolean isCountryNameValid(String name) {
        boolean isValid = false;
        try {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getName().trim().equalsIgnoreCase(name.trim())) {
                    isValid = true;
                    break;
                }
            }
        } catch (Exception ex) {

        }

        return isValid;
    }

    /**
     * Posts the edited traveller and its index as an event, then pops the back stack. The host
     * activity must be a BaseActivity for the cast to succeed.
     */
    private void returnResultAndNavigate() {
        resultBundle = new Bundle();
        resultBundle.putParcelable("traveller", traveller);
        resultBundle.putInt("position", position);
        // The posted object is a separate instance made by the private constructor and carries
        // only resultBundle. The byte only selects that constructor.
        EventBus.getDefault().post(new TravellerEditFragment(resultBundle, (byte) 0));
        ((BaseActivity) getActivity()).popBackStackTo(1);
    }

    /**
     * Shows Mstr and Miss for children and infants, and Mr, Mrs and Ms for everyone else. It then
     * checks the button for the stored title, matched ignoring case, and copies its label into
     * prefix. An unknown title unchecks the shown buttons and empties prefix. A null title leaves
     * prefix as it was.
     */
    private void updatePrefixSelection() {
        if (travellerType.equalsIgnoreCase(getString(R.string.flight_child)) || travellerType.equalsIgnoreCase(getString(R.string.flight_infant))) {
            mRadioMr.setVisibility(View.GONE);
            mRadioMrs.setVisibility(View.GONE);
            mRadioMs.setVisibility(View.GONE);
            mRadioMstr.setVisibility(View.VISIBLE);
            mRadioMiss.setVisibility(View.VISIBLE);
            if (traveller.getPrefix() != null) {
                if (traveller.getPrefix().equalsIgnoreCase("Mstr")) {
                    ((RadioButton) mRadioPrefix.getChildAt(3)).setChecked(true);
                    // Buttons are found by their child position in the group: 3 and 4 here, 0 to 2
                    // below.
                    prefix = ((RadioButton) mRadioPrefix.getChildAt(3)).getText().toString();
                } else if (traveller.getPrefix().equalsIgnoreCase("Miss")) {
                    ((RadioButton) mRadioPrefix.getChildAt(4)).setChecked(true);
                    prefix = ((RadioButton) mRadioPrefix.getChildAt(4)).getText().toString();
                } else {
                    ((RadioButton) mRadioPrefix.getChildAt(3)).setChecked(false);
                    ((RadioButton) mRadioPrefix.getChildAt(4)).setChecked(false);
                    prefix = "";
                }
            }
        } else {
            mRadioMr.setVisibility(View.VISIBLE);
            mRadioMrs.setVisibility(View.VISIBLE);
            mRadioMs.setVisibility(View.VISIBLE);
            mRadioMstr.setVisibility(View.GONE);
            mRadioMiss.setVisibility(View.GONE);
            if (traveller.getPrefix() != null) {
                if (traveller.getPrefix().equalsIgnoreCase("Mr")) {
                    ((RadioButton) mRadioPrefix.getChildAt(0)).setChecked(true);
                    prefix = ((RadioButton) mRadioPrefix.getChildAt(0)).getText().toString();
                } else if (traveller.getPrefix().equalsIgnoreCase("Mrs")) {
                    ((RadioButton) mRadioPrefix.getChildAt(1)).setChecked(true);
                    prefix = ((RadioButton) mRadioPrefix.getChildAt(1)).getText().toString();
                } else if (traveller.getPrefix().equalsIgnoreCase("Ms")) {
                    ((RadioButton) mRadioPrefix.getChildAt(2)).setChecked(true);
                    prefix = ((RadioButton) mRadioPrefix.getChildAt(2)).getText().toString();
                } else {
                    ((RadioButton) mRadioPrefix.getChildAt(0)).setChecked(false);
                    ((RadioButton) mRadioPrefix.getChildAt(1)).setChecked(false);
                    ((RadioButton) mRadioPrefix.getChildAt(2)).setChecked(false);
                    prefix = "";
                }
            }
        }
    }

    /**
     * Receives the country list reply. Only onResult and onFailure act on it.
     */
    class CountryListResponse implements RetrofitListener {
        @Override
        public final void onSuccess(CommonJsonObjModel responseBody) {

        }

        @Override
        public final void onResult(Object decryptedJson) {
            // Ignored once the fragment has no activity. On success the list becomes countries for
            // the Save checks, and one adapter feeds all three fields.
            CommonJsonArrayModel<CountryListModel> responseModel = (CommonJsonArrayModel<CountryListModel>) decryptedJson;

            if (getActivity() != null && responseModel != null) {
                if (responseModel.isSuccess() && responseModel.getData() != null) {
                    countries = (ArrayList<CountryListModel>) responseModel.getData();
                    countryAdapter = new MyAutoCompleteAdapter(activity, countries);

                    try {
                        if (countryAdapter != null) {

                            mTxtIssueCountry.setAdapter(countryAdapter);
                            // A pick here writes the code straight onto the traveller, as well as
                            // filling the code and name pair.
                            mTxtIssueCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                    Object item = parent.getItemAtPosition(pos);
                                    if (item instanceof CountryListModel) {
                                        CountryListModel selectedCountry = (CountryListModel) item;
                                        issueCountryCode = selectedCountry.getCode();
                                        traveller.setPassportPlaceOfIssue(issueCountryCode);
                                        issueCountryName = selectedCountry.getName();
                                        // After a pick, the field shows "Name (CODE)". This is the
                                        // same shape the save step parses from typed text, and
                                        // the text it takes as this pick.
                                        String countryNameCode = issueCountryName + " (" + issueCountryCode + ")";
                                        mTxtIssueCountry.setText(countryNameCode);
                                    }
                                }
                            });

                            mTxtBirthCountry.setAdapter(countryAdapter);
                            // Birth country and nationality picks only set their code and name
                            // pairs. The traveller gets the codes on Save.
                            mTxtBirthCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                    Object item = parent.getItemAtPosition(pos);
                                    if (item instanceof CountryListModel) {
                                        CountryListModel selectedCountry = (CountryListModel) item;
                                        birthCountryCode = selectedCountry.getCode();
                                        birthCountryName = selectedCountry.getName();
                                        String countryNameCode = birthCountryName + " (" + birthCountryCode + ")";
                                        mTxtBirthCountry.setText(countryNameCode);
                                    }
                                }
                            });

                            mTxtNationality.setAdapter(countryAdapter);
                            mTxtNationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                    Object item = parent.getItemAtPosition(pos);
                                    if (item instanceof CountryListModel) {
                                        CountryListModel selectedCountry = (CountryListModel) item;
                                        nationalityCode = selectedCountry.getCode();
                                        nationalityName = selectedCountry.getName();
                                        String countryNameCode = nationalityName + " (" + nationalityCode + ")";
                                        mTxtNationality.setText(countryNameCode);
                                    }
                                }
                            });

                        }
                    } catch (Exception ex) {

                    }
                } else {
                    // An unsuccessful reply shows the server message.
                    Utils.showToast(activity, responseModel.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }


        @Override
        public final void onFailure(RetrofitException error) {

            // A failed request shows the error text as a toast, and the country list stays empty.
            Utils.showToast(activity, error.toString(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any keyboard a form field left open.
        Utils.hideKeyboard(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the flight toolbar with the traveller title each time the fragment comes to the
        // front.
        FlightUtils.bindFlightToolbar(activity, 5,
                null, 4, getString(R.string.txt_traveller));
    }

    /**
     * Country dropdown adapter that shows names and filters on a name substring. getCount and
     * getItem read filteredCountries, not the list passed to super.
     */
    class MyAutoCompleteAdapter extends ArrayAdapter {
        private ArrayList<CountryListModel> allCountries;
        private ArrayList<CountryListModel> filteredCountries;
        private int itemLayoutId;

        public MyAutoCompleteAdapter(Context context, ArrayList<CountryListModel> countries) {
            super(context, R.layout.row_dropdown, countries);
            // Both fields start as the same full list. Filtering later replaces filteredCountries
            // with the result list.
            this.allCountries = this.filteredCountries = countries;
            this.itemLayoutId = R.layout.row_dropdown;
        }

        @Override
        public Object getItem(int i) {
            return getItemAt(i);
        }

        @Override
        public int getCount() {
            // Before any filtering, this is the size of the full list.
            return filteredCountries.size();
        }

        private CountryListModel getItemAt(int position) {
            return filteredCountries.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Rows are inflated without a parent and reused through convertView. Each row
                // shows only the country name.
                view = inflater.inflate(itemLayoutId, null);
            }

            CountryListModel country = getItemAt(position);
            if (country != null) {
                TextView autoText = view.findViewById(R.id.textView);
                if (autoText != null) {
                    autoText.setText(country.getName());
                }
            }
            return view;
        }


        Filter nameFilter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A picked item first becomes its name in the field. The item click listeners then
                // replace it with "Name (CODE)".
                return ((CountryListModel) (resultValue)).getName();
            }

            // Under the Filter contract this runs on a worker thread, and publishResults runs on
            // the UI thread.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both sides are lowercased and the typed text is looked for anywhere in the name,
                // so "dia" matches "India".
                if (constraint != null) {
                    constraint = constraint.toString().toLowerCase();
                }
                FilterResults filterResults = new FilterResults();
                if (constraint != null && constraint.toString().length() > 0) {
                    ArrayList<CountryListModel> searchData = new ArrayList<>();

                    for (int i = 0, l = allCountries.size(); i < l; i++) {
                        CountryListModel country = allCountries.get(i);
                        if (constraint != null && constraint.length() != 0) {
                            if (country.getName().toLowerCase().contains(constraint.toString())) {
                                searchData.add(country);
                                // Sorting after each add keeps searchData ordered by name ignoring
                                // case. The final order is the same as one sort at the end.
                                Collections.sort(searchData, new Comparator() {
                                    public int compare(Object o1, Object o2) {
                                        CountryListModel d1 = (CountryListModel) o1;
                                        CountryListModel d2 = (CountryListModel) o2;
                                        return (d1.getName().compareToIgnoreCase(d2.getName()));
                                    }
                                });
                            }
                        }
                    }
                    filterResults.values = searchData;
                    filterResults.count = searchData.size();
                } else {
                    // A null or empty constraint returns the full list itself rather than a copy.
                    synchronized (this) {
                        filterResults.values = allCountries;
                        filterResults.count = allCountries.size();
                    }
                }
                return filterResults;
            }

            // Swaps in the filtered list and redraws the dropdown.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredCountries = (ArrayList<CountryListModel>) results.values;
                notifyDataSetChanged();
            }
        };

        @Override
        public Filter getFilter() {
            // AutoCompleteTextView asks for this filter as the user types.
            return nameFilter;
        }
    }

}
