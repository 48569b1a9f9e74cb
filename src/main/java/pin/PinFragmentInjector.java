package pin;

import app.biometric.BiometricPresenter;
import app.crypto.CryptographyManager;
import authentication.pin.BasePinFragment;

/** The members injector of the PIN entry fragments' fields, as ComponentFactory calls it. */
public final class PinFragmentInjector {
  private PinFragmentInjector() {}

  public static void injectPresenter(BasePinFragment instance, BiometricPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCryptographyManager(BasePinFragment instance, CryptographyManager cryptographyManager) {
    instance.cryptographyManager = cryptographyManager;
  }
}
