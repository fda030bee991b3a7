/*
 * A Gson TypeToken subclass that keeps the full generic type CommonJsonObjModel<Boolean> at
 * runtime, so Boolean-data responses can be parsed despite erasure.
 */
package com.talletor.payment.utility;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;

public class BooleanResponseTypeToken extends TypeToken<CommonJsonObjModel<Boolean>> {
    private final PaymentApis apis;

    public BooleanResponseTypeToken(PaymentApis paymentApis) {
        this.apis = paymentApis;
    }
}
