/*
 * Captures the generic type List<PartnerListModel> so Gson gets it from getType() when parsing the
 * payload array.
 */
package com.talletor.partners.apimanager;

import com.google.gson.reflect.TypeToken;
import com.talletor.partners.models.PartnerListModel;

import java.util.List;

class PartnerListToken extends TypeToken<List<PartnerListModel>> {
    final PartnersPresenter.getPartnerList partnerList;

    PartnerListToken(PartnersPresenter.getPartnerList partnerList) {
        this.partnerList = partnerList;
    }
}
