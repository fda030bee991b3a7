/*
 * Process-wide mutable flags; enabled starts true, the other three start false.
 */
package com.talletor.common;

public class CommonConstants {
    public static boolean enabled = true;
    public static boolean isFreshStart, isPaymentInitiated, isPaymentFlow;
}
