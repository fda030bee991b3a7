/*
 * Builds the starting header map for a request. Each getter returns a fresh HashMap that is either
 * empty or holds a single "Module" entry naming a feature area. Every module getter goes through
 * moduleHeaders, so the header name is set in one place, and the caller adds the rest of the
 * headers to the map it gets back.
 */
package com.talletor.common;

import java.util.HashMap;

/**
 * The starting headers of a request, one set per module ("Module" names it); the network layer
 * adds the signature, token and device headers to them. Each call returns a new map that the
 * caller may add to.
 */
public class ModuleHeaderGenerator {

    /**
     * A new map is made on each call, so headers one caller adds never reach another request. For
     * example, getFlightHeaders() yields {Module=Flight}.
     */
    private static HashMap<String, String> moduleHeaders(String module) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Module", module);
        return headers;
    }

    /**
     * getHeaders, getDefaultHeaders and getCommonHeaders each return an empty map with no Module
     * entry. A request built from them carries no Module header unless the caller adds one.
     */
    public static HashMap<String, String> getHeaders() {
        return new HashMap<>();
    }

    public static HashMap<String, String> getDefaultHeaders() {
        return new HashMap<>();
    }

    public static HashMap<String, String> getCommonHeaders() {
        return new HashMap<>();
    }

    /**
     * The earned-points history request uses this map. The module getters differ only in the
     * string they pass to moduleHeaders.
     */
    public static HashMap<String, String> getMemberHeaders() {
        return moduleHeaders("Member");
    }

    public static HashMap<String, String> getFlightHeaders() {
        return moduleHeaders("Flight");
    }

    public static HashMap<String, String> getHotelHeaders() {
        return moduleHeaders("Hotel");
    }

    public static HashMap<String, String> getHotelBespokeHeaders() {
        return moduleHeaders("HotelBespoke");
    }

    public static HashMap<String, String> getBusHeaders() {
        return moduleHeaders("Bus");
    }

    public static HashMap<String, String> getMovieHeaders() {
        return moduleHeaders("Movie");
    }

    public static HashMap<String, String> getGiftCardHeaders() {
        return moduleHeaders("GiftCard");
    }

    public static HashMap<String, String> getMerchandiseHeaders() {
        return moduleHeaders("Merchandise");
    }

    public static HashMap<String, String> getCpgStoreOrderHeaders() {
        return moduleHeaders("CpgStoreOrder");
    }

    public static HashMap<String, String> getFoodOrderHeaders() {
        return moduleHeaders("FoodOrder");
    }

    public static HashMap<String, String> getRechargeHeaders() {
        return moduleHeaders("Recharge");
    }

    public static HashMap<String, String> getMobileRechargeHeaders() {
        return moduleHeaders("MobileRecharge");
    }

    public static HashMap<String, String> getOfferHeaders() {
        return moduleHeaders("Offer");
    }

    public static HashMap<String, String> getInsuranceHeaders() {
        return moduleHeaders("Insurance");
    }

    public static HashMap<String, String> getHealthInsuranceHeaders() {
        return moduleHeaders("HealthInsurance");
    }

    public static HashMap<String, String> getTravelInsuranceHeaders() {
        return moduleHeaders("TravelInsurance");
    }

    public static HashMap<String, String> getWalletHeaders() {
        return moduleHeaders("Wallet");
    }
}
