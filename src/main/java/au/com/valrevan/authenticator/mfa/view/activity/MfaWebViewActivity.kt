/*
 * Opens a URL in a web view with a styled toolbar during an MFA challenge. createIntent stores the
 * user id and URL, and onCreate injects from that user's component and then loads the URL with
 * JavaScript enabled.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import au.com.valrevan.widget.applyStyle
import app.authenticator.getUserComponent
import app.mfa.callbacks.MfaActivityComponent
import tracing.ClickTracer
import app.view.BaseMvpActivity
import app.layout.binding.ToolbarWebBinding

/**
 * Display a web view for use in MFA challenges
 */
class MfaWebViewActivity : BaseMvpActivity() {

    private lateinit var binding: ToolbarWebBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        MfaActivityComponent
            .builder()
            .appComponent(getUserComponent(intent.getStringExtra("USER_ID")))
            .build()
            .handleWebView(this)

        // This runs after injection, so members set by handleWebView exist before the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState)

        binding = ToolbarWebBinding.inflate(layoutInflater)

        setContentView(binding.rootView)

        // toolbar is nullable here; when it is null, no styling or back handler is set.
        toolbar?.apply {
            applyStyle()
            setNavigationOnClickListener { view -> onNavigateClick(view) }
        }

        val url = intent.getStringExtra("URL")

        // JavaScript is switched on only when a URL is present. A missing URL extra leaves the web
        // view blank.
        url?.let {
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl(it)
        }
    }

    // Back navigation wrapped in click tracing
    private fun onNavigateClick(view: View) {
        // onClickExit is in finally, so tracing is closed even if onBackPressed throws.
        ClickTracer.onClickEnter(view)
        try {
            onBackPressed()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    companion object IntentFactory {

        fun createIntent(context: Context, userId: String, url: String): Intent {
            return Intent(context, MfaWebViewActivity::class.java).apply {
                putExtra("USER_ID", userId)
                putExtra("URL", url)
            }
        }
    }
}
