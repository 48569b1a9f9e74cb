/*
 * Shows its layout, fills presenter through DaggerCustomWatchlistComponent and starts the check at
 * once. The presenter answers through onCustomWatchlistProcessed, which passes the result back to
 * the presenter to be published.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityCustomWatchlistBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/** The custom watchlist screen: it has the server check the session and publishes the answer. */
class CustomWatchlistActivity : BaseActivity(), CustomWatchlistContract.View {

    @Inject
    internal lateinit var presenter: CustomWatchlistPresenter

    private lateinit var binding: OnboardSdkActivityCustomWatchlistBinding

    override val screenName: ScreenName = ScreenName.CUSTOM_WATCHLIST

    /**
     * The screen counts as the WATCHLIST module, not as a module of its own.
     */
    override val module: Modules = Modules.WATCHLIST

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityCustomWatchlistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before processCustomWatchlist(), because presenter is lateinit and
        // reading it earlier throws.
        DaggerCustomWatchlistComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .customWatchlistPresenterModule(CustomWatchlistPresenterModule(this))
            .build()
            .inject(this)

        presenter.processCustomWatchlist()
    }

    override fun onCustomWatchlistProcessed(result: CustomWatchlistResult) {
        // The presenter's publishResult is what ends the module; this view only relays the result.
        presenter.publishResult(result)
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
