/*
 * Callback that passes a selected plan's amount to its listener as a string.
 */
package com.talletor.recharge.interfaces;

public interface RechargePlanClickListener
{
    void onRechargePlanClick(String amount);
}
