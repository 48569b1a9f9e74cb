/*
 * Builds the SDK's dependency graph with Dagger and hands out its shared objects: the application,
 * preferences, two databases, the recognition manager, a barcode detector, a download-progress bus
 * and two Retrofit clients. Builder collects the modules, and build() passes them to
 * BaseComponentImpl. Its initialize() wraps each module factory in a caching provider, in the
 * order of their dependencies. The getters then read those providers, so each object is created on
 * first request and reused for the life of the component. The two face-detector getters are the
 * exception and call their module on every request.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule_ProvidesApplicationFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideIdFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideSelfieFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_CreateBarcodeDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesDelayedOnboardingDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesUserSharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesWelcomeDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressBusFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesSSLConfigFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import io.reactivex.subjects.PublishSubject;

/**
 * Holder for the builder entry point and the implementation class; it has no instances of its own.
 */
public final class DaggerBaseComponent {
  /**
   * The private constructor keeps callers on builder() rather than instantiating the holder.
   */
  private DaggerBaseComponent() {
  }

  /**
   * One instance is one object graph: every DoubleCheck provider it holds lives and caches as long
   * as this object does. A second component built from the same modules would create its own
   * databases, clients and managers.
   */
  static final class BaseComponentImpl implements BaseComponent {
    private final BaseComponentImpl baseComponentImpl = this;

    /**
     * Each provider field below is assigned once in initialize() and only read afterwards.
     */
    private javax.inject.Provider<SharedPreferences> providesUserSharedPreferencesProvider;

    private javax.inject.Provider<android.app.Application> providesApplicationProvider;

    private javax.inject.Provider<WelcomeDatabase> providesWelcomeDatabaseProvider;

    private javax.inject.Provider<DelayedOnboardingDatabase> providesDelayedOnboardingDatabaseProvider;

    private javax.inject.Provider<com.telrofen.welcome_sdk.commons.RecogManager> providesRecogKitManagerProvider;

    private javax.inject.Provider<io.reactivex.Observable<com.telrofen.welcome_sdk.commons.RecogManager>> providesRecogKitManagerObservableProvider;

    private javax.inject.Provider<BarcodeDetector> createBarcodeDetectorProvider;

    private javax.inject.Provider<PublishSubject<ProgressState>> providesDownloadProgressBusProvider;

    private javax.inject.Provider<DownloadProgressInterceptor> providesDownloadProgressInterceptorProvider;

    private javax.inject.Provider<E2EEInterceptor> e2EEInterceptorProvider;

    private javax.inject.Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

    private javax.inject.Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

    private javax.inject.Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

    private javax.inject.Provider<IncodeWelcome.SSLConfig> providesSSLConfigProvider;

    private javax.inject.Provider<com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor> sSLPinningErrorInterceptorProvider;

    private javax.inject.Provider<OkHttpClient> providesOkHttpClientProvider;

    private javax.inject.Provider<Retrofit> providesRetrofitApiProvider;

    private javax.inject.Provider<OkHttpClient> providesOkHttpClientUnsecuredProvider;

    private javax.inject.Provider<Retrofit> providesRetrofitApiUnsecuredProvider;

    /**
     * The face-detector module is the only module kept as a field, because its two getters call it
     * directly instead of going through a cached provider.
     */
    private final FaceDetectorModule faceDetectorModule;

    /**
     * The face-detector module is stored first; initialize() never receives it.
     */
    BaseComponentImpl(ApplicationModule applicationModuleParam, NetworkModule networkModuleParam, LocalModule localModuleParam, FaceDetectorModule faceDetectorModuleParam, FaceRecogModule faceRecogModuleParam) {
      this.faceDetectorModule = faceDetectorModuleParam;

      initialize(applicationModuleParam, networkModuleParam, localModuleParam, faceRecogModuleParam);

    }

    /**
     * Order matters here. Each factory is given the provider fields it depends on by value, so a
     * dependency must be assigned before the line that passes it. Moving a line above its
     * dependency would hand the factory a null provider, which fails only when that object is
     * first requested.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final LocalModule localModuleParam, final FaceRecogModule faceRecogModuleParam) {

      // Goes first because the preferences, both databases, the recognition manager, the barcode
      // detector and the connectivity interceptor all take this provider. DoubleCheck makes the
      // first get() create the value and later get() calls return that same instance.
      this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));

      this.providesUserSharedPreferencesProvider = DoubleCheck.provider(LocalModule_ProvidesUserSharedPreferencesFactory.create(localModuleParam, providesApplicationProvider));

      this.providesWelcomeDatabaseProvider = DoubleCheck.provider(LocalModule_ProvidesWelcomeDatabaseFactory.create(localModuleParam, providesApplicationProvider));

      this.providesDelayedOnboardingDatabaseProvider = DoubleCheck.provider(LocalModule_ProvidesDelayedOnboardingDatabaseFactory.create(localModuleParam, providesApplicationProvider));

      // Depends on both the application and the user preferences, so it must come after both are
      // set.
      this.providesRecogKitManagerProvider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerFactory.create(faceRecogModuleParam, providesApplicationProvider, providesUserSharedPreferencesProvider));

      // Built from the cached manager provider, so the observable and getRecogManager() are tied
      // to the same single manager.
      this.providesRecogKitManagerObservableProvider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerObservableFactory.create(faceRecogModuleParam, providesRecogKitManagerProvider));

      this.createBarcodeDetectorProvider = DoubleCheck.provider(LocalModule_CreateBarcodeDetectorFactory.create(localModuleParam, providesApplicationProvider));

      // The progress bus is a singleton, so the interceptor below and getDownloadProgressBus()
      // share one subject. Values the interceptor emits reach whoever subscribed through the
      // getter.
      this.providesDownloadProgressBusProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressBusFactory.create(networkModuleParam));

      this.providesDownloadProgressInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressInterceptorFactory.create(networkModuleParam, providesDownloadProgressBusProvider));

      this.e2EEInterceptorProvider = DoubleCheck.provider(E2EEInterceptor_Factory.create());

      this.providesLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModuleParam));

      this.authenticationInterceptorProvider = DoubleCheck.provider(AuthenticationInterceptor_Factory.create());

      // The connectivity interceptor is the one interceptor that needs the application, which is
      // why it follows the application provider.
      this.connectivityInterceptorProvider = DoubleCheck.provider(ConnectivityInterceptor_Factory.create(providesApplicationProvider));

      this.providesSSLConfigProvider = DoubleCheck.provider(NetworkModule_ProvidesSSLConfigFactory.create(networkModuleParam));

      this.sSLPinningErrorInterceptorProvider = DoubleCheck.provider(SSLPinningErrorInterceptor_Factory.create());

      // All seven interceptor and SSL-config providers must already be set. Each is scoped, so
      // this client gets one cached instance of each.
      this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, providesDownloadProgressInterceptorProvider, e2EEInterceptorProvider, providesLoggingInterceptorProvider, authenticationInterceptorProvider, connectivityInterceptorProvider, providesSSLConfigProvider, sSLPinningErrorInterceptorProvider));

      this.providesRetrofitApiProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiFactory.create(networkModuleParam, providesOkHttpClientProvider));

      // Takes the same provider instances as the client above. Both clients therefore share one
      // instance of each interceptor and of the SSL config, and a change of state in one of those
      // objects is seen by both.
      this.providesOkHttpClientUnsecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientUnsecuredFactory.create(networkModuleParam, providesDownloadProgressInterceptorProvider, e2EEInterceptorProvider, providesLoggingInterceptorProvider, authenticationInterceptorProvider, connectivityInterceptorProvider, providesSSLConfigProvider, sSLPinningErrorInterceptorProvider));

      // Wraps the second client, so getRetrofitApiUnsecure() and getRetrofitApi() never share an
      // OkHttpClient.
      this.providesRetrofitApiUnsecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiUnsecuredFactory.create(networkModuleParam, providesOkHttpClientUnsecuredProvider));

    }

    @Override
    public final Application getApplication() {
      // The first call to any getter creates that object and its dependencies; later calls return
      // the cached instances.
      return providesApplicationProvider.get();
    }

    @Override
    public final SharedPreferences getSharedPreferences() {
      return providesUserSharedPreferencesProvider.get();
    }

    @Override
    public final WelcomeDatabase getDatabase() {
      return providesWelcomeDatabaseProvider.get();
    }

    @Override
    public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
      return providesDelayedOnboardingDatabaseProvider.get();
    }

    @Override
    public final RecogManager getRecogManager() {
      return providesRecogKitManagerProvider.get();
    }

    @Override
    public final Observable<RecogManager> getObservableRecogManager() {
      return providesRecogKitManagerObservableProvider.get();
    }

    @Override
    public final BarcodeDetector getBarcodeDetector() {
      return createBarcodeDetectorProvider.get();
    }

    @Override
    public final PublishSubject<ProgressState> getDownloadProgressBus() {
      return providesDownloadProgressBusProvider.get();
    }

    @Override
    public final Retrofit getRetrofitApi() {
      return providesRetrofitApiProvider.get();
    }

    @Override
    public final IncodeIdFaceDetector getIdFaceDetector() {
      // Not cached: each call goes back to the module with the shared recognition manager. Whether
      // a new detector results depends on that module method. Calling this also forces the
      // manager, and so the application and preferences, to be created.
      return FaceDetectorModule_ProvideIdFaceDetectorFactory.provideIdFaceDetector(faceDetectorModule, providesRecogKitManagerProvider.get());
    }

    @Override
    public final IncodeSelfieFaceDetector getSelfieFaceDetector() {
      // Same path as getIdFaceDetector(): no caching here, and it uses the same single recognition
      // manager instance.
      return FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(faceDetectorModule, providesRecogKitManagerProvider.get());
    }

    @Override
    public final Retrofit getRetrofitApiUnsecure() {
      return providesRetrofitApiUnsecuredProvider.get();
    }
  }

  /**
   * Returns a fresh builder each time; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the network and application modules can be set from outside. The other three fields have
   * no setters, so build() always fills them with new default modules.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private ApplicationModule applicationModule;

    private LocalModule localModule;

    private FaceDetectorModule faceDetectorModule;

    private FaceRecogModule faceRecogModule;

    Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing module is reported here
     * rather than at build time.
     */
    public final Builder networkModule(NetworkModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    /**
     * Same null check as networkModule(); calling either setter again replaces the earlier module.
     */
    public final Builder applicationModule(ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    /**
     * Requires both settable modules, then creates the remaining defaults and constructs the
     * graph. Nothing is built eagerly, because the providers only run when a getter is called.
     */
    public final BaseComponent build() {
      // Throws IllegalStateException naming the module class if applicationModule(...) was never
      // called; the network module is checked the same way on the next line.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // Since nothing else assigns these three fields, each build() call creates new LocalModule,
      // FaceDetectorModule and FaceRecogModule instances.
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      if (faceDetectorModule == null) {
        this.faceDetectorModule = new FaceDetectorModule();
      }
      if (faceRecogModule == null) {
        this.faceRecogModule = new FaceRecogModule();
      }
      // Every build() returns a separate component with its own caches, so two calls yield two
      // sets of databases and clients.
      return new BaseComponentImpl(applicationModule, networkModule, localModule, faceDetectorModule, faceRecogModule);
    }
  }
}
