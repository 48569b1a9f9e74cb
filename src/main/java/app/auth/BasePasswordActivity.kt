/*
 * Hosts a password update screen built by a subclass. The subclass supplies the injection
 * component, the content fragment and the status fragment. onCreate puts the content fragment into
 * R.id.container under a tag, and the next button finds it again by that tag to forward taps.
 * Errors put a StatusFragment into R.id.formContainer under the tag status_fragment. Any status
 * button or navigation action removes it again. setupInjection runs before super.onCreate, so that
 * is where component must be assigned.
 */
package app.auth

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import analytics.AutomationId
import analytics.NavigationController
import analytics.ScreenRoute
import app.mfa.phone.BasePasswordFragment
import app.payment2.applyWindowColors
import app.status.StatusFragment
import app.view.BaseMvpActivity
import app.widget.HamburgerArrowDrawable
import au.com.valrevan.utils.hide
import au.com.valrevan.utils.getThemeColor

/**
 * Base class for a password screen.
 * This is the container, to implement this screen, you need to implement [BasePasswordFragment].
 */
abstract class BasePasswordActivity<T : Any> : BaseMvpActivity(), StatusFragment.StatusActionListener {

    companion object

    /**
     * Injection component
     */
    protected lateinit var component: T

    /**
     * Built in onCreate; it is set as the close button's image only when that button exists.
     */
    private lateinit var animatedCloseToTopDrawable: HamburgerArrowDrawable

    /**
     * The close button, if the layout has one.
     */
    open val closeButton: ImageView? by lazy { findViewById<ImageView>(R.id.close_btn) }

    /**
     * The next button.
     */
    val txtNext: TextView by lazy { findViewById<TextView>(R.id.txt_next) }

    /**
     * The title text.
     */
    open val txtTitle: TextView by lazy { findViewById<TextView>(R.id.txt_title) }

    /**
     * Setup the injection
     */
    abstract fun setupInjection()

    /**
     * Creates the fragment to host the content
     */
    abstract fun createNextFragment(): BasePasswordFragment

    /**
     * Creates the fragment to host the status content (eg. error messages)
     */
    abstract fun createStatusFragment(statusData: StatusFragment.StatusData): StatusFragment

    /**
     * Returns the injection component.
     */
    fun provideComponent(): T {
        // Throws if setupInjection did not assign component.
        return component
    }

    /**
     * Get the layout resource to display within the activity.
     */
    protected open fun getLayoutResId() : Int {
        // An overriding layout still needs txt_next, txt_title, container and formContainer,
        // because onCreate and the error methods use them; close_btn is optional.
        return R.layout.activity_password
    }

    /**
     * Close the activity manually.
     */
    fun close() {
        finishAndLeave()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupInjection()
        super.onCreate(savedInstanceState)

        // UI_INIT
        setContentView(getLayoutResId())

        // UI_INTERACTION
        findViewById<View>(R.id.close_btn)?.setOnClickListener { obj: View -> obj.onCloseClicked() }
        // Unlike close_btn, this lookup has no safe call, so a layout without txt_next fails here
        // with a NullPointerException.
        findViewById<View>(R.id.txt_next).setOnClickListener { obj: View -> obj.onNextClicked() }

        // UI_ANIMATION
        animatedCloseToTopDrawable = HamburgerArrowDrawable(resources.getDimensionPixelOffset(R.dimen.fab_bar_stroke), this.getThemeColor(R.attr.defaultToolbarBarColor), resources.getDimensionPixelOffset(R.dimen.fab_bar_size))
        // The drawable is rotated to 270 before it is set on the button, then moved to the close
        // cross state.
        animatedCloseToTopDrawable.setRotation(270)

        closeButton?.setImageDrawable(animatedCloseToTopDrawable)
        animatedCloseToTopDrawable.transitionTo(HamburgerArrowDrawable.State2.CLOSE_CROSS, false)

        // UI_LOGIC
        ActivityCompat.postponeEnterTransition(this)
        // The enter transition is held back, and the base class handler releases it after 100 ms.
        handler.postDelayed({ ActivityCompat.startPostponedEnterTransition(this) }, 100L)

        // View content
        txtTitle.text = getString(R.string.m_update_password_toolbar_title)
        // The next button is passed to hide with true as soon as the screen is created.
        hide(txtNext, true)
        // The tag here must match the lookup in onNextClicked character for character, or next
        // taps reach nothing.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, createNextFragment(), "changePaswordFragment")
                .commit()

        // graphics
        applyWindowColors(R.color.sc_activity_password, R.color.sc_activity_password)

        //Analytics
        NavigationController.checkScreen(ScreenRoute.m_update_password)
    }

    private fun View.onCloseClicked() {
        close()
    }

    /**
     * If no fragment has that tag, or it is not a BasePasswordFragment, the safe cast yields null
     * and the tap does nothing beyond the analytics call.
     */
    private fun View.onNextClicked() {
        NavigationController.attachAttributes(AutomationId.bc_update_password_update_button, this)
        // Forward the click to the hosted fragment
        val fragment = supportFragmentManager.findFragmentByTag("changePaswordFragment")

        (fragment as? BasePasswordFragment)?.onClickNext()
    }

    /**
     * A null title falls back to the something_went_wrong string. The status screen gets a single
     * Close button with id 1. It replaces whatever formContainer holds and is tagged so
     * removeStatusFragment can find it.
     */
    override fun showErrorDialogWithTitle(title: String?, message: String) {
        val newStatusFragment = createStatusFragment(StatusFragment.StatusData(
                title = title ?: getString(R.string.something_went_wrong),
                lottieImageRes = R.raw.error_screen_illustration,
                lottieColorRes = R.raw.error_screen_illustration_dark,
                subtitle = message,
                buttons = listOf(StatusFragment.StatusBtn("Close", 1))
        ))

        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit, R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                .replace(R.id.formContainer, newStatusFragment, "status_fragment")
                .commit()
    }

    /**
     * Always uses the generic title, so callers cannot set one.
     */
    override fun showErrorMessage2(message: String) {
        showErrorDialogWithTitle(getString(R.string.something_went_wrong), message)
    }

    /**
     * The button id is ignored; any button closes the status overlay.
     */
    override fun onButtonAction(id: Int) {
        removeStatusFragment()
    }

    override fun onNavigationClicked() {
        removeStatusFragment()
    }

    /**
     * Remove the status fragment
     */
    private fun removeStatusFragment() {
        // Does nothing when no status fragment is showing, so repeated calls are harmless.
        supportFragmentManager.findFragmentByTag("status_fragment")?.let {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit, R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                    .remove(it)
                    .commit()
        }
    }
}
