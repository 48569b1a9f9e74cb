package au.com.valrevan.utils;

import android.os.Bundle;

import javax.inject.Provider;

import app.ids.d_2;

public final class SavedStateViewModelFactoryImpl<F extends ViewModelCreator<?>> implements SavedStateViewModelFactory.AssistedFactory<F> {
    private final SavedStateViewModelFactoryProvider<F> factory;

    SavedStateViewModelFactoryImpl(SavedStateViewModelFactoryProvider<F> factory) {
        this.factory = factory;
    }

    /**
     * One instance is wrapped by qq.d_2.a; every create(owner, defaultArgs) call goes to the same
     * SavedStateViewModelFactoryProvider.
     */
    public static <F extends ViewModelCreator<?>> Provider<SavedStateViewModelFactory.AssistedFactory<F>> create(SavedStateViewModelFactoryProvider<F> factory) {
        return qq.d_2.a(new SavedStateViewModelFactoryImpl<>(factory));
    }

    @Override
    public SavedStateViewModelFactory<F> create(d_2 owner, Bundle defaultArgs) {
        return factory.get(owner, defaultArgs);
    }
}
