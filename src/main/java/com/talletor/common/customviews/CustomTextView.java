/*
 * Text view that reads the customTextStyle attribute once in its constructor and maps each
 * recognised key to a fixed size in scaled pixels and a Roboto regular or bold font. The keys
 * differ from the ones CustomButton accepts, for instance body_normal here versus body there, so
 * the same attribute value can style one widget and leave the other unchanged. Unrecognised values
 * keep the inherited size and typeface.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.talletor.R;

public class CustomTextView extends AppCompatTextView {

    /**
     * Holds the customTextStyle value from the constructor; no other member reads it.
     */
    private String textStyle;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextStyle);
            // getIndexCount counts only the CustomTextStyle attributes present in the XML, so the
            // loop body runs at most once per set attribute and not at all when it is absent.
            final int n = array.getIndexCount();

            try {
                for (int i = 0; i < n; ++i) {
                    int attr = array.getIndex(i);

                    if (attr == R.styleable.CustomTextStyle_customTextStyle) {
                        textStyle = array.getString(attr);

                        // Matching is exact and case-sensitive, for example body_bold gives 14sp
                        // in roboto_bold and caption gives 12sp in roboto_regular.
                        if (textStyle.equals("title")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("title_bold")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_bold));
                        } else if (textStyle.equals("subtitle")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("subtitle_bold")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_bold));
                        } else if (textStyle.equals("body_bold")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_bold));
                        } else if (textStyle.equals("body_normal")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("caption")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("text_link")) {

                            // text_link gets the same 12sp regular as caption.
                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("big_title")) {

                            // big_title is the largest size at 30sp, and body_tiny below is the
                            // smallest at 8sp.
                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("body_small")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        } else if (textStyle.equals("caption_bold")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_bold));
                        } else if (textStyle.equals("body_tiny")) {

                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                            this.setTypeface(ResourcesCompat.getFont(getContext(), com.corprewardz.R.font.roboto_regular));
                        }
                    }
                }
            }
            finally {
                // The finally block recycles the TypedArray even if a branch throws; it must not
                // be read after this.
                array.recycle();
            }

        }
    }
}
