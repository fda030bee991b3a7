/*
 * A package-private Gson TypeToken subclass that keeps the generic type
 * CommonJsonObjModel<CreateOrderResponseModel> at runtime, so create-order replies parse into
 * their concrete data type.
 */
package com.talletor.payment.utility;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.payment.models.CreateOrderResponseModel;

class CreateOrderResponseTypeToken extends TypeToken<CommonJsonObjModel<CreateOrderResponseModel>> {
    private final PaymentApis apis;

    CreateOrderResponseTypeToken(PaymentApis paymentApis) {
        this.apis = paymentApis;
    }
}
