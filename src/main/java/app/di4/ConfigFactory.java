/*
 * Supplies the TimeSource returned by AppModule2.getKronosRepository and throws
 * NullPointerException if that method returns null.
 */
package app.di4;

import dagger.internal.Factory;
import time.TimeSource;

public final class ConfigFactory implements Factory<TimeSource> {
    private final AppModule2 component;

    public ConfigFactory(AppModule2 component) {
        this.component = component;
    }

    public static ConfigFactory create(AppModule2 component) {
        return new ConfigFactory(component);
    }

    public static TimeSource provideConfig(AppModule2 component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getKronosRepository());
    }

    @Override
    public TimeSource get() {
        // Asks the module on every call and keeps no value of its own.
        return provideConfig(component);
    }
}
