/*
 * Builds and holds the repository graph. The Builder takes up to four inputs, and build fills in
 * the two modules that have no-argument defaults while requiring the other two. The private
 * implementation wires every provider once in its constructor. The getters only call get on those
 * providers, so nothing is made until first asked for, and each DoubleCheck-wrapped provider then
 * keeps its first instance for the life of the component. Values from the base component are not
 * cached by the forwarding providers themselves; they ask the base component again on each get.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesGeolocationManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesILocationFetcherFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitFactory;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository_Factory;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.LocalDataSource_Factory;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * The SDK's repository graph, as Dagger generates it: {@link IncodeWelcomeRepository} over its local
 * source (the application, preferences and database of the {@link BaseComponent} it depends on) and
 * its remote source (the four services {@link RetrofitRestApiModule} builds on the base component's
 * secured and unsecured Retrofit), one of each per component, and the geolocation manager over the
 * location fetcher that {@link GeolocationModule} picks for the device.
 */
public final class DaggerIncodeWelcomeRepositoryComponent {
  /**
   * Private and empty, so a component can only be had through builder().
   */
  private DaggerIncodeWelcomeRepositoryComponent() {
  }

  /**
   * Each call returns a fresh, empty Builder, and each build gives a new component whose cached
   * instances are not shared with any other.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required: build throws if this was never set.
     */
    private IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule;

    /**
     * Optional: when left unset, build makes a new RetrofitRestApiModule, and GeolocationModule is
     * handled the same way.
     */
    private RetrofitRestApiModule retrofitRestApiModule;

    private GeolocationModule geolocationModule;

    /**
     * Required, like the repository module; it supplies the application, preferences, database and
     * both Retrofit instances.
     */
    private BaseComponent baseComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once through checkNotNull, so a missing input can only come from
     * never calling the setter. Calling a setter again replaces the earlier module.
     */
    public Builder incodeWelcomeRepositoryModule(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule) {
      this.incodeWelcomeRepositoryModule = Preconditions.checkNotNull(incodeWelcomeRepositoryModule);
      return this;
    }

    public Builder retrofitRestApiModule(RetrofitRestApiModule retrofitRestApiModule) {
      this.retrofitRestApiModule = Preconditions.checkNotNull(retrofitRestApiModule);
      return this;
    }

    public Builder geolocationModule(GeolocationModule geolocationModule) {
      this.geolocationModule = Preconditions.checkNotNull(geolocationModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    /**
     * The repository module is checked first, then the two defaults are filled in, then the base
     * component is checked, so a builder missing both required inputs reports the repository
     * module. Defaults are written back into the builder, so a second build reuses the same
     * default module objects.
     */
    public IncodeWelcomeRepositoryComponent build() {
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryModule, IncodeWelcomeRepositoryModule.class);
      if (retrofitRestApiModule == null) {
        this.retrofitRestApiModule = new RetrofitRestApiModule();
      }
      if (geolocationModule == null) {
        this.geolocationModule = new GeolocationModule();
      }
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new IncodeWelcomeRepositoryComponentImpl(incodeWelcomeRepositoryModule, retrofitRestApiModule, geolocationModule, baseComponent);
    }
  }

  /**
   * Every provider field is set once by initialize, called from the constructor, and none is
   * reassigned afterwards.
   */
  private static final class IncodeWelcomeRepositoryComponentImpl implements IncodeWelcomeRepositoryComponent {
    private Provider<Application> getApplicationProvider;

    private Provider<SharedPreferences> getSharedPreferencesProvider;

    private Provider<WelcomeDatabase> getDatabaseProvider;

    private Provider<LocalDataSource> localDataSourceProvider;

    private Provider<Retrofit> getRetrofitApiProvider;

    private Provider<SmileToOnboardService> providesSmileToOnboardServiceProvider;

    private Provider<VideoConferenceService> providesVideoConferenceServiceProvider;

    private Provider<Retrofit> getRetrofitApiUnsecureProvider;

    private Provider<SmileToOnboardService> providesSmileToOnboardServiceUnsecureProvider;

    private Provider<VideoConferenceService> providesVideoConferenceServiceUnsecureProvider;

    private Provider<RemoteDataSource> provideRemoteDataSourceProvider;

    private Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

    private Provider<LocationFetcher> providesILocationFetcherProvider;

    private Provider<GeolocationManager> providesGeolocationManagerProvider;

    private Provider<IdCaptureKitAndroid> providesIdCaptureKitProvider;

    private IncodeWelcomeRepositoryComponentImpl(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule,
        RetrofitRestApiModule retrofitRestApiModule, GeolocationModule geolocationModule, BaseComponent baseComponent) {
      initialize(incodeWelcomeRepositoryModule, retrofitRestApiModule, geolocationModule, baseComponent);
    }

    /**
     * Providers are created in dependency order, each built from fields already assigned above it,
     * because a factory keeps the providers it is handed. Moving a line above its inputs would
     * pass it a still-null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule,
        RetrofitRestApiModule retrofitRestApiModule, GeolocationModule geolocationModule, BaseComponent baseComponent) {
      this.getApplicationProvider = new GetApplicationProvider(baseComponent);
      this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(baseComponent);
      this.getDatabaseProvider = new GetDatabaseProvider(baseComponent);
      // One LocalDataSource per component, made on first use from the application, preferences and
      // database the base component gives at that moment.
      this.localDataSourceProvider = DoubleCheck.provider(LocalDataSource_Factory.create(getApplicationProvider, getSharedPreferencesProvider, getDatabaseProvider));
      this.getRetrofitApiProvider = new GetRetrofitApiProvider(baseComponent);
      // The secured and unsecured service pairs differ only in which Retrofit they are built on,
      // and each of the four is cached separately.
      this.providesSmileToOnboardServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(retrofitRestApiModule, getRetrofitApiProvider));
      this.providesVideoConferenceServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory.create(retrofitRestApiModule, getRetrofitApiProvider));
      this.getRetrofitApiUnsecureProvider = new GetRetrofitApiUnsecureProvider(baseComponent);
      this.providesSmileToOnboardServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory.create(retrofitRestApiModule, getRetrofitApiUnsecureProvider));
      this.providesVideoConferenceServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory.create(retrofitRestApiModule, getRetrofitApiUnsecureProvider));
      // The remote source is given the four service providers rather than services, so the
      // services are made no earlier than the remote source itself.
      this.provideRemoteDataSourceProvider = DoubleCheck.provider(IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(incodeWelcomeRepositoryModule, providesSmileToOnboardServiceProvider, providesVideoConferenceServiceProvider, providesSmileToOnboardServiceUnsecureProvider, providesVideoConferenceServiceUnsecureProvider));
      // The repository depends on the two cached sources, so repeated getIncodeRepository calls
      // return one repository that shares one local and one remote source.
      this.incodeWelcomeRepositoryProvider = DoubleCheck.provider(IncodeWelcomeRepository_Factory.create(localDataSourceProvider, provideRemoteDataSourceProvider));
      // The location fetcher is cached, and the geolocation manager is built on this same
      // provider, so getILocationFetcher and the manager see one fetcher instance.
      this.providesILocationFetcherProvider = DoubleCheck.provider(GeolocationModule_ProvidesILocationFetcherFactory.create(geolocationModule, getApplicationProvider));
      this.providesGeolocationManagerProvider = DoubleCheck.provider(GeolocationModule_ProvidesGeolocationManagerFactory.create(geolocationModule, getApplicationProvider, providesILocationFetcherProvider));
      // The ID capture kit's module is made when the kit is first asked for: its class set-up reads hidden
      // names, so making it with the graph would stop the SDK's start.
      this.providesIdCaptureKitProvider = DoubleCheck.provider(new Provider<IdCaptureKitAndroid>() {
        @Override
        public IdCaptureKitAndroid get() {
          // A new IdDetectorModule is made inside get, so it is not a builder input. With
          // DoubleCheck around this provider it runs once; if it throws, nothing is cached and the
          // next call tries again.
          return IdDetectorModule_ProvidesIdCaptureKitFactory.providesIdCaptureKit(new IdDetectorModule(), getApplicationProvider.get(), getSharedPreferencesProvider.get());
        }
      });
    }

    /**
     * Each getter only forwards to its cached provider, so the first call does the work and later
     * calls return the same object.
     */
    @Override
    public IncodeWelcomeRepository getIncodeRepository() {
      return incodeWelcomeRepositoryProvider.get();
    }

    @Override
    public GeolocationManager getGeolocationManager() {
      return providesGeolocationManagerProvider.get();
    }

    @Override
    public LocationFetcher getILocationFetcher() {
      return providesILocationFetcherProvider.get();
    }

    /**
     * The first call is where the ID capture kit and its module get made, synchronously on the
     * calling thread.
     */
    @Override
    public IdCaptureKitAndroid getIdCaptureKitAndroid() {
      return providesIdCaptureKitProvider.get();
    }

    /**
     * Each forwarding provider keeps the base component and asks it on every get.
     * checkNotNullFromComponent throws if the answer is null, so a missing dependency shows up at
     * first use, not at build.
     */
    private static final class GetApplicationProvider implements Provider<Application> {
      private final BaseComponent baseComponent;

      GetApplicationProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getApplication());
      }
    }

    private static final class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
      private final BaseComponent baseComponent;

      GetSharedPreferencesProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getSharedPreferences());
      }
    }

    private static final class GetDatabaseProvider implements Provider<WelcomeDatabase> {
      private final BaseComponent baseComponent;

      GetDatabaseProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public WelcomeDatabase get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getDatabase());
      }
    }

    private static final class GetRetrofitApiProvider implements Provider<Retrofit> {
      private final BaseComponent baseComponent;

      GetRetrofitApiProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getRetrofitApi());
      }
    }

    /**
     * Unsecured counterpart of the Retrofit forwarder above. Swapping the two in initialize would
     * build the secured services on the unsecured client.
     */
    private static final class GetRetrofitApiUnsecureProvider implements Provider<Retrofit> {
      private final BaseComponent baseComponent;

      GetRetrofitApiUnsecureProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getRetrofitApiUnsecure());
      }
    }
  }
}
