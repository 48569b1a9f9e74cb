/*
 * Dagger factory that yields a DataShareSource by calling AppModule.provideStorage. The Context it
 * passes is drawn from the context provider each time get() runs, and the factory keeps no
 * instance of its own.
 */
package app.di6;

import android.content.Context;

import datashare.DataShareSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProvider implements Factory<DataShareSource> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public ClientProvider(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static ClientProvider create(AppModule component, Provider<Context> contextProvider) {
    return new ClientProvider(component, contextProvider);
  }

  public static DataShareSource provideClient(AppModule component, Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideStorage(context));
  }

  @Override
  public DataShareSource get() {
    return provideClient(component, contextProvider.get());
  }
}
