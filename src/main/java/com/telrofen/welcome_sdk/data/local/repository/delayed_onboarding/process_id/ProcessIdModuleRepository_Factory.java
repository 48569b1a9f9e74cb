/*
 * Supplies ProcessIdModuleRepository instances to Dagger, backed by one provider of the delayed
 * onboarding database.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProcessIdModuleRepository_Factory implements Factory<ProcessIdModuleRepository> {
  /**
   * Stored unresolved, so the database is obtained only when get is invoked.
   */
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public ProcessIdModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProcessIdModuleRepository get() {
    // Every call resolves the provider once and wraps the result in a new repository. This factory
    // caches nothing.
    return newInstance(dbProvider.get());
  }

  public static ProcessIdModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new ProcessIdModuleRepository_Factory(dbProvider);
  }

  public static ProcessIdModuleRepository newInstance(DelayedOnboardingDatabase db) {
    return new ProcessIdModuleRepository(db);
  }
}
