/*
 * Declares the call that activates an Android Pay token, together with the scheme and card-type
 * codes that callers pass to it.
 */
package com.valrevan.service.api.androidpay;

import io.reactivex.Completable;

public interface AndroidPayService {

  String REQUEST_ACTIVATE_ANDROID_PAY_TOKEN = "activateAndroidPayToken";

  public static final String CARD_SCHEME_VISA = "VISA";
  public static final String CARD_SCHEME_MASTER_CARD = "MASTERCARD";
  public static final String CARD_TYPE_CREDIT = "CR";
  public static final String CARD_TYPE_DEBIT = "DR";

  /**
   * The Completable only signals success or failure and carries no response body.
   */
  Completable activateAndroidPayToken(String scheme, String cardType, String deviceType);
}
