/*
 * Creates DocumentScanModuleRepository objects for dependency injection from one provider of the
 * delayed onboarding database. create wraps a provider in a new factory. get resolves that
 * provider and passes the database to newInstance, which holds the only constructor call.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DocumentScanModuleRepository_Factory implements Factory<DocumentScanModuleRepository> {
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DocumentScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DocumentScanModuleRepository get() {
    // Returns a new repository on every call, with the database looked up from the provider each
    // time.
    return newInstance(dbProvider.get());
  }

  public static DocumentScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    return new DocumentScanModuleRepository_Factory(dbProvider);
  }

  public static DocumentScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    return new DocumentScanModuleRepository(db);
  }
}
