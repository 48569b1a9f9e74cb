package app.session;

import androidx.lifecycle.d0_2;

import javax.inject.Provider;

import di.ProviderWrapper;

import au.com.valrevan.utils.ViewModelCreator;

public final class ViewModelFactoryImpl implements ViewModelCreator {

	private final ViewModelFactory factory;

	ViewModelFactoryImpl(ViewModelFactory factory) {
		this.factory = factory;
	}

	/**
	 * Hands the creator out as a Provider<Object> through ProviderWrapper.
	 */
	public static Provider<Object> create(ViewModelFactory factory) {
		return ProviderWrapper.wrap(new ViewModelFactoryImpl(factory));
	}

	@Override
	public MacIdPlusViewModel create(d0_2 savedStateHandle) {
		// Delegates, so the session manager is resolved per view model.
		return factory.createViewModel(savedStateHandle);
	}
}
