package com.telrofen.welcome_sdk.data.remote.beans;

/** How a face or ID image was captured, sent as the captureType query value. */
public enum CaptureType {
    AUTO, MANUAL
}
