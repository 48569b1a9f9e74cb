/*
 * Exposes ApiModule.isMockEnabled() as a Boolean binding.
 */
package app.di4;

import dagger.internal.Factory;

public final class FeatureFlagFactory2 implements Factory<Boolean> {
    private final ApiModule module;

    public FeatureFlagFactory2(ApiModule module) {
        this.module = module;
    }

    public static FeatureFlagFactory2 create(ApiModule module) {
        return new FeatureFlagFactory2(module);
    }

    public static boolean provideFeatureFlag(ApiModule module) {
        // Returns a primitive boolean, so no null check is needed; get() autoboxes the result on
        // each call.
        return module.isMockEnabled();
    }

    @Override
    public Boolean get() {
        return provideFeatureFlag(module);
    }
}
