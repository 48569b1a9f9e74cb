/*
 * Static helper that asks AppModule2.provideRsaHeaderProvider for a TokenProvider built from the
 * cache, scheduler source and settings store, and throws NullPointerException on a null result.
 */
package app.di4;

import app.cache.Cache;
import app.payment2.SchedulerSource;
import app.payment2.SettingsStore;
import app.token.TokenProvider;

public final class EventSourceFactory {
  public static TokenProvider provideRsaHeaderProvider(AppModule2 instance, Cache wireCache,
      SchedulerSource marketReader, SettingsStore sessionStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRsaHeaderProvider(wireCache, marketReader, sessionStore));
  }
}
