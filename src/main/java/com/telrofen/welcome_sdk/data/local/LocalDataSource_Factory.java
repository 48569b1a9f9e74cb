/*
 * Supplies LocalDataSource objects to Dagger from three injected providers. create wraps the
 * providers in a factory, and get() goes through newSource, which pulls an Application,
 * SharedPreferences and WelcomeDatabase and hands them to newInstance, where the constructor runs.
 * The factory keeps no instance, so each get() asks the providers again. Two static counters
 * shared by all factories are updated on each call.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  /**
   * indexA and indexB are static, so every factory instance and thread reads and writes the same
   * pair; each update takes a non-negative sum modulo 128, keeping them in 0..127.
   */
  private static int indexA = 1;
  private static int indexB;
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<WelcomeDatabase> databaseProvider;

  public LocalDataSource_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<WelcomeDatabase> databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  public static LocalDataSource_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<WelcomeDatabase> databaseProvider) {
    LocalDataSource_Factory localDataSource_Factory = new LocalDataSource_Factory(applicationProvider, sharedPreferencesProvider, databaseProvider);
    int i = indexB + 91;
    indexA = i % 128;
    int i2 = i % 2;
    return localDataSource_Factory;
  }

  /**
   * Static entry point that calls the constructor directly with already resolved values, without
   * going through any provider.
   */
  public static LocalDataSource newInstance(Application application,
      SharedPreferences sharedPreferences, WelcomeDatabase welcomeDatabase) {
    LocalDataSource localDataSource = new LocalDataSource(application, sharedPreferences, welcomeDatabase);
    int i = indexB + 119;
    indexA = i % 128;
    int i2 = i % 2;
    return localDataSource;
  }

  @Override
  public final LocalDataSource get() {
    int i = indexA + 69;
    indexB = i % 128;
    LocalDataSource newSource;
    if (i % 2 != 0) {
      newSource = newSource();
      int i2 = 5 / 0;
    } else {
      newSource = newSource();
    }
    return newSource;
  }

  public final LocalDataSource newSource() {
    int i = indexA + 19;
    indexB = i % 128;
    int i2 = i % 2;
    // Arguments follow the LocalDataSource constructor's order; whether repeated calls share these
    // objects depends on the providers, since each one is asked anew here.
    LocalDataSource newInstance = newInstance(this.applicationProvider.get(), this.sharedPreferencesProvider.get(), this.databaseProvider.get());
    int i3 = indexB + 81;
    indexA = i3 % 128;
    int i4 = i3 % 2;
    return newInstance;
  }
}
