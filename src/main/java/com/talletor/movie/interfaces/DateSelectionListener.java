/*
 * Callback through which a chosen date, as a string, is handed to a listener.
 */
package com.talletor.movie.interfaces;

public interface DateSelectionListener {

    void onDateSelected(String date);
}
