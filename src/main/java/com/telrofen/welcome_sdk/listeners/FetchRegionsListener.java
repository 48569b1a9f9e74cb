package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.data.local.Region;

import java.util.List;

/** Hears the regions that the SDK fetched from the server, or why the fetch failed. */
@Keep
public interface FetchRegionsListener {

    void onRegionsFetched(List<Region> regions);

    void onError(Throwable error);
}
