/*
 * Receives the fetched FaceInfo list or the Throwable raised instead; not a BaseListener.
 */
package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.util.List;

public interface FaceInfoListener {

    void onGetFacesCompleted(List<FaceInfo> faceInfoList);

    void onError(Throwable errors);
}
