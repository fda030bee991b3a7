/*
 * Collects a mobile number for a membership lookup. Clicking continue checks that the field holds
 * ten digits and marks the field with an error if it does not; otherwise it sends the number
 * through MembershipOtpRequest with this fragment as the listener. When the answer is a success
 * with data, MembershipOtpFragment opens with the number and the returned data in its arguments
 * and receives the same MembershipDetailsListener. Any other answer is shown as a short toast. The
 * listener must come through the one-argument constructor, because the no-argument one leaves it
 * null.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.commonapis.MembershipOtpRequest;
import com.talletor.member.interfaces.MembershipDetailsListener;
import com.talletor.member.models.MembershipNoByMobileResponse;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class MembershipMobileFragment extends BaseFragment implements MembershipOtpRequest.MembershipOtpListener {

    @BindView(R.id.etMobileNo)
    TextInputEditText etMobileNo;
    @BindView(R.id.tilMobileNo)
    TextInputLayout tilMobileNo;

    private MembershipDetailsListener listener;

    /**
     * Leaves listener null, so any MembershipOtpFragment opened from here also gets a null
     * listener.
     */
    public MembershipMobileFragment() {
    }

    public MembershipMobileFragment(MembershipDetailsListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_membership_mobile, container, false);
        // The @BindView fields are set here, so onClickSubmit depends on onCreateView having run
        // first.
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.buttonContinue)
    void onClickSubmit(View view) {
        Utils.hideKeyboard(getActivity());

        boolean canContinue = true;

        // The text is passed exactly as typed; no trimming happens before the ten-digit check.
        if (!Validation.isTenDigits(etMobileNo.getText().toString())) {
            tilMobileNo.setError(getString(R.string.error_invalid_mobile_no));
            canContinue = false;
        } else tilMobileNo.setErrorEnabled(false);

        if (canContinue) {
            // The activity is cast to BaseActivity, so this fragment must be hosted by one. The
            // lookup answer comes back through onMembershipFound.
            new MembershipOtpRequest((BaseActivity)getActivity(), this).requestMembershipByMobile(etMobileNo.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each time this view is torn down, the fragment beneath it is resumed through
        // Utils.resumeLastFragment.
        Utils.resumeLastFragment((AppCompatActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_signUp));
    }

    /**
     * The number is reread from the field when the response arrives. The bundle keys must match
     * the ones MembershipOtpFragment reads. An answer that arrives after the user has left the
     * screen is dropped.
     */
    @Override
    public final void onMembershipFound(CommonJsonObjModel<MembershipNoByMobileResponse> response) {
        if (getActivity() == null) return;
        if (response.isSuccess() && response.getData() != null) {
            MembershipOtpFragment fragment = new MembershipOtpFragment(listener);
            Bundle bundle = new Bundle();
            bundle.putString("mobile_number", etMobileNo.getText().toString());
            bundle.putParcelable("membership_otp_response", response.getData());
            fragment.setArguments(bundle);
            ((BaseActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
        } else
            Utils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
    }
}
