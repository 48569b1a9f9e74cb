/*
 * Builds an AuthenticatorQrCodeInjector from an ApplicationComponent and fills the fields of the
 * two QR code activities from it. The Builder must be given userComponent before build(). The
 * implementation reads each dependency from that component when an activity is injected, not when
 * the injector is built. Both activities first receive the seven BaseMvpActivity fields through
 * injectBase. The scan activity then also gets a view model factory and the remote configuration.
 */
package app.authenticator2;

import app.di6.ApplicationComponent;
import app.view.ActivityInjector;
import app.view.BaseMvpActivity;
import au.com.valrevan.authenticator.qrcode.activity.AuthenticatorQrCodeOptionsActivity;
import au.com.valrevan.authenticator.qrcode.activity.AuthenticatorScanQrCodeActivity;
import au.com.valrevan.utils.ActivityViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import qrlogin.QrLoginViewModelFactory;

/**
 * Injects the QR code options and scan screens from a login's graph: the base activity's fields,
 * and for the scan screen the QR login's view model and the remote configuration. Written as
 * Dagger generates a component (the first commit holds only its callers).
 */
public final class DaggerQrCodeOptionsComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationComponent userComponent;

        private Builder() {
        }

        public Builder userComponent(ApplicationComponent userComponent) {
            // Rejects null at once, so a missing graph shows up here rather than at build().
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }

        public AuthenticatorQrCodeInjector build() {
            // Throws IllegalStateException when userComponent was never set.
            Preconditions.checkBuilderRequirement(userComponent, ApplicationComponent.class);
            return new QrCodeOptionsComponentImpl(userComponent);
        }
    }

    private static final class QrCodeOptionsComponentImpl implements AuthenticatorQrCodeInjector {
        private final ApplicationComponent c;

        private QrCodeOptionsComponentImpl(ApplicationComponent c) {
            this.c = c;
        }

        private void injectBase(BaseMvpActivity activity) {
            // Each getter's result is checked, so a null from the component makes injection throw
            // rather than leave the field empty.
            ActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(c.getSessionManager()));
            ActivityInjector.injectEnvironment(activity, Preconditions.checkNotNullFromComponent(c.getEnvironment()));
            ActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(c.getAnalytics()));
            ActivityInjector.injectSessionStore(activity, Preconditions.checkNotNullFromComponent(c.getSessionStore()));
            ActivityInjector.injectLifecycleHandler(activity, Preconditions.checkNotNullFromComponent(c.getActivityLifecycleHandler()));
            ActivityInjector.injectIconProvider(activity, Preconditions.checkNotNullFromComponent(c.getIconProvider()));
            ActivityInjector.injectDataStore(activity, Preconditions.checkNotNullFromComponent(c.getDataStore()));
        }

        @Override
        public void injectScanQrCodeActivity(AuthenticatorScanQrCodeActivity activity) {
            injectBase(activity);
            // DoubleCheck.lazy resolves the QrLoginViewModelFactory at most once for this activity
            // and caches it. The four method references defer each component lookup until that
            // first resolve.
            activity.viewModelFactory = new ActivityViewModelFactory<>(DoubleCheck.lazy(QrLoginViewModelFactory.create(
                    c::getEventBus, c::getAccountRepository, c::getAnalytics, c::getAuthProvider)));
            // Read once, at injection; the activity keeps this instance.
            activity.remoteConfigProvider = Preconditions.checkNotNullFromComponent(c.getRemoteConfig());
        }

        @Override
        public void injectQrCodeOptionsActivity(AuthenticatorQrCodeOptionsActivity activity) {
            // This activity needs only the base fields.
            injectBase(activity);
        }
    }
}
