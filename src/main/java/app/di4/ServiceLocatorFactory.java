/*
 * Returns the TutorialPopUpRepository from AppModule2.getAuthTutorialStatusRepository and rejects
 * a null result.
 */
package app.di4;

import app.mfa.repository.TutorialPopUpRepository;

public final class ServiceLocatorFactory {
    public static TutorialPopUpRepository create(AppModule2 component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.getAuthTutorialStatusRepository());
    }
}
