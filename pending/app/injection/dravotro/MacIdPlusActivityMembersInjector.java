package app.injection.dravotro;

import au.com.valrevan.authenticator.dravotro.view.MacIdPlusActivity;
import au.com.valrevan.utils.SavedStateViewModelFactory;

import app.payment2.SettingsStore;

import pq.b_2;

public final class MacIdPlusActivityMembersInjector implements b_2<MacIdPlusActivity> {
  /**
   * The SettingsStore goes into the activity's featureFlagManager field, stored as given.
   */
  public static void injectDbRepository(MacIdPlusActivity author, SettingsStore dbRepository) {
    author.featureFlagManager = dbRepository;
  }

  public static void injectSuccessCallback(MacIdPlusActivity author, SavedStateViewModelFactory.AssistedFactory<Object> viewModelFactory) {
    author.viewModelFactory = viewModelFactory;
  }
}
