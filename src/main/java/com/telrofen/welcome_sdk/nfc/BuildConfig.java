package com.telrofen.welcome_sdk.nfc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telrofen.welcome_sdk.nfc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "recogKitFull";
  public static final String VERSION_NAME = "1.4.1";
  public static final String ENVIRONMENT = "STAGING";
}
