/*
 * Runs a multi-step recovery flow. The injected presenter drives the screen through the
 * RecoverStepView callbacks, and each step is a fragment from createStepFragment. That fragment
 * goes into R.id.fragment_container, tagged with the step's toString(). Forward and backward moves
 * use different custom animations, while showStep only reaches the fragment already tagged for a
 * step. The presenter is attached in onResume and detached in onPause. The mac value travels in
 * the launch extras under "mac", written by createBundle and read in onCreate.
 */
package app.account

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.R
import app.view.BaseMvpActivity
import app.widget.HamburgerArrowDrawable
import au.com.valrevan.ProgressStepsLayout
import au.com.valrevan.recover.model.RecoverStep
import au.com.valrevan.utils.setVisible
import javax.inject.Inject
import recover.RecoverStepView
import recovery.unlockmac.RecoverStepPresenterBase
import au.com.valrevan.repository.offers.model.OffersFlow as PhoneNumberView

abstract class BaseRecoverActivity<T : Any> : BaseMvpActivity(), RecoverStepView {

    abstract fun setMacAddress(mac: String?)
    /**
     * A new fragment is built on every forward, backward and direct step change, so subclasses
     * should not hand back a shared instance.
     */
    abstract fun createStepFragment(step: RecoverStep): Fragment

    @Inject
    lateinit var presenter: RecoverStepPresenterBase
    /**
     * Must be assigned by a subclass before provideComponent is called, or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var component: T

    //Views
    val progressBar by lazy {
        findViewById<ProgressStepsLayout>(R.id.progress_bar)
    }
    val imgBack by lazy { findViewById<ImageView>(R.id.img_back) }
    val txtNext by lazy { findViewById<TextView>(R.id.txt_next) }
    val txtTitle by lazy { findViewById<TextView>(R.id.txt_title) }
    /**
     * Created in onCreate, so setNextEnabled before onCreate would throw.
     */
    private lateinit var animatedCloseToTopDrawable: HamburgerArrowDrawable

    fun provideComponent(): T = component

    /**
     * Lookup uses the same toString tag as getStepTag and showStepsFrom, so two steps with equal
     * toString values share one tag.
     */
    private fun findFragmentForStep(step: RecoverStep) = supportFragmentManager.findFragmentByTag(step.toString())
    private fun getStepTag(step: RecoverStep) = step.toString()

    override fun showTitle(title: String) {
        txtTitle.setText(title)
    }

    override fun showLoading() {
        finishAndLeave()
    }

    /**
     * Swaps the container to a fresh fragment for nextStep, using the forward animations for
     * enter, exit and pop.
     */
    override fun showSteps(currentStep: RecoverStep, nextStep: RecoverStep, steps: List<RecoverStep>) {
        val fragment = createStepFragment(nextStep)
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.step_forward_in, R.anim.step_forward_out, R.anim.step_forward_in, R.anim.step_forward_out)
                .replace(R.id.fragment_container, fragment, getStepTag(nextStep))
                .commit()

    }

    /**
     * The replace runs only when no fragment tagged for matchingStep exists, so a step already on
     * screen keeps its instance. That includes one the fragment manager restored after recreation.
     */
    override fun showStepsFrom(matchingStep: RecoverStep, steps: List<RecoverStep>) {
        val fragment = createStepFragment(matchingStep)
        if (findFragmentForStep(matchingStep) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment, matchingStep.toString())
                    .commit()
        }
    }

    /**
     * True animates the back-button drawable to the cross and false animates it to the arrow.
     */
    override fun setNextEnabled(enabled: Boolean) {
        if (enabled) {
            animatedCloseToTopDrawable.animateToCross()
        } else {
            animatedCloseToTopDrawable.animateToArrow()
        }
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        txtNext.setVisible(enabled)
    }

    /**
     * Progress is zero-based here: progress 0 with count 4 is drawn as step 1 of 4.
     */
    override fun showProgress(progress: Int, count: Int) {
        progressBar.updateSteps(progress+1, count)
    }

    /**
     * "leave" calls presenter.onCancel, while "close" has an empty action.
     */
    override fun showNoSteps() {
        showErrorDialog("Unlock ${resources.getString(R.string.mac_label)}", "Are you sure you want to leave?\nYour progress won't be saved.",
        "leave" to { _: DialogInterface -> presenter.onCancel() }, "close" to { _: DialogInterface -> })
    }

    /**
     * Mirror of showSteps: shows the previous step with the backward animations.
     */
    override fun showStepsWithCurrent(currentStep: RecoverStep, previous: RecoverStep, steps: List<RecoverStep>) {
        val fragment = createStepFragment(previous)
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.step_back_in, R.anim.step_back_out, R.anim.step_back_in, R.anim.step_back_out)
                .replace(R.id.fragment_container, fragment, getStepTag(previous))
                .commit()
    }

    /**
     * Does no transaction. The fragment tagged for matchingStep gets onClickNext only if it is a
     * PhoneNumberView, and otherwise nothing happens.
     */
    override fun showStep(matchingStep: RecoverStep) {
        val fragment = findFragmentForStep(matchingStep)
        (fragment as? PhoneNumberView)?.onClickNext()
    }

    override fun applyDefaultSystemBars() {
        applyStatusBarStyle()
    }

    /**
     * Back goes to the presenter instead of the default finish.
     */
    override fun onBackPressed() {
        presenter.onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView. A missing extras bundle or "mac" key
        // passes null.
        setMacAddress(intent.extras?.getString("mac"))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover)

        findViewById<View>(R.id.img_back).setOnClickListener { presenter.onBack() }
        // txt_next is wired to presenter.onRetry.
        findViewById<View>(R.id.txt_next).setOnClickListener { presenter.onRetry() }

        animatedCloseToTopDrawable = HamburgerArrowDrawable(resources.getDimensionPixelOffset(R.dimen.close_icon_size),
                ContextCompat.getColor(this, R.color.close_icon), resources.getDimensionPixelOffset(R.dimen.close_icon_thickness))
        // Rotated and jumped to the cross state without animation (false), so the icon starts as a
        // cross.
        animatedCloseToTopDrawable.setRotation(270)
        imgBack.setImageDrawable(animatedCloseToTopDrawable)
        animatedCloseToTopDrawable.transitionTo(HamburgerArrowDrawable.State2.CLOSE_CROSS, false)

        // The enter transition is held back and then started 100 ms later through the inherited
        // handler.
        ActivityCompat.postponeEnterTransition(this)
        handler.postDelayed({ ActivityCompat.startPostponedEnterTransition(this) }, 100)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onAttach in onResume, so the presenter only holds this view between resume
        // and pause.
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }

    companion object Factory {

        /**
         * The mac is written only when non-null, so onCreate's getString then yields null.
         */
        fun createBundle(mac: String?): Bundle {
            val bundle = Bundle()
            mac?.let {
                bundle.putString("mac", it)
            }
            return bundle
        }
    }
}
