/*
 * Assigns the activity's viewModelFactory field directly, so that field must be reachable from
 * this package; nothing else on the activity is set here.
 */
package filedetails;

import au.com.valrevan.authenticator.mfa.view.activity.MfaFileDetailsActivity;
import au.com.valrevan.authenticator.mfa.viewmodels.MfaFileDetailsViewModel;
import au.com.valrevan.utils.ActivityViewModelFactory;

/** The members injector of {@link MfaFileDetailsActivity}: its one injected field. */
public final class ViewModelInjector {

    private ViewModelInjector() {}

    public static void injectViewModelFactory(MfaFileDetailsActivity instance,
            ActivityViewModelFactory<MfaFileDetailsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
