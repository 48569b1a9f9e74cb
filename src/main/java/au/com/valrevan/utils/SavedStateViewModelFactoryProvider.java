/*
 * Builds a SavedStateViewModelFactory for a given registry owner and default arguments, and hands
 * it a lazy handle on an injected ViewModelCreator provider. The provider is stored once. Each get
 * wraps it in a fresh DoubleCheck.lazy, so the creator is not requested until the returned factory
 * first asks for it, and then at most once per factory.
 */
package au.com.valrevan.utils;

import android.os.Bundle;

import javax.inject.Provider;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

public final class SavedStateViewModelFactoryProvider<F extends ViewModelCreator<?>> {
    private final Provider<F> provider;

    public SavedStateViewModelFactoryProvider(Provider<F> provider) {
        this.provider = provider;
    }

    public static <F extends ViewModelCreator<?>> SavedStateViewModelFactoryProvider<F> create(Provider<F> provider) {
        return new SavedStateViewModelFactoryProvider<>(provider);
    }

    public static <F extends ViewModelCreator<?>> SavedStateViewModelFactory<F> newInstance(Lazy<F> viewModelCreatorProvider, SavedStateRegistryOwner owner, Bundle defaultArgs) {
        return new SavedStateViewModelFactory<>(viewModelCreatorProvider, owner, defaultArgs);
    }

    public SavedStateViewModelFactory<F> get(SavedStateRegistryOwner owner, Bundle defaultArgs) {
        // A new Lazy is made on every call, so two factories never share one creator instance
        // through this path.
        return newInstance(DoubleCheck.lazy(provider), owner, defaultArgs);
    }
}
