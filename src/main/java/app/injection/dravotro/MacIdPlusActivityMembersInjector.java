/*
 * Sets two fields of MacIdPlusActivity; injectDbRepository stores the SettingsStore in the
 * featureFlagManager field. The two methods are independent and can be called in either order.
 */
package app.injection.dravotro;

import au.com.valrevan.authenticator.dravotro.view.MacIdPlusActivity;
import au.com.valrevan.utils.SavedStateViewModelFactory;

import app.payment2.SettingsStore;


public final class MacIdPlusActivityMembersInjector {
  public static void injectDbRepository(MacIdPlusActivity author, SettingsStore dbRepository) {
    author.featureFlagManager = dbRepository;
  }

  public static void injectSuccessCallback(MacIdPlusActivity author, SavedStateViewModelFactory.AssistedFactory<?> viewModelFactory) {
    author.viewModelFactory = viewModelFactory;
  }
}
