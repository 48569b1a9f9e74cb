/*
 * Produces FaceMatchModuleRepository objects through Dagger's Factory contract, holding one
 * provider of the delayed onboarding database.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FaceMatchModuleRepository_Factory implements Factory<FaceMatchModuleRepository> {
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public FaceMatchModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FaceMatchModuleRepository get() {
    // The database is taken from the provider only when get runs, not when the factory is
    // constructed. Each call therefore yields a fresh repository over whatever database the
    // provider returns at that moment.
    return newInstance(dbProvider.get());
  }

  public static FaceMatchModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new FaceMatchModuleRepository_Factory(dbProvider);
  }

  public static FaceMatchModuleRepository newInstance(DelayedOnboardingDatabase db) {
    return new FaceMatchModuleRepository(db);
  }
}
