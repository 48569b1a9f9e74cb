/*
 * Supplies the help and support options presenter, built from the analytics tracker and the
 * support number provider passed in.
 */
package app.di.recover

import analytics2.AnalyticsTracker
import app.passphrase.OptionsPresenter
import app.passphrase.SupportOptionsPresenter
import support.SupportNumberProvider

class SupportModule {

    fun provideHelpSupportUseCase(
        analytics: AnalyticsTracker,
        supportRepository: SupportNumberProvider
    ): OptionsPresenter {
        return SupportOptionsPresenter(
            analytics,
            supportRepository
        )
    }
}
