/*
 * Callback that passes a chosen operator to its listener, together with a region model.
 */
package com.talletor.recharge.interfaces;

import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

public interface OperatorClickListener
{
    void onOperatorListClick(OperatorListModel operator, RegionListModel regions);
}
