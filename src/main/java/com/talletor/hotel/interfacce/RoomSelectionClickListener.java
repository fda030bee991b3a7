/*
 * Callback that passes the chosen room rate object to its listener.
 */
package com.talletor.hotel.interfacce;

import com.talletor.hotel.model.RoomRates;

public interface RoomSelectionClickListener {
    void onRoomSelected(RoomRates rateModdel);
}
