/*
 * Callback that hands back a selected date string together with a view id.
 */
package com.talletor.member.interfaces;

public interface DatePickerListener {
    void onDateSelected(Integer viewId, String date);
}
