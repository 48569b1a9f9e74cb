/*
 * Places a presenter into an IDTypeChooserActivity. create wraps a presenter provider in an
 * injector. Each injectMembers call takes one presenter from the provider and passes it to the
 * static injectMPresenter, which assigns it directly to activity.presenter. The Object overload
 * casts its argument, so anything other than an IDTypeChooserActivity fails with
 * ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IDTypeChooserActivity_MembersInjector implements MembersInjector {
    private static int index = 1;
    private static int state;
    /**
     * Queried once for every injectMembers call, so the provider decides whether presenters are
     * shared or new.
     */
    private final Provider<IDTypeChooserPresenter> mPresenterProvider;

    public static MembersInjector<IDTypeChooserActivity> create(Provider<IDTypeChooserPresenter> provider) {
        IDTypeChooserActivity_MembersInjector injector = new IDTypeChooserActivity_MembersInjector(provider);
        int i = state + 111;
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return injector;
    }

    public static void injectMPresenter(IDTypeChooserActivity activity, IDTypeChooserPresenter presenter) {
        int i = state + 13;
        int i1 = index = i % 128;
        int i2 = i % 2;
        // Replaces any earlier presenter, and the presenter is stored as given with no null check.
        activity.presenter = presenter;
        int i3 = i1 + 23;
        state = i3 % 128;
        int i4 = i3 % 2;
    }

    public IDTypeChooserActivity_MembersInjector(Provider<IDTypeChooserPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public final void injectMembers(IDTypeChooserActivity activity) {
        int i = state + 93;
        index = i % 128;
        int i1 = i % 2;
        injectMPresenter(activity, this.mPresenterProvider.get());
        int i2 = index + 9;
        state = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Untyped entry point of the raw MembersInjector interface, which forwards to the typed
     * overload.
     */
    public final void injectMembers(Object obj) {
        int i = index + 23;
        state = i % 128;
        int i1 = i % 2;
        injectMembers((IDTypeChooserActivity) obj);
        if (i1 != 0) {
            throw null;
        }
    }
}
