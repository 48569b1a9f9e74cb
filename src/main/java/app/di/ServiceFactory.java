/*
 * Produces an ErrorMessageMapper by asking a DravoTroModule's provideStore for it, with a context,
 * serializer, environment and resource provider passed in. The instance form keeps the module and
 * four providers, and get resolves all four at call time before calling the static provideService.
 * provideService only forwards to the module and null-checks the result.
 */
package app.di;

import android.content.Context;

import au.com.valrevan.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.environment.AppEnvironment;
import app.service.errors.ErrorMessageMapper;
import app.provider.Serializer;

import javax.inject.Provider;

/**
 * Builds an ErrorMessageMapper from DravoTroModule and four providers; nothing is cached here, so
 * each get calls provideStore again.
 */
public final class ServiceFactory implements Factory<ErrorMessageMapper> {
  private final DravoTroModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<AppEnvironment> environmentProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ServiceFactory(DravoTroModule module, Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider, Provider<AppEnvironment> environmentProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
    this.environmentProvider = environmentProvider;
    this.resourceProvider = resourceProvider;
  }

  public static ServiceFactory create(DravoTroModule module, Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider, Provider<AppEnvironment> environmentProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ServiceFactory(module, contextProvider, serializerProvider, environmentProvider, resourceProvider);
  }

  public static ErrorMessageMapper provideService(DravoTroModule module, Context context,
      Serializer serializer, AppEnvironment environment, ResourceProvider resourceProvider) {
    // How the mapper is built is up to the module; a null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideStore(context, serializer, environment, resourceProvider));
  }

  @Override
  public ErrorMessageMapper get() {
    // Java evaluates the four provider calls left to right before provideService runs, so an
    // exception from any provider stops the call before the module is asked.
    return provideService(module, contextProvider.get(), serializerProvider.get(), environmentProvider.get(), resourceProvider.get());
  }
}
