/*
 * Callback reporting which filter entry was tapped, by its integer position.
 */
package com.talletor.bus.interfaces;

public interface BusFilterItemClickListener {
    void onFilterItemClick(int pos);
}
