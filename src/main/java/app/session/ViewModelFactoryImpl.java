package app.session;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import au.com.valrevan.utils.ViewModelCreator;

public final class ViewModelFactoryImpl implements ViewModelCreator<MacIdPlusViewModel> {

	private final ViewModelFactory factory;

	ViewModelFactoryImpl(ViewModelFactory factory) {
		this.factory = factory;
	}

	/**
	 * Hands the creator out as a Provider.
	 */
	public static Provider<ViewModelFactoryImpl> create(ViewModelFactory factory) {
		return InstanceFactory.create(new ViewModelFactoryImpl(factory));
	}

	@Override
	public MacIdPlusViewModel create(SavedStateHandle savedStateHandle) {
		// Delegates, so the session manager is resolved per view model.
		return factory.createViewModel(savedStateHandle);
	}
}
