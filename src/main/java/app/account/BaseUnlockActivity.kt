/*
 * Shows a single unlock screen. Its buttons forward clicks to the injected UnlockMacBasePresenter,
 * and its RecoverFormView callbacks update a title, a message and two buttons. Launch extras
 * written by createBundle are read in onCreate and passed to configure before super.onCreate runs.
 * The presenter is attached in onResume and detached in onPause.
 */
package app.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.R
import app.view.BaseMvpActivity
import au.com.valrevan.utils.setVisible
import javax.inject.Inject
import app.phone.PhoneDialer
import recover.RecoverFormView
import recovery.unlockmac.UnlockMacBasePresenter

abstract class BaseUnlockActivity : BaseMvpActivity(), RecoverFormView {

    @Inject
    lateinit var presenter: UnlockMacBasePresenter

    // Views
    private val btnUnlockMac by lazy { findViewById<Button>(R.id.btn_unlock_mac)}
    private val btnCallUs by lazy { findViewById<Button>(R.id.btn_call_us)}
    private val txtTitle by lazy { findViewById<TextView>(R.id.txt_title)}
    private val txtMessage by lazy { findViewById<TextView>(R.id.txt_message)}

    override fun clearFields() {
        finishAndLeave()
    }

    override fun setTitle(titleRes: Int) {
      txtTitle.setText(titleRes)
    }

    /**
     * stepCount goes to setText(Int), so it is used as a string resource id, not shown as a
     * number.
     */
    override fun showStepCount(stepCount: Int) {
       txtMessage.setText(stepCount)
    }

    /**
     * Hands the number to PhoneDialer.dial with this activity as context.
     */
    override fun showError(phoneNumber: String) {
        PhoneDialer.dial(this, phoneNumber)
    }

    override fun showMessage(phoneNumber: String) {
        // phoneNumber fills the call_us_format string.
        btnCallUs.text = resources.getString(R.string.call_us_format,phoneNumber)
    }

    override fun setButtonEnabled(enabled: Boolean) {
      btnUnlockMac.setVisible(enabled)
    }

    /**
     * Passing true shows the call-us button and false hides it.
     */
    override fun setLoading(loading: Boolean) {
        btnCallUs.setVisible(loading)
    }

    override fun applyDefaultSystemBars() {
        applyStatusBarStyle()
    }

    override fun onBackPressed() {
        presenter.onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws IllegalStateException when the intent has no extras. A missing boolean key reads
        // as false and a missing "mac" as null. configure runs before super.onCreate.
        configure((intent.extras ?: throw IllegalStateException("canUnlock can not be null")).getBoolean("canUnlock"), intent.extras?.getString("mac"), (intent.extras ?: throw IllegalStateException("canUnlock can not be null")).getBoolean("isWhiteLabel"))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unlock_mac)

        // The label is built by formatting unlock_format with mac_label.
        btnUnlockMac.text = resources.getString(R.string.unlock_format,resources.getString(R.string.mac_label))

        findViewById<View>(R.id.img_back).setOnClickListener { presenter.onBack() }
        findViewById<View>(R.id.btn_help).setOnClickListener { presenter.onRetry() }
        // As wired, btn_help calls onRetry and btn_unlock_mac calls onHelpClicked.
        findViewById<View>(R.id.btn_unlock_mac).setOnClickListener { presenter.onHelpClicked() }
        findViewById<View>(R.id.btn_call_us).setOnClickListener { presenter.onContactSupport() }
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }

    abstract fun configure(canUnlock: Boolean, mac: String?, isWhiteLabel: Boolean)


    companion object Factory {

        // Both booleans are always written, and mac is added only when non-null.
        fun createBundle(canUnlock: Boolean, mac: String?, isWhiteLabel: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("canUnlock", canUnlock)
            bundle.putBoolean("isWhiteLabel", isWhiteLabel)
            mac?.let {
                bundle.putString("mac", it)
            }
            return bundle
        }
    }
}
