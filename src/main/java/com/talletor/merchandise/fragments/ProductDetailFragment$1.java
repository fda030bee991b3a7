/*
 * Captures the generic type CommonJsonObjModel<ProductDetailsModel> as a TypeToken subclass, so
 * Gson can read the full parameterized type at runtime; it also holds the fragment it was created
 * for.
 */
package com.talletor.merchandise.fragments;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.networking.model.CommonJsonObjModel;

class ProductDetailFragment$1 extends TypeToken<CommonJsonObjModel<ProductDetailsModel>> {

	final ProductDetailFragment productDetailFragment;

	ProductDetailFragment$1(ProductDetailFragment productdetailfragment) {
		super();
		productDetailFragment = productdetailfragment;
	}
}
