/*
 * Captures CommonJsonObjModel<WrapResponse> as a reflectable type, which requestPartnerList hands
 * to the request as its response type.
 */
package com.talletor.partners.apimanager;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.partners.models.WrapResponse;

public class WrapResponseToken extends TypeToken<CommonJsonObjModel<WrapResponse>> {
    final PartnersPresenter presenter;

    public WrapResponseToken(PartnersPresenter partnersPresenter) {
        this.presenter = partnersPresenter;
    }
}
