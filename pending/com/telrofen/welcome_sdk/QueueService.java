package com.telrofen.welcome_sdk;

import io.reactivex.r_2;

import ju.e0_2;

import mw.f_2;
import mw.i_2;

public interface QueueService {
    /**
     * The key and API version are sent as request headers on the health call.
     */
    @f_2("health")
    r_2<e0_2> validateClientId(@i_2("x-api-key") String apiKey, @i_2("api-version") String apiVersion);
}
