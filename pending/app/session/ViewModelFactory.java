package app.session;

import androidx.lifecycle.d0_2;

import app.environment.AuthSessionManager;

import javax.inject.Provider;

public final class ViewModelFactory {

	private final Provider<AuthSessionManager> dataProvider;

	public ViewModelFactory(Provider<AuthSessionManager> dataProvider) {
		this.dataProvider = dataProvider;
	}
	
	public static ViewModelFactory create(Provider<AuthSessionManager> dataProvider) {
		return new ViewModelFactory(dataProvider);
	}

	public static MacIdPlusViewModel newViewModel(d0_2 savedStateHandle, AuthSessionManager data) {
		return new MacIdPlusViewModel(savedStateHandle, data);
	}

	public MacIdPlusViewModel createViewModel(d0_2 savedStateHandle) {
		// The provider is queried on every call rather than once at construction, so each view
		// model gets what it supplies at that moment.
		return newViewModel(savedStateHandle, dataProvider.get());
	}
}
