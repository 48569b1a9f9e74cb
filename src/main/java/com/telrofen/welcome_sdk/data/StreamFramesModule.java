package com.telrofen.welcome_sdk.data;

/** The capture step whose camera frames are streamed to the video session. */
public enum StreamFramesModule {
    FRONT_ID,
    BACK_ID,
    SELFIE_SCAN
}
