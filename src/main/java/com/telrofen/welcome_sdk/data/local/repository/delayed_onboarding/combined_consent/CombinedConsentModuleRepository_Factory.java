/*
 * Supplies CombinedConsentModuleRepository instances to Dagger from a single provider of the
 * delayed onboarding database. get delegates to the static newInstance, so an injected repository
 * and a directly built one are created the same way.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CombinedConsentModuleRepository_Factory implements Factory<CombinedConsentModuleRepository> {
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public CombinedConsentModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CombinedConsentModuleRepository get() {
    // Nothing is cached here: every call reads the provider once and returns a new repository
    // built on that database.
    return newInstance(dbProvider.get());
  }

  public static CombinedConsentModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new CombinedConsentModuleRepository_Factory(dbProvider);
  }

  public static CombinedConsentModuleRepository newInstance(DelayedOnboardingDatabase db) {
    return new CombinedConsentModuleRepository(db);
  }
}
