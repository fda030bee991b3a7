/*
 * Callback for token calls: on a reply, the parsed TokenResponse wrapper plus a code; otherwise
 * only an error code.
 */
package com.talletor.networking.interfaces;

import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.TokenResponse;

public interface NetworkResponse {
    void onResponse(CommonJsonObjModel<TokenResponse> response, int errorCode);

    void onError(int errorCode);
}
