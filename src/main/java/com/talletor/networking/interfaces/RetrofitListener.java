/*
 * Callback with three outcomes: a typed result, a common JSON wrapper, or a RetrofitException on
 * failure.
 */
package com.talletor.networking.interfaces;

import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.utility.RetrofitException;

public interface RetrofitListener<T> {

    void onResult(T result);

    void onSuccess(CommonJsonObjModel commonJsonObjectModel);

    void onFailure(RetrofitException exception);

}
