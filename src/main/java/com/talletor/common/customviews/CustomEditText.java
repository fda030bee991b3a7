package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text field, placed inside a TextInputLayout.
 */
public class CustomEditText extends TextInputEditText {

    /**
     * This two-argument constructor is needed for the view to be inflated from XML.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
