/*
 * Runs a help screen that passes every tap and back press to the injected presenter and carries
 * out what the presenter asks for in return. The presenter's callbacks can open a link in a
 * browser, dial a number, show a bottom sheet of options, hide buttons, or finish the activity.
 * The presenter is attached in onResume and detached in onPause, so it reaches this view only
 * while the screen is in the foreground.
 */
package app.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.phone.PhoneDialer
import app.passphrase.BaseOptionsPresenter
import app.view.BaseMvpActivity
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.utils.hide
import bottomsheet.BottomSheetHelper
import bottomsheet.DefaultItemClickListener
import contract.ListView as HelpView
import javax.inject.Inject
import mqui.customview.MqButton

abstract class BaseHelpActivity : BaseMvpActivity(), HelpView {

    abstract fun injectDependencies()

    @Inject
    lateinit var presenter: BaseOptionsPresenter

    private val btnMac: MqButton by lazy { findViewById<MqButton>(R.id.btn_mac) }
    private val btnPassword: MqButton by lazy { findViewById<MqButton>(R.id.btn_password) }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit presenter is set before any listener or
        // onResume reads it; reading it unset throws UninitializedPropertyAccessException.
        injectDependencies()
        super.onCreate(savedInstanceState)

        // UI_INIT
        setContentView(R.layout.activity_help)

        // UI_INTERACTION
        btnMac.label = resources.getString(R.string.m_action_label, resources.getString(R.string.login_hint_mechanism))
        // Each handler is an extension on the clicked View, but none of them uses that view; each
        // one only calls the presenter.
        findViewById<View>(R.id.close_btn).setOnClickListener { obj: View -> obj.onCloseClicked() }
        findViewById<View>(R.id.btn_help).setOnClickListener { obj: View -> obj.onHelpClicked() }
        findViewById<MqButton>(R.id.btn_mac).setOnClickListener { obj: View -> obj.onMacClicked() }
        findViewById<MqButton>(R.id.btn_password).setOnClickListener { obj: View -> obj.onPasswordClicked() }
    }

    override fun applyDefaultSystemBars() {
        applyStatusBarStyle()
    }

    /**
     * Does not call super, so back never finishes the screen directly; it takes the same presenter
     * path as the close button.
     */
    override fun onBackPressed() {
        presenter.onPrimaryAction()
    }

    private fun View.onCloseClicked() {
        presenter.onPrimaryAction()
    }

    private fun View.onHelpClicked() {
        presenter.showOptionsSheet()
    }

    private fun View.onMacClicked() {
        presenter.onShowOptions()
    }

    private fun View.onPasswordClicked() {
        presenter.onSecondaryAction()
    }

    /**
     * Passes the loading flag straight to hide for the MAC button; setRefreshing does the same for
     * the password button.
     */
    override fun setLoading(loading: Boolean) {
        hide(btnMac, loading)
    }

    override fun setRefreshing(refreshing: Boolean) {
        hide(btnPassword, refreshing)
    }

    override fun showTitle(link: String) {
        // start browser
        val uri = Uri.parse(link)

        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(browserIntent)
    }

    override fun showSubtitle(phoneNumber: String) {
        PhoneDialer.dial(this, phoneNumber)
    }

    override fun showItems(items: List<BaseItem<*,*>>) {
        val sheet = BottomSheetHelper()
        sheet.showSheet(this,
                "Support",
                sheetModelList = items,
                itemClickListener = object : DefaultItemClickListener() {
                    // The index is the position in the items list given to showItems. The sheet is
                    // dismissed before the presenter acts on the choice.
                    override fun onIndexSelected(index: Int) {
                        sheet.dismissSheet()
                        presenter.onOptionSelected(index)
                    }
                })
    }

    /**
     * Clearing the list ends the screen through finishAndLeave.
     */
    override fun clearList() {
        finishAndLeave()
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }
}
