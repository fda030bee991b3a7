/*
 * Button that reads one customTextStyle attribute from its XML and, when the value matches a known
 * style key, sets a fixed text size in scaled pixels and a Roboto regular or bold font. The work
 * happens once in the constructor, so later changes to the attribute have no effect. A value that
 * matches no key leaves the inherited size and typeface untouched.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.talletor.R;

public class CustomButton extends AppCompatButton {

    /**
     * Holds the last customTextStyle string read in the constructor; nothing else in the class
     * reads it.
     */
    private String textStyle;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Only attributes from the CustomTextStyle styleable are resolved, and the loop below
            // visits just those actually set in the XML, so n is 0 when the layout leaves
            // customTextStyle out.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextStyle);
            final int n = array.getIndexCount();

            try {
                for (int i = 0; i < n; ++i) {
                    int attr = array.getIndex(i);

                    if (attr == R.styleable.CustomTextStyle_customTextStyle) {
                        textStyle = array.getString(attr);

                        // Each branch pairs a size with a font, for example subtitle_bold gives
                        // 16sp in roboto_bold, while title_bold and title both give 18sp in
                        // roboto_regular. The keys are matched exactly and are case-sensitive.
                        if (textStyle.equals("title_bold")) {

                            // COMPLEX_UNIT_SP makes the size follow the user's font-scale setting.
                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("title")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("subtitle_bold")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_bold));
                        } else if (textStyle.equals("subtitle")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("body_bold")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_bold));
                        } else if (textStyle.equals("body")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("caption_bold")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_bold));
                        } else if (textStyle.equals("caption")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("tiny_bold")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_bold));
                        } else if (textStyle.equals("tiny")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("big_title")) {

                            // big_title is the largest style here, at 26sp in bold.
                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_bold));
                        }
                    }
                }
            }
            finally {
                // Recycling in finally returns the TypedArray to the system pool even if a branch
                // throws; the array must not be read after this.
                array.recycle();
            }

        }
    }
}
