/*
 * Adapts a SavedStateViewModelFactoryProvider to the SavedStateViewModelFactory.AssistedFactory
 * interface. A caller can then get saved-state view model factories by passing a registry owner
 * and default arguments at call time. The instance only forwards calls, and the provider builds
 * each factory.
 */
package au.com.valrevan.utils;

import android.os.Bundle;

import javax.inject.Provider;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.InstanceFactory;

public final class SavedStateViewModelFactoryImpl<F extends ViewModelCreator<?>> implements SavedStateViewModelFactory.AssistedFactory<F> {
    private final SavedStateViewModelFactoryProvider<F> factory;

    /**
     * Package-private, so code outside this package gets an instance through the static create
     * method.
     */
    SavedStateViewModelFactoryImpl(SavedStateViewModelFactoryProvider<F> factory) {
        this.factory = factory;
    }

    /**
     * One instance is wrapped by InstanceFactory.create; every create(owner, defaultArgs) call goes to the same
     * SavedStateViewModelFactoryProvider.
     */
    public static <F extends ViewModelCreator<?>> Provider<SavedStateViewModelFactory.AssistedFactory<F>> create(SavedStateViewModelFactoryProvider<F> factory) {
        return InstanceFactory.create(new SavedStateViewModelFactoryImpl<>(factory));
    }

    @Override
    public SavedStateViewModelFactory<F> create(SavedStateRegistryOwner owner, Bundle defaultArgs) {
        return factory.get(owner, defaultArgs);
    }
}
