/*
 * Checkbox whose four methods switch it between available, booked, hidden-booked and unavailable
 * looks by setting the button drawable together with the enabled or visibility state.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.widget.CheckBox;

import com.corprewardz.R;

public class CustomCheckBox extends CheckBox {

    public CustomCheckBox(Context context) {
        super(context);
    }

    public final void setUnavailable() {
        setEnabled(false);
        setButtonDrawable(R.drawable.movie_unavailable_icon);
    }

    /**
     * Only visibility changes here, and setAvailable does not restore it, so the box stays
     * invisible until setVisibility is called.
     */
    public final void hideBooked() {
        setButtonDrawable(R.drawable.movie_booked_icon);
        setVisibility(INVISIBLE);
    }

    public final void setBooked() {
        setButtonDrawable(R.drawable.movie_booked_icon);
        setEnabled(false);
    }

    public final void setAvailable() {
        setButtonDrawable(R.drawable.custom_checkbox);
        setEnabled(true);
    }
}
