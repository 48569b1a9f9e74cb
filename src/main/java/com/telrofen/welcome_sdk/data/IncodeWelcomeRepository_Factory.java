/*
 * Dagger factory that builds an IncodeWelcomeRepository from a local and a remote data source,
 * each taken from its own Provider. get delegates to createRepository, which resolves both
 * providers on every call and hands the results to the static newInstance wrapper. create only
 * wraps the two providers. The static counters are shared across the static and instance methods
 * and are rewritten by each of them.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IncodeWelcomeRepository_Factory implements Factory<IncodeWelcomeRepository> {
   // Control-flow obfuscation counters
   private static int stateIndex;
   private static int stateCounter = 1;
   private final Provider<LocalDataSource> localDataSourceProvider;
   private final Provider<RemoteDataSource> remoteDataSourceProvider;

   /**
    * Stores the providers without calling them, so no data source is built until a repository is
    * requested.
    */
   public IncodeWelcomeRepository_Factory(Provider<LocalDataSource> paramProvider1, Provider<RemoteDataSource> paramProvider2) {
      this.localDataSourceProvider = paramProvider1;
      this.remoteDataSourceProvider = paramProvider2;
   }

   /**
    * Only wraps the providers, and nothing is fetched yet.
    */
   public static IncodeWelcomeRepository_Factory create(Provider<LocalDataSource> paramProvider1, Provider<RemoteDataSource> paramProvider2) {
      IncodeWelcomeRepository_Factory factory = new IncodeWelcomeRepository_Factory(paramProvider1, paramProvider2);
      int i = stateCounter + 41;
      stateIndex = i % 128;
      if (i % 2 != 0) {
         int j = 97 / 0;
      }
      return factory;
   }

   /**
    * Builds a repository from already resolved sources, usable without any providers.
    */
   public static IncodeWelcomeRepository newInstance(LocalDataSource paramLocalDataSource, RemoteDataSource paramRemoteDataSource) {
      IncodeWelcomeRepository repo = new IncodeWelcomeRepository(paramLocalDataSource, paramRemoteDataSource);
      int i = stateIndex + 9;
      stateCounter = i % 128;
      int j = i % 2;
      return repo;
   }

   @Override
   public final IncodeWelcomeRepository get() {
      int i = stateIndex + 83;
      stateCounter = i % 128;
      IncodeWelcomeRepository repo;
      if (i % 2 == 0) {
         repo = this.createRepository();
         int j = 20 / 0;
      } else {
         repo = this.createRepository();
      }
      return repo;
   }

   public final IncodeWelcomeRepository createRepository() {
      int i = stateIndex + 51;
      stateCounter = i % 128;
      int j = i % 2;
      // Both providers are asked afresh on each call, so whether repositories share data sources
      // depends on how those providers are scoped.
      IncodeWelcomeRepository repo = newInstance(this.localDataSourceProvider.get(), this.remoteDataSourceProvider.get());
      int k = stateCounter + 71;
      stateIndex = k % 128;
      if (k % 2 != 0) {
         int m = 94 / 0;
      }
      return repo;
   }
}
