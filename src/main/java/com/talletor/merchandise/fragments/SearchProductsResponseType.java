/*
 * Gson type token that captures the generic type CommonJsonObjModel<SalesProductModel> for
 * parsing, and also holds the fragment passed in.
 */
package com.talletor.merchandise.fragments;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

class SearchProductsResponseType extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
    final SearchProductFragment searchFragment;

    SearchProductsResponseType(SearchProductFragment fragment) {
        searchFragment = fragment;
    }

}
