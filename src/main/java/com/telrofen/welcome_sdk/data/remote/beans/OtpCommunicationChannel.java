package com.telrofen.welcome_sdk.data.remote.beans;

/** The channel a one-time password is sent through. No file names a channel, so none is declared. */
public enum OtpCommunicationChannel {
}
