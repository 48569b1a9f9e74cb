/*
 * Hosts the dashboard screen, where one fragment container is swapped between the Tasks, Codes and
 * Menu tabs and the change-PIN and help screens. Bottom navigation taps, back presses and the up
 * button go to the presenter, which calls back one of the show methods. Each show method swaps the
 * fragment and sets the toolbar title, info icon, version label and app bar state to match. The
 * currentFragmentTag field records the screen on show and decides the transition animation, the
 * back and up handling, and which tutorial the info icon opens. A tutorial lays a mask with a hole
 * over a target view, adds a pop-up to the root, and onTutorialHidden removes both.
 */
package au.com.valrevan.authenticator.dashboard.view.activity

import app.text.setHeading
import app.di6.ApplicationComponent
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import au.com.valrevan.view.LockableAppBarBehavior
import au.com.valrevan.view.MaskWithTransparentArea
import au.com.valrevan.widget.TutorialPopUpView
import au.com.valrevan.widget.setBarNavigationIcon
import authenticator.R
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.view.BaseMvpActivity
import app.view.hide
import app.view.makeInvisible
import app.view.show
import au.com.valrevan.authenticator.dashboard.view.DashboardView
import app.di3.AppVersionUseCaseFactory
import di.DaggerAppVersionUseCaseComponent
import javax.inject.Inject
import kotlin.math.abs
import app.dashboard.AppVersionUseCase
import app.changepin.ui.ChangePinFragment
import app.changepin.ui.HelpSupportFragment
import app.settings.DashboardFragment
import app.settings.SettingsFragment
import dashboard.view.DashboardFragment as TasksFragment
import timber.log.Timber

/**
 * Also implements DashboardView, so the presenter drives navigation through the show methods and
 * updateTasksBadge while it is attached between onResume and onPause.
 */
class DashboardActivity : BaseMvpActivity(), DashboardView {

    @Inject
    lateinit var presenter: AppVersionUseCase

    /**
     * Tracks whether the app bar has scrolled past the collapse threshold in the offset listener,
     * so the menu is rebuilt and the divider toggled only when the threshold is crossed.
     */
    private var toolbarCollapsed = false
    /**
     * Starts as the not-applicable tag, whose FRAGMENT_ORDER value matches Tasks, so the first tab
     * shown fades in. It is changed only by updateToolbarTitle and only for a known tag.
     */
    private var currentFragmentTag = FRAGMENT_TAG_NOT_APPLICABLE

    private lateinit var dashboardInfoIcon: View
    private lateinit var dashboardMask: MaskWithTransparentArea
    private lateinit var txtVersion: TextView
    private lateinit var tutorialPopUpView: TutorialPopUpView
    /**
     * Stored visibility that setInfoIconVisible reapplies when called with no argument.
     */
    private var infoIconVisible = false

    private lateinit var dashboardAppBar: AppBarLayout
    private lateinit var dashboardRoot: FrameLayout
    private lateinit var dashboardContainerLayout: ViewGroup
    private lateinit var dashboardToolbarDivider: View
    private lateinit var dashboardCollapsingToolbar: CollapsingToolbarLayout
    private lateinit var txtBadgeTasks: TextView
    /**
     * Kept so showCodesTutorial can ask the current Codes fragment for its target view. It is
     * reassigned each time the Codes tab is shown.
     */
    private lateinit var codesFragment: DashboardFragment
    /**
     * Kept so back and up presses on the help screen can be offered to the fragment first.
     */
    private lateinit var helpAndSupportFragment: HelpSupportFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is injected before super.onCreate, so it is set before any fragment
        // restored there can reach the activity.
        DaggerAppVersionUseCaseComponent
            .builder()
            .appComponent(getAppComponent())
            .appVersionUseCaseModule(AppVersionUseCaseFactory())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dash_board_c)

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener)
        // Adds the badge view to the Tasks tab once at startup. updateTasksBadge later only
        // animates and relabels it.
        addTasksBadge(bottomNavigationView)

        txtVersion = findViewById(R.id.txtVersion)
        txtVersion.hide()
        dashboardMask = findViewById(R.id.dashboardMask)
        dashboardRoot = findViewById(R.id.dashboardRoot)
        dashboardContainerLayout = findViewById(R.id.container)
        dashboardInfoIcon = findViewById(R.id.dashboardInfoIcon)
        dashboardCollapsingToolbar = findViewById(R.id.dashboardCollapsingToolbar)
        dashboardCollapsingToolbar.setHeading(true)
        dashboardToolbarDivider = findViewById(R.id.dashboardToolbarDivider)
        dashboardAppBar = findViewById(R.id.dashboardAppBar)
        val toolbar: Toolbar = findViewById(R.id.toolbar)

        toolbar.setNavigationContentDescription(R.string.content_description_nav_back)
        setSupportActionBar(toolbar)
        // Show tasks tab by default
        if (savedInstanceState == null) {
            // On a fresh start the Tasks tab is shown. On recreation the fragment manager has
            // already restored the fragment, so only the title and currentFragmentTag are rebuilt
            // from that fragment's tag, because the field itself is not saved.
            showTasksFragment()
        } else {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            fragment?.tag?.let { updateToolbarTitle(it) }
        }

        dashboardInfoIcon.setOnClickListener {
            showCurrentTutorial()
        }
        dashboardMask.setOnClickListener {
            dismissTutorialPopUp()
        }
        // The ratio is the collapsed fraction of the bar. For example, a scroll range of 200 and
        // an offset of -197 give 0.985, which counts as collapsed. An offset of -190 gives 0.95,
        // which counts as expanded.
        dashboardAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val offsetAlpha = (abs(i) / appBarLayout.totalScrollRange.toDouble())
            if (offsetAlpha > 0.98 && !toolbarCollapsed) {
                toolbarCollapsed = true
                // Rebuilds the options menu so onCreateOptionsMenu can pick the collapsed variant.
                invalidateOptionsMenu()
                dashboardToolbarDivider.hide()
            }

            if (offsetAlpha <= 0.98 && toolbarCollapsed) {
                toolbarCollapsed = false
                invalidateOptionsMenu()
                dashboardToolbarDivider.show()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The collapsed menu is used only when the bar is collapsed and the info icon is visible.
        // Every other case uses the normal home menu.
        menuInflater.inflate(if (toolbarCollapsed) {
                if (dashboardInfoIcon.isVisible) {
                    R.menu.menu_home_collapsed
                } else {
                    R.menu.menu_home
                }
            } else {
                R.menu.menu_home
            },
            menu
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The info action opens the same tutorial as tapping the info icon.
            R.id.action_info -> {
                showCurrentTutorial()
                true
            }
            // The up button leaves the change-PIN screen for the menu. On the help screen, the
            // fragment's handleBackPress decides whether to go to the menu. The event is consumed
            // on every screen.
            android.R.id.home -> {
                when (currentFragmentTag) {
                    FRAGMENT_TAG_CHANGE_PIN -> presenter.onGoToMenu()
                    FRAGMENT_TAG_HELP_SUPPORT -> {
                        if (helpAndSupportFragment.handleBackPress()) { //delegating back to helpFragment first
                            presenter.onGoToMenu()
                        }
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Detached on pause and attached again on resume, so presenter callbacks only reach the
        // activity while it is in the foreground.
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }

    override fun showTasksFragment() {
        txtVersion.hide()
        dashboardInfoIcon.contentDescription = getString(R.string.content_description_icon_info_tasks)
        switchFragment(
            TasksFragment.newInstance(),
            R.id.fragment_container,
            currentFragmentTag,
            FRAGMENT_TAG_TASKS
        )
        // Reapplies the stored icon visibility instead of forcing it on, unlike showCodesFragment.
        setInfoIconVisible()
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_nav_bar_empty))
        // The top-level tabs expand the app bar and keep it scrollable.
        setAppBarLocked(true)
    }

    override fun showCodesFragment() {
        txtVersion.hide()
        // A new Codes fragment is created on every visit and stored so the tutorial retry can
        // query it.
        codesFragment = DashboardFragment.create()
        switchFragment(
            codesFragment,
            R.id.fragment_container,
            currentFragmentTag,
            FRAGMENT_TAG_CODES
        )
        dashboardInfoIcon.show()
        dashboardInfoIcon.contentDescription = getString(R.string.content_description_icon_info_codes)
        // Tells the presenter the Codes tab is on screen.
        presenter.onDashboardCodesTabSelected()
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_nav_bar_empty))
        setAppBarLocked(true)
    }

    override fun showTasksTutorial() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Uses the fixed child index 0 for the Tasks tab inside the menu view, while addTasksBadge
        // looks the index up by menu item id.
        val tasksTabView = bottomNavigationView
            .getChildAt(BOTTOM_NAVIGATION_MENU_VIEW_INDEX)
            .let { it as BottomNavigationMenuView }
            .getChildAt(BOTTOM_NAVIGATION_MENU_TASK_INDEX)
            .let { it as BottomNavigationItemView }

        // The hole is padded by 30 px on each side. For a tab at screen (100, 1800) with a local
        // visible rect ending at (120, 112), the hole runs from (70, 1770) to (250, 1942). The
        // radius is 172 / 2 × 0.85 = 73.1, and the pop-up is centred on x = 160.
        val (startX, startY) = IntArray(2).apply {
            tasksTabView.getLocationOnScreen(this)
        }
        val (adjustedLeft, adjustedTop) = intArrayOf(
            startX - 30,
            startY - 30
        )
        val tasksTabRect = Rect().apply {
            tasksTabView.getLocalVisibleRect(this)
        }

        val adjustedRight = tasksTabRect.right + adjustedLeft + 60
        val adjustedBottom = tasksTabRect.bottom + adjustedTop + 60
        val holeRadius = (adjustedBottom - adjustedTop) / 2f * .85f
        dashboardMask.showAt(adjustedLeft, adjustedTop, adjustedRight, adjustedBottom, holeRadius)
        tutorialPopUpView = TutorialPopUpView(this)

        tutorialPopUpView.bind(
            adjustedTop,
            adjustedBottom,
            (adjustedLeft + adjustedRight) / 2f,
            AppCompatResources.getDrawable(this, R.drawable.bg_tutorial_popup),
            title = getResourceString(R.string.label_tab_tasks),
            description = getResourceString(R.string.tutorial_tasks_description),
            nextCta = getResourceString(R.string.tutorial_btn_ok_got_it),
            onNextClicked = ::onTutorialHidden,
            performBefore = true,
            action = dashboardMask::fadeOut
        )
        // The pop-up is added invisible and then faded in, so it does not flash at full opacity
        // when first laid out.
        tutorialPopUpView.makeInvisible()
        dashboardRoot.addView(tutorialPopUpView)
        tutorialPopUpView.fadeIn()

        // Tells the presenter the Tasks tutorial was shown.
        presenter.onDashboardTasksTutorialShown()
    }

    /**
     * Polls the Codes fragment for its target view every DELAY_TIME ms, with the first try after
     * one delay. It makes at most MAX_RETRIES tries, about two seconds in all, and stops as soon
     * as the pop-up shows. The logged count is zero-based, so a success on the first try logs 0.
     */
    override fun showCodesTutorial() {
        var hasPopUpShown = false
        var retriedTimes = 0
        val findZaldeLiaCardViewAndShowPopUp: () -> Unit = {
            codesFragment.findZaldeLiaView()?.let { view ->
                showTutorialOnView(view)
                hasPopUpShown = true
                presenter.onDashboardCodesTutorialShown()
                Timber.d("Codes tutorial pop-up shown after $retriedTimes tries")
            }
        }

        // The rolling code view may not be laid out yet, so keep retrying after a delay
        fun retryTutorialPopUp() {
            handler.postDelayed({
                if (!hasPopUpShown && retriedTimes < MAX_RETRIES) {
                    findZaldeLiaCardViewAndShowPopUp()
                    retriedTimes += 1
                    // Reschedules even after a success. The next run then sees hasPopUpShown and
                    // stops.
                    retryTutorialPopUp()
                }
            }, DELAY_TIME)
        }
        retryTutorialPopUp()
    }

    fun onLockStateChanged(isLocked: Boolean) {
        // A lock-to-unlock change is reported to the presenter. In both cases the info icon is
        // switched on and that choice is stored.
        if (!isLocked) presenter.onUnlock()
        setInfoIconVisible(true)
    }

    /**
     * Passing null keeps the stored flag and only reapplies it. Passing a value stores it first.
     */
    fun setInfoIconVisible(isVisible: Boolean? = null) {
        isVisible?.let { infoIconVisible = it }
        dashboardInfoIcon.visibility = if (infoIconVisible) View.VISIBLE else View.GONE
    }

    override fun applyDefaultSystemBars() {
        applyStatusBarStyle()
    }
    override fun showMenuFragment(appVersion: String) {
        switchFragment(
            SettingsFragment.newInstance(),
            R.id.fragment_container,
            currentFragmentTag,
            FRAGMENT_TAG_MENU
        )
        dashboardInfoIcon.hide()
        // The version label is shown only on the Menu screen. The Tasks and Codes tabs hide it,
        // and the change-PIN and help screens make it invisible.
        txtVersion.text = getString(R.string.settings_app_version, appVersion)
        txtVersion.show()
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_nav_bar_empty))
        setAppBarLocked(true)
    }

    override fun showSecurityFragment() {
        switchFragment(
            ChangePinFragment.newInstance(),
            R.id.fragment_container,
            currentFragmentTag,
            FRAGMENT_TAG_CHANGE_PIN
        )
        dashboardInfoIcon.hide()
        txtVersion.makeInvisible()
        supportActionBar?.setBarNavigationIcon(this)
        // The sub-screens collapse the app bar at once and turn off its scrolling, and they show a
        // navigation icon for going back.
        setAppBarLocked(false)
    }

    override fun showHelpAndSupportFragment(appVersion: String?, isReportIssue: Boolean) {
        helpAndSupportFragment = HelpSupportFragment.newInstance(appVersion, isReportIssue)
        switchFragment(
            helpAndSupportFragment,
            R.id.fragment_container,
            currentFragmentTag,
            FRAGMENT_TAG_HELP_SUPPORT
        )
        dashboardInfoIcon.hide()
        txtVersion.makeInvisible()
        supportActionBar?.setBarNavigationIcon(this)
        setAppBarLocked(false)
    }

    /**
     * Shows the dashboard_empty string through the base activity's error message.
     */
    override fun showError() = showErrorMessage2(getString(R.string.dashboard_empty))

    private fun showCurrentTutorial() {
        // Only the Tasks and Codes screens have a tutorial.
        when (currentFragmentTag) {
            FRAGMENT_TAG_TASKS -> showTasksTutorial()
            FRAGMENT_TAG_CODES -> showCodesTutorial()
        }
        // Hides the container's descendants from accessibility services while a tutorial is up.
        // onTutorialHidden sets the container back to auto.
        dashboardContainerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    }

    /**
     * Tab taps only notify the presenter. The fragment swap happens when the presenter calls the
     * matching show method. Unknown item ids return false, so the item is not selected.
     */
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.page_tasks -> {
                presenter.onGoToTasks()
                true
            }
            R.id.page_codes -> {
                presenter.onGoToCodes()
                true
            }
            R.id.page_menu -> {
                presenter.onGoToMenu()
                true
            }
            else -> false
        }
    }

    override fun onBackPressed() {
        // Back from change-PIN goes to the menu. Back from help first asks the fragment. Any other
        // screen uses the default back handling.
        when(currentFragmentTag) {
            FRAGMENT_TAG_CHANGE_PIN -> {
                presenter.onGoToMenu()
            }
            FRAGMENT_TAG_HELP_SUPPORT -> {
                if (helpAndSupportFragment.handleBackPress()) { //delegating back to helpFragment first
                    presenter.onGoToMenu()
                }
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * The parameter currentFragmentTag shadows the field and carries the tag of the screen being
     * left. The field is updated afterwards by updateToolbarTitle.
     */
    private fun switchFragment(
        switchToFragment: Fragment,
        containerId: Int,
        currentFragmentTag: String,
        newFragmentTag: String
    ) = supportFragmentManager.beginTransaction().apply {
        // Tags missing from FRAGMENT_ORDER count as 0.
        val oldFragmentOrder = FRAGMENT_ORDER[currentFragmentTag] ?: 0
        val newFragmentOrder = FRAGMENT_ORDER[newFragmentTag] ?: 0

        // Equal orders fade. A higher order slides in from the right, for example Tasks (1) to
        // Codes (2) or Menu (3) to change-PIN (11). A lower order slides in from the left, for
        // example help (12) back to Menu (3). The same pair is used for pop animations.
        when {
            oldFragmentOrder == newFragmentOrder -> {
                setCustomAnimations(
                    R.anim.fragment_fade_in,
                    R.anim.fragment_fade_out,
                    R.anim.fragment_fade_in,
                    R.anim.fragment_fade_out
                )
            }
            oldFragmentOrder < newFragmentOrder -> {
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
            else -> {
                setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
            }
        }

        replace(containerId, switchToFragment, newFragmentTag)
        // The title and the field are updated right after commit. They are not tied to when the
        // fragment manager actually runs the transaction.
        commit()
        updateToolbarTitle(newFragmentTag)
    }

    private fun setAppBarLocked(locked: Boolean) {
        // true expands the bar with animation. false collapses it at once. The behaviour's
        // scrollable flag is set to the same value.
        dashboardAppBar.setExpanded(locked, locked)
        ((dashboardAppBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as LockableAppBarBehavior).setScrollable(locked)
    }

    /**
     * An unknown tag leaves both the title and currentFragmentTag unchanged.
     */
    private fun updateToolbarTitle(tag: String) {
        (when (tag) {
            FRAGMENT_TAG_TASKS -> getString(R.string.label_tab_tasks)
            FRAGMENT_TAG_CODES -> getString(R.string.label_tab_codes)
            FRAGMENT_TAG_MENU -> getString(R.string.label_tab_menu)
            FRAGMENT_TAG_CHANGE_PIN -> getString(R.string.label_change_pin_title)
            FRAGMENT_TAG_HELP_SUPPORT -> getString(R.string.title_help_support)
            else -> null
        })?.let {
            dashboardCollapsingToolbar.title = it
            currentFragmentTag = tag
        }
    }

    /**
     * Returns the user component looked up by the given id.
     */
    override fun getAccountById(id: String): ApplicationComponent {
        return getUserComponent(id)
    }

    /**
     * Uses the same 30 px padding as the Tasks tutorial but gives no hole radius and no background
     * drawable.
     */
    private fun showTutorialOnView(view: View) {
        val (startX, startY) = IntArray(2).apply {
            view.getLocationOnScreen(this)
        }
        val (adjustedLeft, adjustedTop) = intArrayOf(
            startX - 30,
            startY - 30
        )
        val holeRect = Rect().apply {
            view.getLocalVisibleRect(this)
        }

        val adjustedRight = holeRect.right + adjustedLeft + 60
        val adjustedBottom = holeRect.bottom + adjustedTop + 60
        dashboardMask.showAt(
            adjustedLeft,
            adjustedTop,
            adjustedRight,
            adjustedBottom
        )
        tutorialPopUpView = TutorialPopUpView(this)

        tutorialPopUpView.bind(
            adjustedTop,
            adjustedBottom,
            (adjustedLeft + adjustedRight) / 2f,
            title = getResourceString(R.string.tutorial_codes_title),
            description = getResourceString(R.string.tutorial_codes_description),
            nextCta = getResourceString(R.string.tutorial_btn_ok_got_it),
            onNextClicked = ::onTutorialHidden,
            performBefore = true,
            action = dashboardMask::fadeOut
        )
        tutorialPopUpView.makeInvisible()
        dashboardRoot.addView(tutorialPopUpView)
        tutorialPopUpView.fadeIn()
    }

    /**
     * Drives the badge created in addTasksBadge, so that must run first in onCreate.
     */
    override fun updateTasksBadge(tasksRequired: Int) = txtBadgeTasks.setBadgeCount(tasksRequired)

    private fun dismissTutorialPopUp() {
        // The mask and pop-up fade together. The views are removed only when the pop-up's fade-out
        // finishes.
        dashboardMask.fadeOut()
        tutorialPopUpView.fadeOut {
            onTutorialHidden()
        }
    }

    /**
     * Shared end step for both the pop-up's button and a tap on the mask.
     */
    private fun onTutorialHidden() {
        dashboardMask.hide()
        dashboardRoot.removeView(tutorialPopUpView)
        dashboardContainerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
    }

    /**
     * Returns -1 when no item has the id.
     */
    private fun findMenuItemIndex(bottomNavigationView: BottomNavigationView, menuItemId: Int): Int =
        bottomNavigationView.menu.children.indexOfFirst { it.itemId == menuItemId }

    /**
     * The badge is inflated against the tab for layout params and then added to it. It starts at
     * scale 0, so it stays hidden until a positive count arrives.
     */
    private fun addTasksBadge(bottomNavigationView: BottomNavigationView) {
        val tasksMenuItemIndex =
            findMenuItemIndex(bottomNavigationView, R.id.page_tasks)
        val tasksTab =
            bottomNavigationView
                .getChildAt(BOTTOM_NAVIGATION_MENU_VIEW_INDEX)
                .let { it as BottomNavigationMenuView }
                .getChildAt(tasksMenuItemIndex)
                .let { it as BottomNavigationItemView }
        val badge = LayoutInflater.from(this)
            .inflate(R.layout.badge_tasks, tasksTab, false)

        txtBadgeTasks = badge.findViewById(R.id.txt_badge)
        txtBadgeTasks.apply {
            scaleX = 0f
            scaleY = 0f
            visibility = View.VISIBLE
        }
        tasksTab.addView(badge)
    }

    /**
     * A count of zero or less leaves the text as it was and shrinks the badge to 0 over 300 ms.
     * Counts from 1 to 9 show the number, and 12 shows "9+". Both appear with a 400 ms bounce.
     */
    private fun TextView.setBadgeCount(count: Int) {
        val badgeCount = if (count > 0) count else null
        if (badgeCount != null) {
            text =
                if (badgeCount > MAX_ITEMS) {
                    "$MAX_ITEMS+"
                } else {
                    badgeCount.toString()
                }
        }
        // The pivot is the centre at the time of the call, so the badge scales about its middle
        // once it has been laid out.
        pivotX = (width / 2).toFloat()
        pivotY = (height / 2).toFloat()
        animate().run {
            if (badgeCount != null) {
                scaleX(1f)
                scaleY(1f)
                setInterpolator(BounceInterpolator())
                setDuration(400)
            } else {
                scaleX(0f)
                scaleY(0f)
                setInterpolator(AccelerateInterpolator())
                setDuration(300)
            }
        }
    }
    companion object {
        fun createIntent(context: Context) = Intent(context, DashboardActivity::class.java)

        /** Set while the biometric login should not be offered when the dashboard shows. */
        fun isTemporarySkipBioLogin(): Boolean = app.navigation.BiometricLoginSkip.temporarySkip

        @JvmStatic
        fun setTemporarySkipBioLogin(skip: Boolean) {
            // Writes the shared flag on BiometricLoginSkip, which isTemporarySkipBioLogin reads.
            app.navigation.BiometricLoginSkip.temporarySkip = skip
        }

        private const val FRAGMENT_TAG_NOT_APPLICABLE = "TAG_FRAGMENT_NA"
        private const val FRAGMENT_TAG_TASKS = "TAG_FRAGMENT_TASKS"
        private const val FRAGMENT_TAG_CODES = "TAG_FRAGMENT_CODES"
        private const val FRAGMENT_TAG_MENU = "TAG_FRAGMENT_MENU"
        private const val FRAGMENT_TAG_CHANGE_PIN = "TAG_FRAGMENT_SECURITY"
        private const val FRAGMENT_TAG_HELP_SUPPORT = "TAG_FRAGMENT_HELP_SUPPORT"

        /**
         * Animation ranks for switchFragment. The tabs are ranked 1 to 3 left to right, and the
         * two sub-screens are ranked above every tab so entering them slides forward. Change-PIN's
         * tag constant is keyed under its own string value.
         */
        private val FRAGMENT_ORDER = hashMapOf(
            FRAGMENT_TAG_NOT_APPLICABLE to 1,
            FRAGMENT_TAG_TASKS to 1,
            FRAGMENT_TAG_CODES to 2,
            FRAGMENT_TAG_MENU to 3,
            FRAGMENT_TAG_CHANGE_PIN to 11,
            FRAGMENT_TAG_HELP_SUPPORT to 12
        )

        private const val BOTTOM_NAVIGATION_MENU_TASK_INDEX = 0
        /**
         * Index of the menu view among the BottomNavigationView's children.
         */
        private const val BOTTOM_NAVIGATION_MENU_VIEW_INDEX = 0

        /**
         * Badge counts above this show as the cap followed by a plus sign.
         */
        private const val MAX_ITEMS = 9
        private const val MAX_RETRIES = 10
        /**
         * Delay in milliseconds between tries in showCodesTutorial.
         */
        private const val DELAY_TIME = 200L

        var isTutorialShown = false
    }
}
