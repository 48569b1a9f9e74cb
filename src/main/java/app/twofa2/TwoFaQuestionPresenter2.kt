/*
 * Runs the two-factor flow after refreshing the token on attach: once the token update completes,
 * the view navigates by the user's status, and the question pool is prefetched for an unregistered
 * user. Dismissal shows the pool's first question, loading the pool first if it has not arrived.
 * Each chosen question is stored in questions by index and the next pool entry is shown with any
 * earlier choice for it, until the last index sends everything to mobile registration. The other
 * buttons go home, ask to log out, or mark the user verified and show success.
 */
package app.twofa2

import analytics2.AnalyticsScreenView
import analytics2.AnalyticsTracker
import analytics2.trackScreenWithSuffix
import api.ApiResources
import app.auth3.AuthService
import app.screens.AppScreen
import app.token.TokenProvider
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import au.com.valrevan.repository.twoFa.model.TwoFaQuestionPool
import io.reactivex.Scheduler
import res.Strings
import twofa.repository.TwoFaStatusChecker
import contract.TwoFaPoolView

class TwoFaQuestionPresenter2(
    private val analytics: AnalyticsTracker,
    private val mUserTwoFaStatus: String,
    private val mTwoFaRepository: TwoFaStatusChecker,
    private val mUiScheduler: Scheduler,
    private val rsaRepository: TokenProvider,
    private val userRepository: AuthService,
    resources: ApiResources?
) : TwoFaPresenterBase() {
    /**
     * Chosen questions in pool order; index i holds the choice for pool entry i.
     */
    private val questions: ArrayList<TwoFaQuestion>
    /**
     * Null until the pool loads; showQuestion requires it to be set, as it dereferences it with
     * !!.
     */
    private var questionPool: TwoFaQuestionPool? = null

    init {
        questions = ArrayList()
        analytics.sendScreenView(AnalyticsScreenView("TwoFa"))
    }

    private fun loadQuestionPool() {
        // The prefetch only stores the pool; onDismiss reuses it, or loads again if it is still
        // null.
        val questionPoolUpdates = mTwoFaRepository.getQuestionPool(rsaRepository.getToken())
            .observeOn(mUiScheduler)

        questionPoolUpdates.subscribe(analytics) {
            questionPool = it
        }
    }

    private fun showQuestionPool(questionPool: TwoFaQuestionPool) {
        // The first stored choice, if any, is passed back so revisiting the first question shows
        // what was picked.
        val answer = if (!questions.isEmpty()) {
            questions[0]
        } else {
            null
        }
        view?.run {
            navigateToSelectQuestions(questionPool.questionPool[0], 0, answer, collectAnswers())
        }
    }

    /**
     * Stored answers in order, skipping null answers, so positions can differ from question
     * indices.
     */
    private fun collectAnswers(): ArrayList<String> {
        val answers = ArrayList<String>()
        for (question in questions) {
            question.answer?.run {
                answers.add(this)
            }
        }
        return answers
    }

    override fun onAttach(view: TwoFaPoolView) {
        super.onAttach(view)
        // Navigation and the prefetch wait for the token update to complete, so they read the
        // refreshed token.
        val tokenUpdates = rsaRepository.updateToken(view.getHostActivity())
            .observeOn(mUiScheduler)
            .doOnComplete {
                view.navigateByStatus(mUserTwoFaStatus, rsaRepository.getToken())
                if (mTwoFaRepository.isNotRegistered(mUserTwoFaStatus)) {
                    loadQuestionPool()
                }
            }
        tokenUpdates.subscribe(analytics)
    }


    override fun onPrimaryAction() {
        view?.navigateToHome()
    }

    override fun onSecondaryAction() {
        view?.showLogoutDialog()
    }

    override fun onAlternateAction() {
        userRepository.saveUsername("VERIFIED")
        analytics.trackScreenWithSuffix(AppScreen.LOGIN_VERIFY_SUCCESS.label)
        view?.navigateToSuccess()
    }

    override fun showQuestion(index: Int, twoFaQuestion: TwoFaQuestion) {
        val answerNext: TwoFaQuestion?
        if (index > questions.size - 1) {
            questions.add(twoFaQuestion)
            answerNext = null
        } else {
            questions[index] = twoFaQuestion
            val nextIndex = index + 1
            answerNext = if (nextIndex > questions.size - 1) {
                null
            } else {
                questions[nextIndex]
            }
        }

        // With a pool of 3, indices 0 and 1 move on to the next entry and index 2 finishes with
        // registration, passing an empty string and all stored questions.
        if (index < questionPool!!.questionPool.size - 1) {
            val nextIndex = index + 1
            view?.run {
                navigateToSelectQuestions(questionPool!!.questionPool[nextIndex], nextIndex, answerNext, collectAnswers())
            }
        } else {
            view?.navigateToRegisterMobile(rsaRepository.getToken(), "", questions = questions)
        }
    }

    override fun onDismiss() {
        val pool = questionPool
        if (pool == null) {
            view?.showProgressDialog(null)
            val questionPoolUpdates = mTwoFaRepository.getQuestionPool(rsaRepository.getToken())
                .observeOn(mUiScheduler)
            // Both outcomes are ignored if the view detached while the pool was loading.
            questionPoolUpdates.subscribe(analytics, onError = {
                if (isViewAttached()) {
                    view?.hideProgressDialog()
                    view?.showErrorDialog(Strings.errorLoadingQuestions)
                }
            }) {
                if (isViewAttached()) {
                    view?.hideProgressDialog()
                    questionPool = it
                    showQuestionPool(it)
                }
            }
        } else {
            showQuestionPool(pool)
        }
    }
}
