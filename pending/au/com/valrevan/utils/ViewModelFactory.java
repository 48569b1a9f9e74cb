package au.com.valrevan.utils;

import androidx.lifecycle.k0_2;

import javax.inject.Provider;

import pq.a_2;
import qq.b_2;
import qq.c_2;

/**
 * Each get builds a new ActivityViewModelFactory from the provider wrapped by b_2.a; no view model
 * is requested from the provider here.
 */
public final class ViewModelFactory<T extends k0_2> implements c_2<ActivityViewModelFactory<T>> {
    private final Provider<T> provider;

    public ViewModelFactory(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T extends k0_2> ViewModelFactory<T> create(Provider<T> provider) {
        return new ViewModelFactory<>(provider);
    }

    public static <T extends k0_2> ActivityViewModelFactory<T> newInstance(a_2<T> viewModelProvider) {
        return new ActivityViewModelFactory<>(viewModelProvider);
    }

    @Override
    public ActivityViewModelFactory<T> get() {
        return newInstance(b_2.a(provider));
    }
}
