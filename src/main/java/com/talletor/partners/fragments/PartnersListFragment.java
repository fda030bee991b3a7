/*
 * Each time the tab resumes, it reconfigures the HomeActivity toolbar and, while no partners are
 * held, asks PartnersPresenter for the list. The presenter answers through onPartnersLoaded, which
 * replaces the partners backing UnionPartnersAdapter, or through onError, which shows the message;
 * an empty list reuses onError with no_partners_text.
 */
package com.talletor.partners.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.partners.adapters.UnionPartnersAdapter;
import com.talletor.partners.apimanager.PartnersPresenter;
import com.talletor.partners.models.PartnerListModel;

import java.util.ArrayList;

/**
 * The Partners tab of the home screen: the programme's partners, loaded once when the tab is
 * first shown; a tap opens the partner in PartnersActivity.
 */
public class PartnersListFragment extends BaseFragment implements PartnersPresenter.PartnerResponseListener {

    @BindView(R.id.rvPartners)
    RecyclerView rvPartners;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;

    private ArrayList<PartnerListModel> partners = new ArrayList<>();

    public PartnersListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partners_list, container, false);
        ButterKnife.bind(this, view);
        rvPartners.setAdapter(new UnionPartnersAdapter(getActivity(), partners));
        tvErrorMsg.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when detached; the casts assume a HomeActivity host, and the elevation of 10
        // differs from the offers tab, which sets 0.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.partners_tab_txt));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartIcons();
        }
        // An empty or failed result leaves the list empty, so the request repeats on the next
        // resume; a loaded list is kept.
        if (partners.isEmpty()) {
            new PartnersPresenter(getActivity(), this).requestPartnerList();
        }
    }

    @Override
    public void onPartnersLoaded(ArrayList<PartnerListModel> partnerList) {
        // Clearing before adding makes a repeated answer replace the rows rather than duplicate
        // them.
        partners.clear();
        partners.addAll(partnerList);
        rvPartners.getAdapter().notifyDataSetChanged();
        if (partners.isEmpty()) {
            // An empty answer shows the same message view used for errors.
            onError(getString(R.string.no_partners_text));
        } else {
            tvErrorMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        // The message stays visible until a non-empty list arrives.
        tvErrorMsg.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(error);
    }
}
