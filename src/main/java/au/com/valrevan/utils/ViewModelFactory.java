package au.com.valrevan.utils;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Each get builds a new ActivityViewModelFactory from the provider wrapped by DoubleCheck.lazy; no view model
 * is requested from the provider here.
 */
public final class ViewModelFactory<T extends ViewModel> implements Factory<ActivityViewModelFactory<T>> {
    private final Provider<T> provider;

    public ViewModelFactory(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T extends ViewModel> ViewModelFactory<T> create(Provider<T> provider) {
        return new ViewModelFactory<>(provider);
    }

    public static <T extends ViewModel> ActivityViewModelFactory<T> newInstance(Lazy<T> viewModelProvider) {
        return new ActivityViewModelFactory<>(viewModelProvider);
    }

    @Override
    public ActivityViewModelFactory<T> get() {
        return newInstance(DoubleCheck.lazy(provider));
    }
}
