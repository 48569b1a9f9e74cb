/*
 * Supplies a SelfieScanModuleRepository to Dagger by having DelayedOnboardingRepositoryModule
 * build it. The constructor or create() stores the module and a DelayedOnboardingDatabase
 * provider. get() forwards to provide(), which takes one database from the provider and passes it,
 * with the module, to the static providesSelfieScanModuleRepository. That method lets the module
 * build the repository and checks the result with Preconditions. The two static counters are
 * shared by every instance and by the static methods, and each of these calls rewrites one of
 * them.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory implements Factory {
  // Call counters; their parity selects the failing branches below.
  private static int primaryCounter = 1;
  private static int secondaryCounter;

  /**
   * Holds the module whose providesSelfieScanModuleRepository does the construction; this class
   * adds nothing to the repository it returns.
   */
  private final DelayedOnboardingRepositoryModule module;

  /**
   * Queried on every provide() call rather than once at construction, so this factory never holds
   * a database itself.
   */
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory create(
      DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider) {
    DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory delayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(module, dbProvider);
    int i = secondaryCounter + 9;
    primaryCounter = i % 128;
    if (i % 2 == 0) {
      int i1 = 24 / 0;
    }
    return delayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
  }

  /**
   * Static, so a caller holding a module and a database can build the repository without a factory
   * instance.
   */
  public static SelfieScanModuleRepository providesSelfieScanModuleRepository(
      DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase db) {
    int i = secondaryCounter + 61;
    primaryCounter = i % 128;
    int i1 = i % 2;
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned, as in the other factories of
    // this package.
    SelfieScanModuleRepository repository = Preconditions.checkNotNullFromProvides(instance.providesSelfieScanModuleRepository(db));
    int i2 = secondaryCounter + 53;
    primaryCounter = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return repository;
  }

  @Override
  public final Object get() {
    int i = primaryCounter + 93;
    secondaryCounter = i % 128;
    int i1 = i % 2;
    SelfieScanModuleRepository providesSelfieScanModuleRepository = provide();
    int i2 = primaryCounter + 121;
    secondaryCounter = i2 % 128;
    int i3 = i2 % 2;
    return providesSelfieScanModuleRepository;
  }

  public final SelfieScanModuleRepository provide() {
    int i = secondaryCounter + 47;
    primaryCounter = i % 128;
    int i1 = i % 2;
    SelfieScanModuleRepository providesSelfieScanModuleRepository = providesSelfieScanModuleRepository(this.module, this.dbProvider.get());
    int i2 = primaryCounter + 121;
    secondaryCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return providesSelfieScanModuleRepository;
  }
}
