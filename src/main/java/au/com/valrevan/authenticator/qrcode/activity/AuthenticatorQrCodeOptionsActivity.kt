/*
 * Shows QR-code setup instructions in two tabs and offers a button that moves on to scanning. Each
 * tab selection calls updateUi, which swaps the animation and description texts for that tab.
 * Initial content is shown once the tab layout has been laid out, after a 200 ms delay.
 * Dependencies are injected before super.onCreate, and the binding is created before any view is
 * wired.
 */
package au.com.valrevan.authenticator.qrcode.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import app.authenticator.R
import app.authenticator.getUserComponent
import app.authenticator2.DaggerQrCodeOptionsComponent
import app.res.AttrIds
import app.text.setHeading
import app.view.BaseMvpActivity
import app.view.show
import binding.ActivityQrCodeOptionsBinding
import au.com.valrevan.utils.getThemeColor
import com.google.android.material.tabs.TabLayout

class AuthenticatorQrCodeOptionsActivity : BaseMvpActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, AuthenticatorQrCodeOptionsActivity::class.java)
    }

    private lateinit var binding: ActivityQrCodeOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the fields the component fills in are set before the rest
        // of the setup runs.
        injectDependencies()

        super.onCreate(savedInstanceState)

        binding = ActivityQrCodeOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.qrTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, which is the desktop content.
                updateUi(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.primaryButton.setOnPrimaryButtonClickListener(::onScanQrCodeClicked)
        binding.backButton.setOnClickListener(::onBackClicked)
        // SRC_IN paints the theme icon colour over the icon while keeping the icon's own alpha
        // shape.
        binding.backButton.setColorFilter(
            getThemeColor(AttrIds.iconColor), PorterDuff.Mode.SRC_IN
        )

        binding.textQrGenerateTitle.setHeading(true)

        // Shows the first tab's content shortly after the tab layout has been laid out
        binding.qrTabLayout.doOnLayout {
            // doOnLayout fires once, so this delayed call to updateUi(0) happens once, 200 ms
            // after the first layout.
            Handler(Looper.getMainLooper()).postDelayed({
                updateUi(0)
            }, 200L)
        }
    }

    private fun injectDependencies() {
        DaggerQrCodeOptionsComponent.builder().userComponent(getUserComponent()).build().injectQrCodeOptionsActivity(this)
    }

    private fun onScanQrCodeClicked(view: View) {
        activityLauncher.startActivity(this, AuthenticatorScanQrCodeActivity.newIntent(this))
        // Closes this screen once the scanner is started, so it does not stay under the scanner in
        // the back stack.
        finish()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun updateUi(position: Int) {
        // Only position 1 shows the fourth line. A position of 2 would hide it, yet still take the
        // mobile branch below and set the fourth text.
        if (position == 1) {
            binding.qrTextLine4.isVisible = true
            binding.qrDescriptionText4.isVisible = true
        } else {
            binding.qrTextLine4.isVisible = false
            binding.qrDescriptionText4.isVisible = false
        }

        // Position 0 uses the desktop animation and three texts. Every other position uses the
        // mobile animation and writes all four texts.
        when (position) {
            0 -> {
                binding.animationView.apply {
                    show()
                    setAnimation(R.raw.animation_qr_code_desktop)
                    playAnimation()
                }
                binding.qrDescriptionText1.text = getText(R.string.qr_description_desktop_1)
                binding.qrDescriptionText2.text = getText(R.string.qr_description_desktop_2)
                binding.qrDescriptionText3.text = getText(R.string.qr_description_desktop_3)
            }
            else -> {
                binding.animationView.apply {
                    show()
                    setAnimation(R.raw.animation_qr_code_mobile)
                    playAnimation()
                }
                binding.qrDescriptionText1.text = getText(R.string.qr_description_mobile_1)
                binding.qrDescriptionText2.text = getText(R.string.qr_description_mobile_2)
                binding.qrDescriptionText3.text = getText(R.string.qr_description_mobile_3)
                binding.qrDescriptionText4.text = getText(R.string.qr_description_mobile_4)
            }
        }
    }
}
