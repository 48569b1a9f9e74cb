package app.di4;

import app.mfa.repository.TutorialPopUpRepository;
import dagger.internal.Factory;

public final class ServiceLocatorFactory implements Factory<TutorialPopUpRepository> {
    /**
     * Returns the TutorialPopUpRepository itself, built from the component at once, rather than a
     * factory instance.
     */
    public static TutorialPopUpRepository create(AppModule2 component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getAuthTutorialStatusRepository());
    }
}
