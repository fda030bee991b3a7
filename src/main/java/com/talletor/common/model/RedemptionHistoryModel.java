package com.talletor.common.model;

import java.util.List;

/**
 * One page of the redemption history: the page's rows and the total number of rows on the server.
 */
public class RedemptionHistoryModel {

    private List<PointRedemptionHistoryDto> redemptionDtos;
    /**
     * Counts every row on the server, so it may exceed the size of this page's list. The list is
     * null if the JSON omits it.
     */
    private int total;

    public List<PointRedemptionHistoryDto> getRedemptionDtos() {
        return redemptionDtos;
    }

    public int getTotal() {
        return total;
    }
}
