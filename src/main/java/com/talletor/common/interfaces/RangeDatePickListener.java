package com.talletor.common.interfaces;

/**
 * Callback for a picked date range; the range value is boxed and so may be null.
 */
public interface RangeDatePickListener {
    /**
     * Called when a date range has been picked.
     * @param range the selected range
     * @param startDate start date of the range
     * @param endDate end date of the range
     */
    void onDateRangeSelected(Integer range, String startDate, String endDate);
}
