package app.view;

import analytics2.AnalyticsTracker;
import app.biometric.prompt.BiometricPromptCallback;
import app.di5.AppComponent;
import app.environment.AppEnvironment;
import app.environment.AuthSessionManager;
import app.widget.ActivityVisibilityTracker;
import config.ConfigProvider;
import navigation.LoginNavigator;

/**
 * The members injector of {@link BaseMvpActivity}: one method for each of its injected fields, as
 * the components call them, and {@link #injectAll} that fills every field from the app graph.
 */
public final class ActivityInjector {

    private ActivityInjector() {}

    public static void injectSessionManager(BaseMvpActivity instance, AuthSessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectEnvironment(BaseMvpActivity instance, AppEnvironment environment) {
        instance.environment = environment;
    }

    public static void injectAnalytics(BaseMvpActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    /** The activity launcher (the graphs name it their session store). */
    public static void injectSessionStore(BaseMvpActivity instance, LoginNavigator activityLauncher) {
        instance.activityLauncher = activityLauncher;
    }

    public static void injectLifecycleHandler(BaseMvpActivity instance, ActivityVisibilityTracker tracker) {
        instance.activityVisibilityTracker = tracker;
    }

    /** The app navigator (the graphs name it their icon provider). */
    public static void injectIconProvider(BaseMvpActivity instance, BiometricPromptCallback appNavigator) {
        instance.appNavigator = appNavigator;
    }

    /** The build configuration (the graphs name it their data store). */
    public static void injectDataStore(BaseMvpActivity instance, ConfigProvider configProvider) {
        instance.configProvider = configProvider;
    }

    /** Fills every field of {@code instance} from the app graph. */
    public static void injectAll(BaseMvpActivity instance, AppComponent appComponent) {
        injectSessionManager(instance, appComponent.getSessionManager());
        injectEnvironment(instance, appComponent.getSessionStore());
        injectAnalytics(instance, appComponent.getAnalytics());
        injectSessionStore(instance, appComponent.getNavigator());
        injectLifecycleHandler(instance, appComponent.getUiMessenger());
        injectIconProvider(instance, appComponent.getConfigProvider());
        injectDataStore(instance, appComponent.getFeatures());
    }
}
