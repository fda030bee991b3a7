/*
 * Callback with one method that receives the chosen option as an int.
 */
package com.talletor.common.interfaces;

public interface OnClickRedemptionOption {
    void onOptionSelected(int titleResId);
}
