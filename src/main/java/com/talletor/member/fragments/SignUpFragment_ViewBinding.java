/*
 * Connects SignUpFragment's fields to views in the inflated layout and routes taps on the submit
 * button to submitButton; unbind undoes both, so the fragment no longer holds the views.
 */
package com.talletor.member.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;

public class SignUpFragment_ViewBinding implements Unbinder {

    private com.talletor.member.fragments.SignUpFragment target;

    private View viewButtonSubmit;

    public SignUpFragment_ViewBinding(final com.talletor.member.fragments.SignUpFragment target, View
            source) {
        this.target = target;

        // Required lookups fail at bind time if the layout lacks the id or the view has another
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);

        View view = Utils.findRequiredView(source, R.id
                .buttonSubmit, "method 'submitButton'");
        viewButtonSubmit = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a rapid
        // double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitButton(p0);
            }
        });
    }

    @Override
    public void unbind() {
        com.talletor.member.fragments.SignUpFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;

        viewButtonSubmit.setOnClickListener(null);
        viewButtonSubmit = null;
    }
}
