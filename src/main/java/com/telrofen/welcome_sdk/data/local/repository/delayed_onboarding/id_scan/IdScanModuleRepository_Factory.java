/*
 * Wires IdScanModuleRepository into the injection graph from a single provider of the delayed
 * onboarding database. create builds the factory, and get turns the provided database into a
 * repository through newInstance.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IdScanModuleRepository_Factory implements Factory<IdScanModuleRepository> {
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public IdScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public IdScanModuleRepository get() {
    return newInstance(dbProvider.get());
  }

  public static IdScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new IdScanModuleRepository_Factory(dbProvider);
  }

  /**
   * Static entry point that builds the repository from a database the caller has already resolved,
   * without going through any provider.
   */
  public static IdScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    return new IdScanModuleRepository(db);
  }
}
