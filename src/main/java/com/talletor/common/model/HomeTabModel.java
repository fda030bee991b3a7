/*
 * Pairs a tab's fragment with two int values that are fixed at construction and exposed only
 * through getters, so a tab cannot be changed after it is built.
 */
package com.talletor.common.model;

import com.talletor.common.fragments.BaseFragment;

/**
 * One home tab: its fragment, title string and icon drawable.
 */
public class HomeTabModel {

    private BaseFragment fragment;
    private int title;
    private int drawable;

    public HomeTabModel(BaseFragment fragment, int title, int drawable) {
        this.fragment = fragment;
        this.title = title;
        this.drawable = drawable;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getDrawable() {
        return drawable;
    }
}
