/*
 * Drives a live offer search that borrows the search box and mic icon of its host, either
 * HomeActivity or MerchandiseActivity. Each query change of three or more characters sends a GET
 * request for matching offers. The response listener then refills the shared offers list and
 * rebuilds the adapter, while shorter text empties the list. The mic icon asks for record-audio
 * permission and then launches speech recognition, whose first result is put into the search box
 * and submitted. Tapping an offer in HomeActivity opens a bottom sheet, a deals screen or the
 * offer detail screen depending on the offer type, and submitting opens the offers list once the
 * latest request has answered.
 */
package com.talletor.offers.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.corprewardz.R;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.apimanagers.HomePageApiPresenter;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.EliteOfferAPIManager;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.adapters.OfferSearchAdapter;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class OfferSearchFragment extends BaseFragment implements
        SearchView.OnQueryTextListener {
    @BindView(R.id.rvOfferSearch)
    RecyclerView rvOfferSearch;
    private SearchView searchView;
    /**
     * The shared list every adapter is built over; onQueryTextChange and the response listener
     * clear and refill it in place, then a new adapter is created.
     */
    private ArrayList<HomeOffersModel> offers = new ArrayList<>();
    /**
     * The callback the adapter invokes with the tapped offer; setupOfferAdapter passes the
     * implementation.
     */
    public interface IOfferClick{
        void onOfferClick(HomeOffersModel clickModel);
    }
    private ImageView micIcon;
    /**
     * The recognizer and intent are created together on the first voice search and reused
     * afterwards.
     */
    SpeechRecognizer speechRecognizer;
    Intent speechIntent;
    // Cleared while typing; set again once a search request has answered, so submit opens the offers list
    boolean searchEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_search, container, false);
        ButterKnife.bind(this, view);

        // Both widgets belong to the host activity, so they must be fetched before the listeners
        // below are set; any host that is not HomeActivity is cast to MerchandiseActivity.
        if (getActivity()!= null) {
            if(getActivity() instanceof HomeActivity) {
                searchView = ((HomeActivity) getActivity()).searchBox;
                micIcon = ((HomeActivity) getActivity()).ivMic;
            }
            else {
                searchView = ((MerchandiseActivity) getActivity()).searchBox;
                micIcon = ((MerchandiseActivity) getActivity()).ivMic;
            }
        }

        // Attaches an adapter over the still empty offers list so the RecyclerView has one before
        // any results arrive.
        setupOfferAdapter();

        searchView.setOnQueryTextListener(this);
        micIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(getContext(),
                        Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 ties the answer to onRequestPermissionsResult, which starts
                    // voice search only after a grant.
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    startVoiceSearch();
                }
            }
        });
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults means the request was interrupted, so nothing happens.
        if (requestCode == 1 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startVoiceSearch();
            } else {
                // After a denial, shouldShowRequestPermissionRationale returns false only when
                // never ask again was chosen, so only then is the user sent to settings; a plain
                // denial is silent.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO))
                    Utils.showMessageDialog(getActivity(), "You click on Never ask again for Audio Record permission please change the permission from app setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
            }
        }
    }

    /**
     * Builds a free-form recognition intent in the device's default locale once, then launches it
     * with request code 11, which onActivityResult matches.
     */
    final void startVoiceSearch() {
        if (speechRecognizer == null || speechIntent == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }

        startActivityForResult(speechIntent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (result != null) {
                    // Only the first, most likely, recognition result is used; passing true also
                    // submits it, so it goes through onQueryTextSubmit and its searchEnabled
                    // check.
                    searchView.setQuery(result.get(0), true);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupOfferAdapter() {
        // A fresh adapter is built on every call around the same offers list, which is how new
        // results reach the screen.
        OfferSearchAdapter offersAdapter = new OfferSearchAdapter(getActivity(), offers, new IOfferClick() {
            @Override
            public void onOfferClick(HomeOffersModel model) {

                // Offer taps act only when the host is HomeActivity; in MerchandiseActivity they
                // do nothing.
                if (getActivity() instanceof HomeActivity) {
                    Intent offersIntent;

                    // The type comparison ignores case, and any type that is neither affiliate nor
                    // deal falls through to the offer detail screen.
                    if (model.getType().equalsIgnoreCase(HomePageApiPresenter.affiliateType)) {

                        AffiliateBottomSheetDialogFragment bottomSheet = new AffiliateBottomSheetDialogFragment(new AffiliateBottomSheetDialogFragment.IProceedClick() {
                            @Override
                            public void onProceed(String cardFirstSix, String cardLastFour, String mobileNumber) {
                                // The card digits and mobile number collected by the sheet are
                                // sent with the offer id to the offer tracking call.
                                new EliteOfferAPIManager((BaseActivity) getActivity()).trackOffer(model.getId(), cardFirstSix, cardLastFour, mobileNumber);
                            }
                        }, (AppCompatActivity) getActivity());
                        if (!bottomSheet.isVisible()) {
                            bottomSheet.show(getActivity().getSupportFragmentManager(), "");
                        }

                    } else if (model.getType().equalsIgnoreCase(HomePageApiPresenter.dealType)) {
                        offersIntent = new Intent(getActivity(), MerchandiseActivity.class);
                        // Deals open in MerchandiseActivity with the offer's online URL rather
                        // than an offer id.
                        offersIntent.putExtra("deals_url", model.getOnlineUrl());
                        startActivity(offersIntent);
                    } else {

                        offersIntent = new Intent(getActivity(), OffersActivity.class);
                        offersIntent.putExtra("offer_id", model.getId());
                        // The title comes from the offer's brand details, so every offer reaching
                        // this branch needs them.
                        offersIntent.putExtra("offer_title", model.getLstBrandDetails().getName());
                        startActivity(offersIntent);
                    }
                }
            }
        });
        rvOfferSearch.setAdapter(offersAdapter);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submission is ignored from the first keystroke until a search request answers, whatever
        // its outcome.
        if (searchEnabled) {
            Intent intent = new Intent(getActivity(), OffersActivity.class);
            intent.putExtra("search_key", query);
            startActivity(intent);
        }
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // For text of two characters or less no request is sent, so the flag stays cleared until a
        // later request answers.
        searchEnabled = false;
        // Example: typing 'pizza' sends requests for 'piz', 'pizz' and 'pizza', one per change,
        // while 'pi' sends none and empties the list.
        if (newText.length() > 2) {
            Request request = new Request();
            Request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl("https://offers-api.example/V4/");
            request.setUrl("eliteoffers/offers?request.key=" + newText);
            request.setHeaders(ModuleHeaderGenerator.getOfferHeaders());
            // The anonymous TypeToken subclass keeps the generic type so the response is parsed as
            // a CommonJsonObjModel of HomePageDataModel.
            request.setResponseType(new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {
            });
            // Each request gets its own listener instance, but every listener writes into the same
            // offers list and flag.
            NetworkService.getInstance().get(request, new OfferListResponseListener(), true);
        } else {
            // Short text empties the shared list and rebuilds the adapter so earlier results
            // disappear.
            offers.clear();
            setupOfferAdapter();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Adjusts the host toolbar for search: HomeActivity shows back and hides title,
            // search, bank logo, points and cart icons, and MerchandiseActivity hides its search
            // icon and cart.
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).getSupportActionBar().setElevation(4);
                ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).hideCartIcons();
            } else {
                ((MerchandiseActivity) getActivity()).hideSearchIcon();
                ((MerchandiseActivity) getActivity()).hideCart();
            }
        }

    }

    /**
     * Every callback sets searchEnabled back to true, so any answer, whether success, failure or
     * result, re-enables submission.
     */
    public class OfferListResponseListener implements RetrofitListener {

        @Override
        public void onFailure(RetrofitException error) {
            searchEnabled = true;
        }

        @Override
        public void onSuccess(CommonJsonObjModel cjom) {
            searchEnabled = true;
        }

        @Override
        public void onResult(Object obj) {
            CommonJsonObjModel offerResponse = (CommonJsonObjModel) obj;
            searchEnabled = true;
            // A missing or empty offer list leaves the previous results on screen rather than
            // clearing them.
            if (offerResponse != null && offerResponse.getData() != null &&
                    ((HomePageDataModel) offerResponse.getData()).getLstOffers() != null &&
                    ((HomePageDataModel) offerResponse.getData()).getLstOffers().size() > 0) {
                // Clearing and refilling in place keeps the same list object the adapters were
                // built over.
                offers.clear();
                offers.addAll(((HomePageDataModel) offerResponse.getData()).getLstOffers());
                setupOfferAdapter();
            }
        }
    }
}
