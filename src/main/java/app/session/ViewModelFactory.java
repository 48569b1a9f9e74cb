package app.session;

import androidx.lifecycle.SavedStateHandle;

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

	public static MacIdPlusViewModel newViewModel(SavedStateHandle savedStateHandle, AuthSessionManager data) {
		return new MacIdPlusViewModel(savedStateHandle, data);
	}

	public MacIdPlusViewModel createViewModel(SavedStateHandle savedStateHandle) {
		// The provider is queried on every call rather than once at construction, so each view
		// model gets what it supplies at that moment.
		return newViewModel(savedStateHandle, dataProvider.get());
	}
}
