/*
 * Builds the injector for a TutorialSelfieActivity. The Builder takes a required
 * TutorialSelfiePresenterModule, and build wraps it in a TutorialSelfieComponentImpl. That
 * component's inject gives the activity a TutorialSelfiePresenter made from the view the module
 * supplies. Calls run in the order builder, tutorialSelfiePresenterModule, build, inject, and each
 * inject creates a new presenter rather than reusing one.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.Preconditions;

public final class DaggerTutorialSelfieComponent {
    private static int index = 1;
    private static int state;

    /**
     * Each call returns a fresh Builder with no module set, so a module must be supplied before
     * build.
     */
    public static Builder builder() {
        Builder builder;
        builder = new Builder();
        int i = state + 35;
        index = i % 128;
        int i1 = i % 2;
        return builder;
    }

    static final class TutorialSelfieComponentImpl
        implements TutorialSelfieComponent
    {

        private static int index = 1;
        private static int state;
        /**
         * Always refers to this same instance, as set in the constructor.
         */
        private final TutorialSelfieComponentImpl component;
        private final TutorialSelfiePresenterModule module;

        private TutorialSelfiePresenter providePresenter()
        {
            TutorialSelfiePresenter presenter;
            // The view is fetched from the module through the generated factory's static method on
            // every call, so presenters do not share state through this component.
            presenter = new TutorialSelfiePresenter(TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory.provideTutorialSelfieView(module));
            int i = index + 101;
            state = i % 128;
            int i1 = i % 2;
            return presenter;
        }

        private TutorialSelfieActivity injectActivity(TutorialSelfieActivity activity)
        {
            int i = state + 57;
            index = i % 128;
            int i1 = i % 2;
            // The new presenter is stored on the activity through the generated members injector.
            TutorialSelfieActivity_MembersInjector.injectPresenter(activity, providePresenter());
            int i2 = state + 89;
            index = i2 % 128;
            if (i2 % 2 == 0)
            {
                throw null;
            } else
            {
                return activity;
            }
        }

        @Override
        public final void inject(TutorialSelfieActivity activity)
        {
            int i = index + 21;
            state = i % 128;
            if (i % 2 != 0)
            {
                injectActivity(activity);
                throw null;
            } else
            {
                injectActivity(activity);
                return;
            }
        }

        /**
         * The module is not checked here; build performs the non-null requirement check before
         * calling this constructor.
         */
        TutorialSelfieComponentImpl(TutorialSelfiePresenterModule presenterModule)
        {
            component = this;
            module = presenterModule;
        }

    }


    public static final class Builder
    {

        private static int index = 1;
        private static int state;
        /**
         * Stays null until tutorialSelfiePresenterModule is called, and build rejects a builder
         * left in that state.
         */
        private TutorialSelfiePresenterModule module;

        public final TutorialSelfieComponent build()
        {
            // The module and its class go to Preconditions.a before the component is constructed from that
            // module.
            Preconditions.checkBuilderRequirement(module, TutorialSelfiePresenterModule.class);
            // Each build call makes a separate component, and every one of them shares the same
            // module instance.
            TutorialSelfieComponentImpl impl = new TutorialSelfieComponentImpl(module);
            int i = state + 117;
            index = i % 128;
            int i1 = i % 2;
            return impl;
        }

        /**
         * Stores the module as returned by Preconditions.b. A later call replaces the earlier module.
         * Returns this so calls can be chained.
         */
        public final Builder tutorialSelfiePresenterModule(TutorialSelfiePresenterModule presenterModule)
        {
            int i = state + 95;
            index = i % 128;
            int i1 = i % 2;
            module = Preconditions.checkNotNull(presenterModule);
            int i2 = state + 119;
            index = i2 % 128;
            int i3 = i2 % 2;
            return this;
        }

        Builder()
        {
        }
    }


    /**
     * Private, so instances come only from builder() and never from this outer class.
     */
    private DaggerTutorialSelfieComponent()
    {
    }
}
