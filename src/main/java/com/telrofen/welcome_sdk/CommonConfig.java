package com.telrofen.welcome_sdk;

/**
 * The SDK's common configuration, kept by the repository for the session
 * (persistCommonConfig/getPersistedCommonConfig). No file reads a member of it.
 */
public class CommonConfig {
}
