package com.telrofen.welcome_sdk.data.remote.beans;

import ju.e0_2;

public interface ResponseMapper<T> {

    T map(e0_2 body);
}
