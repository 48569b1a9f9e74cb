/*
 * Contract for turning an OkHttp ResponseBody into a value of type T.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

public interface ResponseMapper<T> {

    T map(ResponseBody body);
}
