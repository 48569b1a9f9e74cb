package com.telrofen.welcome_sdk.ui.email_address;

import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The e-mail screen's view: its continue button is off while an address is being sent.
 */
public final class EmailAddressContract {

  public interface View extends BaseView {
    void enableContinueButton(boolean enabled);
  }
}
