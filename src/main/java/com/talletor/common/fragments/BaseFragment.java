/*
 * Fragment superclass shared by these screens; it adds no members.
 */
package com.talletor.common.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

}
