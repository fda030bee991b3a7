package com.talletor.common.interfaces;

/**
 * Callback for a picked date range; the id value is boxed and so may be null.
 */
public interface RangeDatePickListener {
    /**
     * Called when a date range has been picked.
     * @param id the id the picker was opened with
     * @param startDate start date of the range
     * @param endDate end date of the range
     */
    void onDateRangeSelected(Integer id, String startDate, String endDate);
}
