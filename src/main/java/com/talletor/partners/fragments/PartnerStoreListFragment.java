/*
 * Requests the stores of one partner programme when the view is created and shows them as two-line
 * rows. loadStores posts a "GetPartnerStores" wrap request through NetworkService.
 * StoreListResponseListener decodes the Content text of the reply, fills the stores list and
 * refreshes StoreAdapter, which reads the same list. A failed call, an unsuccessful or empty
 * wrapper, or content without a valid payload array shows the generic error text in tvErrorMsg.
 */
package com.talletor.partners.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.partners.models.StoreAddressModel;
import com.talletor.partners.models.WrapRequest;
import com.talletor.partners.models.WrapResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the stores of the partner whose "programId" argument it gets, from the Wrap gateway.
 */
public class PartnerStoreListFragment extends BaseFragment {

    @BindView(R.id.rvStores)
    RecyclerView rvStores;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;

    /**
     * Shared by the listener and StoreAdapter; each result replaces its contents.
     */
    private ArrayList<StoreAddressModel> stores = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_store_list, container, false);
        ButterKnife.bind(this, view);
        rvStores.setAdapter(new StoreAdapter());
        tvErrorMsg.setVisibility(View.GONE);
        // Without arguments, programId is null, and the request carries it as a JSON null.
        loadStores(getArguments() == null ? null : getArguments().getString("programId"));
        return view;
    }

    private void loadStores(String programId) {
        JsonObject apiParameters = new JsonObject();
        // The gateway key is the lowercase programid, unlike the argument key programId.
        apiParameters.addProperty("programid", programId);

        WrapRequest request = new WrapRequest();
        request.setApiKey("GetPartnerStores");
        request.setApiParameters(apiParameters);
        // Content is sent as an empty JSON object.
        request.setContent(new JSONObject().toString());
        request.setUrl("");
        request.setBaseUrl("https://comb9.api.example/V2/Wrap/G/");
        // Set on WrapRequest itself, not on this request object.
        WrapRequest.setmActivityContext((AppCompatActivity) getActivity());
        request.setHeaders(ModuleHeaderGenerator.getCommonHeaders());
        // The anonymous TypeToken keeps the generic type, so the reply can be decoded as
        // CommonJsonObjModel<WrapResponse>, which onResult then casts to.
        request.setResponseType(new TypeToken<CommonJsonObjModel<WrapResponse>>() {
        });
        NetworkService.getInstance().post(request, new StoreListResponseListener(), true);
    }

    private void showMessage(int message) {
        // Responses can arrive after the fragment is detached, when its views must not be touched.
        if (isAdded()) {
            tvErrorMsg.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(message);
        }
    }

    /**
     * The store list is the "payload" array of the JSON text in the wrapper's Content.
     */
    class StoreListResponseListener implements RetrofitListener {

        @Override
        public void onResult(Object data) {
            CommonJsonObjModel<WrapResponse> wrapper = (CommonJsonObjModel<WrapResponse>) data;
            if (wrapper == null || !wrapper.isSuccess() || wrapper.getData() == null) {
                showMessage(R.string.error_text);
                return;
            }
            try {
                // Content is itself JSON text; a missing or non-array "payload" throws
                // JSONException and lands in the catch.
                JSONObject content = new JSONObject(wrapper.getData().getContent());
                List<StoreAddressModel> list = new Gson().fromJson(content.getJSONArray("payload").toString(),
                        new TypeToken<List<StoreAddressModel>>() {
                        }.getType());
                stores.clear();
                stores.addAll(list);
                // The list is refilled even when the fragment is detached; only the view updates
                // are skipped.
                if (!isAdded()) {
                    return;
                }
                rvStores.getAdapter().notifyDataSetChanged();
                if (stores.isEmpty()) {
                    showMessage(R.string.no_stores_text);
                }
            } catch (JSONException e) {
                showMessage(R.string.error_text);
            }
        }

        @Override
        public void onSuccess(CommonJsonObjModel model) {
            showMessage(R.string.error_text);
        }

        @Override
        public void onFailure(RetrofitException exception) {
            showMessage(R.string.error_text);
        }
    }

    /**
     * One row a store: its name, then its address and phone.
     */
    class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform two-line row supplies the text1 and text2 views filled in
            // onBindViewHolder.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // Empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StoreAddressModel store = stores.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(store.getName());
            StringBuilder details = new StringBuilder();
            PartnerListModel.Address address = store.getAddress();
            // Example for text2: line1 "A", line2 "B", city "C", code "1" and number1 "2" give "A
            // B", a line break, then "C - 1 | 2"; without an address, text2 starts with " | ".
            if (address != null) {
                details.append(address.getLine1());
                if (address.getLine2() != null) {
                    details.append(" ").append(address.getLine2());
                }
                details.append("\n").append(address.getCity()).append(" - ").append(address.getCode());
            }
            if (store.getDetails() != null && store.getDetails().getContactNumbers() != null) {
                details.append(" | ").append(store.getDetails().getContactNumbers().getNumber1());
            }
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(details.toString());
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }
    }
}
