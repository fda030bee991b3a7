/*
 * Captures CommonJsonObjModel<HomePageDataModel> as a TypeToken subclass so getOffers can pass the
 * full parameterized type to setResponseType, and keeps the manager that created it.
 */
package com.talletor.offers;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

public class EliteOfferAPIManager$2 extends TypeToken<CommonJsonObjModel<HomePageDataModel>> {
  final EliteOfferAPIManager this$0;

  public EliteOfferAPIManager$2(EliteOfferAPIManager this$0) {
    this.this$0 = this$0;
  }
}
