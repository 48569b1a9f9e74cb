package com.telrofen.welcome_sdk.ui.tutorial

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * The ID tutorials' common part: the screen reports being shown, continue leaves (in a pager, after
 * its last page; skip at once), and leaving through the exit prompt has the presenter store and
 * publish a cancelled result.
 */
internal abstract class TutorialBaseActivity<P : TutorialContract.Presenter> : BaseActivity(), TutorialContract.View {

    @Inject
    lateinit var presenter: P

    override val module = Modules.TUTORIAL_ID

    /** The age assurance flag the screen was started with. */
    protected val ageAssurance get() = intent.getBooleanExtra(TutorialFrontActivity.EXTRA_AGE_ASSURANCE, false)

    /** Sets the screen's layout and fills [presenter]. */
    protected abstract fun inflateAndInject()

    /** Sets the screen's pages and buttons. */
    protected abstract fun bindViews()

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        inflateAndInject()
        EventUtils.sendTutorialShownEvent(repo, this)
        bindViews()
    }

    protected fun bindPager(pager: ViewPager, btnContinue: View, btnSkip: View) {
        btnContinue.setOnClickListener {
            if (pager.currentItem < pager.adapter!!.count - 1) pager.currentItem = pager.currentItem + 1 else finishTutorial()
        }
        btnSkip.setOnClickListener { finishTutorial() }
    }

    protected fun finishTutorial() {
        EventUtils.sendContinueEvent(repo, this)
        finish()
    }

    override fun onBackButtonPressed() {
        handleExit { _, _ ->
            presenter.submitCancelledResult()
            finish()
        }
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
