package app.authenticator.twofa;

import dagger.internal.Factory;

/**
 * Provider factory for {@link TwoFaToggleViewModel}'s injected constructor: a new view model on each get().
 */
public final class TwoFaToggleViewModelFactory implements Factory<TwoFaToggleViewModel> {

    public static TwoFaToggleViewModelFactory create() {
        return new TwoFaToggleViewModelFactory();
    }

    @Override
    public TwoFaToggleViewModel get() {
        return new TwoFaToggleViewModel();
    }
}
