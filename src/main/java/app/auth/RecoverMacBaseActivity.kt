/*
 * Base screen for a multi-step recover flow in which a subclass supplies dependency injection and
 * the fragment for each step, while the injected presenter decides which step shows. The presenter
 * is attached to this view in onResume and detached in onPause. Step fragments are swapped inside
 * one container and tagged with the step's toString, so a step's fragment can be found again by
 * that tag. The back button and system back both call presenter.onDayFocused, and the next button
 * calls presenter.submit.
 */
package app.auth

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.passphrase.DateOfBirthPresenterBase
import app.view.BaseMvpActivity
import app.widget.HamburgerArrowDrawable
import au.com.valrevan.ProgressStepsLayout
import au.com.valrevan.recover.model.RecoverStep
import au.com.valrevan.utils.setVisible
import contract.RecoverStepView as RecoverMacView
import res.AnimRes
import res.Color2
import res.Dimens
import res.LayoutIds
import res.ViewIds
import au.com.valrevan.repository.offers.model.OffersFlow as PhoneNumberView
import tracing.ClickTracer
import javax.inject.Inject

abstract class RecoverMacBaseActivity<T : Any> : BaseMvpActivity(), RecoverMacView {

	/**
	 * Must be assigned by the subclass before provideComponent is read, or the lateinit access
	 * throws.
	 */
	protected lateinit var component: T

	/**
	 * Filled by injectDependencies, which onCreate runs first, so it is set before onResume
	 * attaches it.
	 */
	@Inject
	lateinit var presenter: DateOfBirthPresenterBase

	/**
	 * Assigned in onCreate, so setBackEnabled called earlier would throw on the uninitialised
	 * lateinit.
	 */
	private lateinit var animatedCloseToTopDrawable: HamburgerArrowDrawable
	/**
	 * These lazy lookups resolve on first access and so must not be read before setContentView.
	 */
	private val progressBar: ProgressStepsLayout by lazy { findViewById<ProgressStepsLayout>(ViewIds.progressBar) }
	private val imgBack: ImageView by lazy { findViewById<ImageView>(ViewIds.imgBack) }
	private val txtNext: TextView by lazy { findViewById<TextView>(ViewIds.txtNext) }
	private val txtTitle: TextView by lazy { findViewById<TextView>(ViewIds.txtTitle) }


	abstract fun injectDependencies()

	abstract fun createStepFragment(step: RecoverStep): Fragment

	fun provideComponent(): T = component

	override fun applyDefaultSystemBars() {
		applyStatusBarStyle()
	}

	/**
	 * System back goes to the presenter instead of finishing the activity.
	 */
	override fun onBackPressed() {
		presenter.onDayFocused()
	}

	override fun onCreate(bundle: Bundle?) {
		// Injection runs before super.onCreate so the presenter and component exist during any
		// base-class setup.
		injectDependencies()
		super.onCreate(bundle)
		setContentView(LayoutIds.activityRecoverMac)
		findViewById<View>(ViewIds.imgBack).setOnClickListener { view -> handleBackClick(view) }
		findViewById<View>(ViewIds.txtNext).setOnClickListener { view -> handleNextClick(view) }
		animatedCloseToTopDrawable = HamburgerArrowDrawable(
			resources.getDimensionPixelOffset(Dimens.closeIconSize),
			ContextCompat.getColor(this, Color2.closeIcon),
			resources.getDimensionPixelOffset(Dimens.closeIconThickness)
		)
		// The drawable is rotated 270 degrees and put straight into the close-cross state before
		// the presenter can change it.
		animatedCloseToTopDrawable.setRotation(270)
		imgBack.setImageDrawable(animatedCloseToTopDrawable)
		animatedCloseToTopDrawable.transitionTo(HamburgerArrowDrawable.State2.CLOSE_CROSS, false)
		// The enter transition is held back and resumed 100 ms later on the handler.
		ActivityCompat.postponeEnterTransition(this)
		handler.postDelayed({ ActivityCompat.startPostponedEnterTransition(this) }, 100L)
	}

	override fun onPause() {
		super.onPause()
		presenter.onDetach()
	}

	override fun onResume() {
		super.onResume()
		presenter.onAttach(this)
	}

	/**
	 * Showing the spinner here ends the screen.
	 */
	override fun showSpinner() {
		finishAndLeave()
	}

	override fun setNextEnabled(enabled: Boolean) {
		// The enabled state is expressed through the next text's visibility.
		txtNext.setVisible(enabled)
	}

	/**
	 * Moving forward swaps in a new fragment for nextStep with the forward animations, tagged so
	 * findFragmentForStep can locate it.
	 */
	override fun showStepTransition(currentStep: RecoverStep, nextStep: RecoverStep, steps: List<RecoverStep>) {
		val fragment = createStepFragment(nextStep)
		supportFragmentManager.beginTransaction()
			.setCustomAnimations(AnimRes.stepNextEnter, AnimRes.stepNextExit, AnimRes.stepNextEnter, AnimRes.stepNextExit)
			.replace(ViewIds.stepContainer, fragment, stepTag(nextStep))
			.commit()
	}

	/**
	 * With no fragment tagged for the step, or one that is not a PhoneNumberView, nothing happens.
	 */
	override fun showStep(matchingStep: RecoverStep) {
		// The shown step fragment handles the next action itself
		val fragment = findFragmentForStep(matchingStep)
		(fragment as? PhoneNumberView)?.onClickNext()
	}

	override fun showStepList(matchingStep: RecoverStep, steps: List<RecoverStep>) {
		val fragment = createStepFragment(matchingStep)
		// The new fragment is created either way but only committed when no fragment with this
		// step's tag exists, so a repeat call, or one after the fragment manager restored its
		// fragments, keeps the current one.
		if (findFragmentForStep(matchingStep) == null) {
			supportFragmentManager.beginTransaction()
				.replace(ViewIds.stepContainer, fragment, matchingStep.toString())
				.commit()
		}
	}

	override fun setBackEnabled(enabled: Boolean) {
		// True animates the back icon to a cross, false to an arrow.
		if (enabled) animatedCloseToTopDrawable.animateToCross() else animatedCloseToTopDrawable.animateToArrow()
	}

	/**
	 * Moving back swaps in a new fragment for the previous step with the backward animations.
	 */
	override fun showStepChange(currentStep: RecoverStep, previous: RecoverStep, steps: List<RecoverStep>) {
		val fragment = createStepFragment(previous)
		supportFragmentManager.beginTransaction()
			.setCustomAnimations(AnimRes.stepBackEnter, AnimRes.stepBackExit, AnimRes.stepBackEnter, AnimRes.stepBackExit)
			.replace(ViewIds.stepContainer, fragment, stepTag(previous))
			.commit()
	}

	override fun showCompletion() {
		// Confirmation dialog: "yes" calls presenter.onMonthFocused, "no" only closes it.
		showErrorDialog(
			"Recover mac",
			"Are you sure you want to stop?",
			"yes" to { _: DialogInterface -> presenter.onMonthFocused() },
			"no" to { _: DialogInterface -> }
		)
	}

	override fun showStepTitle(title: String) {
		txtTitle.text = title
	}

	override fun setStepProgress(progressIndex: Int, count: Int) {
		// The index is zero-based and the layout takes a one-based position: index 0 of 4 shows as
		// step 1 of 4.
		progressBar.updateSteps(progressIndex + 1, count)
	}

	private fun handleBackClick(view: View) {
		ClickTracer.onClickEnter(view)
		// The finally block makes the tracer's exit pair with its enter even when the handler
		// throws.
		try {
			onBackClick(view)
		} finally {
			ClickTracer.onClickExit()
		}
	}

	private fun handleNextClick(view: View) {
		ClickTracer.onClickEnter(view)
		try {
			onNextClick(view)
		} finally {
			ClickTracer.onClickExit()
		}
	}

	private fun findFragmentForStep(step: RecoverStep): Fragment? {
		// Matches the tag written by stepTag and showStepList, since all three use the step's
		// toString.
		return supportFragmentManager.findFragmentByTag(step.toString())
	}

	private fun stepTag(step: RecoverStep): String {
		return step.toString()
	}

	private fun onBackClick(view: View) {
		presenter.onDayFocused()
	}

	private fun onNextClick(view: View) {
		presenter.submit()
	}
}
