/*
 * Drives a live product search from the search box and mic icon that belong to the host activity,
 * which is either HomeActivity or MerchandiseActivity. Typing more than two characters sends a GET
 * request for matching products. The response replaces the contents of the list that the adapter
 * displays in place. Submitting a query, or picking a listed product, leads to a merchandise
 * screen in one of two ways. Inside MerchandiseActivity it swaps in a fragment. From any other
 * host it starts MerchandiseActivity with an extra. Voice search first asks for microphone
 * permission with request code 1. It then starts the system speech screen with request code 11,
 * and the first recognized phrase is submitted through the search box.
 */
package com.talletor.merchandise.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.SearchProductAdapter;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchProductFragment extends Fragment implements RecognitionListener, SearchView.OnQueryTextListener, SearchProductAdapter.SearchItemClickListener {

    @BindView(R.id.searchProductList)
    RecyclerView searchProductList;
    private List<SalesProductModel.Products> products;
    private SearchView searchView;
    private SearchProductAdapter searchProductAdapter;
    private ImageView micIcon;
    // False from a query change until the search response arrives; submits are ignored meanwhile
    boolean searchReady;
    SpeechRecognizer speechRecognizer;
    Intent recognizerIntent;

    /**
     * One list instance is created here and handed to the adapter. All later updates clear and
     * refill this same list rather than replace it, then call notifyDataSetChanged.
     */
    public SearchProductFragment() {
        products = new ArrayList<>();
        searchReady = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_product, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            searchProductAdapter = new SearchProductAdapter(getActivity(), products, this);
            searchProductList.setAdapter(searchProductAdapter);
        }
        // Any host that is not a HomeActivity is cast to MerchandiseActivity. A host of any other
        // class would fail this cast.
        if (getActivity() != null) {
            if (getActivity() instanceof HomeActivity) {
                searchView = ((HomeActivity) getActivity()).searchBox;
                micIcon = ((HomeActivity) getActivity()).ivMic;
            } else {
                searchView = ((MerchandiseActivity) getActivity()).searchBox;
                micIcon = ((MerchandiseActivity) getActivity()).ivMic;
            }
        }
        searchView.setOnQueryTextListener(this);
        micIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 must match the check in onRequestPermissionsResult. Only there
                // does voice search continue after the user grants permission.
                if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    startVoiceSearch();
                }
            }
        });
        return view;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit is silently dropped while a search request is outstanding.
        if (searchReady) {
            if (getActivity() != null) {
                if (getActivity() instanceof MerchandiseActivity) {
                    // Inside MerchandiseActivity, this search screen is popped and the search box
                    // hidden. Then a SearchKeyPressFragment for the query goes into
                    // fragmentContainer.
                    getFragmentManager().popBackStack();
                    ((MerchandiseActivity)getActivity()).hideSearchBox();
                    SearchKeyPressFragment searchKeyPressFragment = SearchKeyPressFragment.newInstance(query);
                    ((MerchandiseActivity)getActivity()).addFragment(searchKeyPressFragment, R.id.fragmentContainer, true);
                } else {
                    // From HomeActivity, the query travels to MerchandiseActivity as the
                    // "SearchKey" extra instead.
                    Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                    intent.putExtra("SearchKey", query);
                    startActivity(intent);
                }
            }
        }
        // Returning false lets SearchView still carry out its own default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        searchReady = false;
        // The request needs at least three characters. "ab" (length 2) only empties the shown
        // list, while "abc" sends a request for "Products?e.key=abc".
        if (newText.length() > 2) {
            Request request = new Request();
            // The activity is set as a static context on Request before the request is sent.
            Request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl("https://api.shop.example/V2/merchandise/");
            request.setUrl("Products?e.key=" + newText);
            request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
            // The type token tells the network layer to parse the body as
            // CommonJsonObjModel<SalesProductModel>.
            request.setResponseType(new SearchProductsResponseType(SearchProductFragment.this));
            NetworkService.getInstance().get(request, new GetSearchedProducts(), true);
        } else {
            if (products != null && !products.isEmpty()) {
                products.clear();
                searchProductAdapter.notifyDataSetChanged();
            }
        }
        // Returning true marks the text change as handled by this listener.
        return true;
    }

    /**
     * Handles the search response. Each of its three callbacks sets searchReady back to true, so a
     * submit works again once a response or failure has arrived.
     */
    class GetSearchedProducts implements RetrofitListener {
        @Override
        public void onSuccess(CommonJsonObjModel commonJsonObjModel) {
            searchReady = true;
        }

        @Override
        public void onResult(Object modal) {
            CommonJsonObjModel<SalesProductModel> commonJsonObj = (CommonJsonObjModel) modal;
            searchReady = true;
            // When the fragment is detached, the response is dropped without touching the list.
            if (commonJsonObj != null && getActivity() != null) {
                // Only a successful response with a non-empty product list fills the list. Any
                // other response, such as an error or zero products, leaves it empty.
                if (commonJsonObj.isSuccess() && commonJsonObj.getData() != null && commonJsonObj.getData().getProducts() != null && !commonJsonObj.getData().getProducts().isEmpty()) {
                    products.clear();
                    products.addAll(commonJsonObj.getData().getProducts());
                    searchProductAdapter.notifyDataSetChanged();
                } else {
                    products.clear();
                    searchProductAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(RetrofitException e) {
            searchReady = true;
        }
    }

    /**
     * This follows the same two routes as a submit, but carries the product's id under the
     * "productId" key. Inside MerchandiseActivity it becomes a ProductDetailFragment argument, and
     * from other hosts it becomes an intent extra.
     */
    @Override
    public final void onProductSelected(SalesProductModel.Products product) {
        if (getActivity() != null) {
            if (getActivity() instanceof MerchandiseActivity) {
                getFragmentManager().popBackStack();
                ((MerchandiseActivity)getActivity()).hideSearchBox();
                Bundle bundle = new Bundle();
                bundle.putString("productId", product.getId());
                ProductDetailFragment fragment = new ProductDetailFragment();
                fragment.setArguments(bundle);
                ((MerchandiseActivity)getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
            } else {
                Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                intent.putExtra("productId", product.getId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    /**
     * Sets the mic tint back to the toolbar_title_color colour once speech ends.
     */
    @Override
    public void onEndOfSpeech() {
        micIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.toolbar_title_color));
    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onResults(Bundle results) {
        // The first entry of the recognizer's results is used. Setting the query with submit true
        // runs onQueryTextSubmit.
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches != null) searchView.setQuery(matches.get(0), true);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // Tints the mic with the offer_green colour while the recognizer is ready for speech.
        micIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.offer_green));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reshapes the host's toolbar for searching. HomeActivity shows its back arrow and hides
        // the title, search icon, logo, points and cart. MerchandiseActivity hides its search icon
        // and cart.
        if(getActivity()!=null){
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).getSupportActionBar().setElevation(4.0f);
                ((HomeActivity)getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((HomeActivity)getActivity()).tvToolbarTitle.setVisibility(View.GONE);
                ((HomeActivity)getActivity()).ivSearch.setVisibility(View.GONE);
                ((HomeActivity)getActivity()).ivBankLogo.setVisibility(View.GONE);
                ((HomeActivity)getActivity()).tvPoints.setVisibility(View.GONE);
                ((HomeActivity)getActivity()).hideCartIcons();
            }else {
                ((MerchandiseActivity)getActivity()).hideSearchIcon();
                ((MerchandiseActivity)getActivity()).hideCart();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array means the request was interrupted, so nothing happens in
        // that case.
        if (requestCode == 1 && grantResults.length > 0) {
            if (permissions[0].equals(android.Manifest.permission.RECORD_AUDIO) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startVoiceSearch();
            } else {
                // After a denial, a false rationale flag means the user chose not to be asked
                // again. In that case a dialog points them to the app settings instead.
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO))
                    Utils.showMessageDialog(getActivity(), "You click on Never ask again for Audio Record permission please change the permission from app setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            }
        }
    }

    /**
     * The recognizer and the intent are built on the first call and then reused. The intent asks
     * for free-form speech in the default locale. The result comes back through onActivityResult
     * under request code 11.
     */
    final void startVoiceSearch() {
        if (speechRecognizer == null || recognizerIntent == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }
        startActivityForResult(recognizerIntent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 11 is handled. Its first match is put into the search
        // box and submitted.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null) searchView.setQuery(matches.get(0), true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
