/*
 * Scans QR codes with the back camera, accepts a scanned link only when its host falls under a
 * remotely configured domain list and it carries a non-empty "code" query parameter, and passes
 * that code to QrLoginViewModel. onCreate requests the camera permission and wires listeners.
 * onResume, a granted permission result, or an emptied fragment back stack calls startCamera,
 * which binds a preview and an ImageAnalysis whose BarcodeAnalyzer hands each decoded string to
 * handleScannedUrl. A match unbinds the camera, shows progress and then success, and submits the
 * code after a delay. observeLoginState then either calls navigateToTwoFa or routes the error to
 * dialogs, the locked screen or finishAffinity.
 */
package au.com.valrevan.authenticator.qrcode.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.viewModels
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentTransaction
import analytics2.AnalyticsEvent
import au.com.valrevan.authenticator.qrcode.model.QRLogInErrorTypes
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorLockedMacActivity
import au.com.valrevan.utils.ResourceStatus
import au.com.valrevan.utils.ActivityViewModelFactory
import au.com.valrevan.utils.getThemeColor
import au.com.valrevan.utils.valueOrNull
import au.com.valrevan.widget.ToastHelper
import authenticator.R
import app.view.BaseMvpActivity
import app.authenticator.NavigatorImpl
import app.authenticator.getUserComponent
import app.authenticator.resetApplication
import binding.CameraScanBinding
import app.payment2.KeyValueStore as RemoteConfigProvider
import app.authenticator2.DaggerQrCodeOptionsComponent
import qrlogin.QrLoginViewModel
import app.text.setHeading
import timber.log.Timber
import app.twofa.BarcodeAnalyzer
import app.twofa.navigateToTwoFa
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.math.abs
import core.R as CoreR
import login.R as LoginR
import style.R as StyleR

class AuthenticatorScanQrCodeActivity : BaseMvpActivity() {

    /**
     * Created in onCreate and shut down in onDestroy. It is the single thread that the image
     * analyzer runs on.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned only inside startCamera's provider listener, so stopCamera must check isInitialized
     * before using it.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var binding: CameraScanBinding

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory<QrLoginViewModel>

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    /**
     * Created lazily from the injected factory, so injectDependencies must run before the first
     * access; onCreate reaches observeLoginState only after injecting.
     */
    private val viewModel: QrLoginViewModel by viewModels { viewModelFactory }

    companion object {
        /**
         * Request code 10 in onCreate is matched against this same permission set in
         * onRequestPermissionsResult.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        fun newIntent(context: Context): Intent {
            return Intent(context, AuthenticatorScanQrCodeActivity::class.java)
        }
    }

    /**
     * Gives the config lookup a concrete Class token, since a generic List<String> class literal
     * cannot carry its element type at runtime.
     */
    class StringList : ArrayList<String>()

    /**
     * Recomputed on every read from the real metrics of the preview view's display. If the display
     * is null, the metrics stay 0x0, the ratio becomes NaN, both comparisons are false, and 16:9
     * is chosen.
     */
    private val aspectRatioIndex: Int
        get() {
            val metrics = DisplayMetrics()
            binding.cameraPreview.display?.getRealMetrics(metrics)
            return selectAspectRatio(metrics.widthPixels, metrics.heightPixels)
        }

    // Picks the CameraX aspect ratio (4:3 or 16:9) closest to the screen's.
    private fun selectAspectRatio(widthPixels: Int, heightPixels: Int): Int {
        // Dividing the longer side by the shorter makes the result independent of orientation. For
        // 1080x2340 the ratio is about 2.17, which is 0.83 from 4:3 and 0.39 from 16:9, so 16:9 is
        // chosen; for 1536x2048 it is exactly 4:3. Ties go to 4:3 because the comparison uses <=.
        val previewRatio = heightPixels
            .coerceAtLeast(widthPixels)
            .toDouble() / heightPixels.coerceAtMost(widthPixels)
        return if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            AspectRatio.RATIO_4_3
        } else AspectRatio.RATIO_16_9
    }

    /**
     * The scan overlay and the four settings views are mutually exclusive: the overlay shows only
     * when permission is held, and the settings views show only when it was denied.
     */
    private fun setPermissionDeniedUi(isDeniedPermission: Boolean) {
        binding.cameraOverlay.visibility =
            if (!isDeniedPermission) View.VISIBLE else View.GONE
        binding.settingsTintView.visibility =
            if (isDeniedPermission) View.VISIBLE else View.GONE
        binding.buttonOpenSettings.visibility =
            if (isDeniedPermission) View.VISIBLE else View.GONE
        binding.settingsCameraTitle.visibility =
            if (isDeniedPermission) View.VISIBLE else View.GONE
        binding.settingsCameraDescriptionText.visibility =
            if (isDeniedPermission) View.VISIBLE else View.GONE
    }

    /**
     * Driven by observeLoginState: shown for any status other than SUCCESS and ERROR, hidden on
     * ERROR, and hidden after success only through navigateToTwoFa's callback.
     */
    private fun setProgressVisible(isLoading: Boolean) {
        binding.lottieTint.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.lottieQrProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.lottieText.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun setScanSuccessVisible(isVisible: Boolean) {
        binding.cameraTintView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.qrScanSuccess.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.qrSuccessText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Unbinding first stops the analyzer from delivering further codes while this one is pending.
     * The 1700 ms delay outlasts the 1000 ms progress-to-success swap in showScanningProgress, so
     * the success overlay appears before the request starts.
     */
    private fun scheduleAuthCodeSubmit(authCode: String) {
        stopCamera()
        Handler(Looper.getMainLooper()).postDelayed({
            submitAuthCode(authCode)
        }, 1700)
    }

    private fun submitAuthCode(authCode: String) {
        viewModel.fetchMacForAuthCode(authCode)
    }

    /**
     * Opens this app's system details page so the user can grant the camera permission. Coming
     * back triggers onResume, which re-checks the permission and starts the camera.
     */
    private fun openAppSettings() {
        val intent = Intent().apply {
            action =
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    /**
     * True only when every listed permission is granted; with the single CAMERA entry, this is one
     * check.
     */
    private fun hasCameraPermission(): Boolean =
        REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                baseContext,
                it,
            ) == PackageManager.PERMISSION_GRANTED
        }


    /**
     * resetApplication and injection run before super.onCreate, so the factory exists before the
     * view model or anything else needs it. The camera is not started here; onResume does that
     * once the permission is held.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        resetApplication(this)
        injectDependencies()
        super.onCreate(savedInstanceState)
        binding = CameraScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cameraExecutor = Executors.newSingleThreadExecutor()

        if (!hasCameraPermission()) {
            // Only asked when not yet granted. If the permission is already held, no result
            // callback arrives and onResume alone starts the camera.
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 10)
        }

        binding.titleText.setOnClickListener {
            onHelpClick(it)
        }

        // Builds the back icon's accessibility text from the screen title.
        binding.imageView.contentDescription = getString(
            CoreR.string.ac_hint_description,
            binding.textTitleScanQr.text
        )

        binding.imageView.setOnClickListener {
            onBackClick(it)
        }
        binding.imageView.setColorFilter(
            getThemeColor(StyleR.attr.black1a),
            PorterDuff.Mode.SRC_IN
        )

        observeLoginState()
        // Error dialogs go on the back stack, so popping the last one here resumes scanning.
        supportFragmentManager.addOnBackStackChangedListener {
            onBackStackChanged()
        }

        binding.buttonOpenSettings.setOnClickListener {
            onSettingsClick(it)
        }
        setHeading(binding.textTitleScanQr, true)
    }

    private fun injectDependencies() {
        DaggerQrCodeOptionsComponent.builder()
            .userComponent(getUserComponent())
            .build()
            .injectScanQrCodeActivity(this)
    }

    private fun onHelpClick(view: View) {
        startActivity(NavigatorImpl.manualLoginIntent(null))
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Restarts only when no fragments remain, not while an error dialog is still stacked.
     */
    private fun onBackStackChanged() {
        if (supportFragmentManager.backStackEntryCount == 0)
            startCamera()
    }

    private fun onSettingsClick(view: View) {
        openAppSettings()
    }

    /**
     * shutdown lets an analysis already queued finish but accepts no new tasks.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Re-reads the permission state instead of trusting grantResults, so the UI follows the
        // system's current answer.
        if (requestCode == 10) {
            if (hasCameraPermission()) {
                setPermissionDeniedUi(false)
                startCamera()
            } else {
                setPermissionDeniedUi(true)
            }
        }
    }

    /**
     * isLockedSecurity is true for LOCKED_SECURITY and false for LOCKED_BUSINESS, and it is passed
     * straight to the locked activity with a scene-transition bundle.
     */
    private fun launchLockedScreen(isLockedSecurity: Boolean) {
        val activityIntent =
            AuthenticatorLockedMacActivity
                .newIntent(
                    this,
                    isLockedSecurity,
                    null,
                )
        val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
        ContextCompat.startActivity(this, activityIntent, bundle)
    }

    private fun handleLoginError(errorType: QRLogInErrorTypes?) {
        // A null errorType, which happens when the resource carried no error, falls to the else
        // branch and gets the generic message.
        when (errorType) {
            QRLogInErrorTypes.LOCKED_SECURITY -> launchLockedScreen(true)
            QRLogInErrorTypes.LOCKED_BUSINESS -> launchLockedScreen(false)
            QRLogInErrorTypes.INVALID_OR_EXPIRED_CODE -> {
                analytics.sendEvent2(
                    AnalyticsEvent(
                        "onboarding_qr_code_expired",
                    )
                )
                showErrorDialog2(
                    getString(R.string.expired_auth_code_title),
                    getString(R.string.expired_auth_code_body),
                )
            }
            QRLogInErrorTypes.INVALID_USER -> {
                showErrorDialog2(
                    getString(R.string.invalid_user),
                    getString(LoginR.string.user_verification_failed)
                )
            }
            QRLogInErrorTypes.MAC_ALREADY_ADDED -> {
                analytics.sendEvent2(
                    AnalyticsEvent(
                        "onboarding_existing_mac_error",
                    )
                )
                ToastHelper.showTyped(
                    this,
                    getString(R.string.mac_id_already_added),
                    ToastHelper.ToastType.ERROR
                )
                // Closes this activity and the ones below it in the task after the toast, instead
                // of returning to scanning.
                finishAffinity()
            }
            else -> {
                analytics.sendEvent2(
                    AnalyticsEvent(
                        "onboarding_qr_code_error"
                    )
                )
                showErrorDialog2(
                    "We are currently experiencing technical difficulties",
                    "Please try again later"
                )
            }
        }
    }

    /**
     * The dialog is added over android.R.id.content and pushed on the back stack, so back pops it
     * and onBackStackChanged restarts the camera. startCamera and finishAffinity are handed to it
     * as callbacks.
     */
    private fun showErrorDialog2(
        title: String,
        description: String,
        showCloseButton: Boolean = true
    ) {
        val errorDialogFragment = ErrorDialogFragment.newInstance(
            title,
            description,
            showCloseButton
        )
        errorDialogFragment.setListeners(::startCamera, ::finishAffinity)
        val fragmentTransaction = supportFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            add(android.R.id.content, errorDialogFragment)
                .addToBackStack(null)
        }
        fragmentTransaction.commit()
    }

    /**
     * Shows the spinner over the tinted preview, then swaps it for the success overlay 1000 ms
     * later.
     */
    private fun showScanningProgress() {
        with(binding) {
            qrProgress.visibility = View.VISIBLE
            cameraTintView.visibility = View.VISIBLE
        }
        Handler(Looper.getMainLooper()).postDelayed({
            showSuccessAfterDelay()
        }, 1000L)
    }

    private fun showSuccessAfterDelay() {
        with(binding) {
            qrProgress.visibility = View.GONE
            setScanSuccessVisible(true)
        }
    }

    /**
     * Runs on every return to the foreground, including after the settings page, so a permission
     * granted there takes effect without the permission callback.
     */
    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) {
            setPermissionDeniedUi(false)
            startCamera()
        }
    }

    /**
     * Clears any success or progress overlay from an earlier scan before rebinding.
     */
    private fun startCamera() {
        setScanSuccessVisible(false)
        binding.qrProgress.visibility = View.GONE
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so it can read the preview view's display and
        // bind use cases there.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            val preview =
                Preview
                    .Builder()
                    .setTargetAspectRatio(aspectRatioIndex)
                    .setTargetRotation(binding.cameraPreview.display.rotation)
                    .build()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            val analysis =
                ImageAnalysis
                    .Builder()
                    .setTargetAspectRatio(aspectRatioIndex)
                    .setTargetRotation(binding.cameraPreview.display.rotation)
                    .build()
            analysis.setAnalyzer(
                cameraExecutor,
                BarcodeAnalyzer { authCode -> handleScannedUrl(authCode) })

            try {
                // startCamera is reached from onResume, the permission result and the back-stack
                // listener, so use cases are unbound first to keep repeated calls from
                // double-binding. A bind failure is only logged, and the preview stays blank.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    analysis,
                )
            } catch (e: Exception) {
                Timber.d(" unable to start camera")
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun stopCamera() {
        if (::cameraProvider.isInitialized) {
            cameraProvider.unbindAll()
        }
    }

    // Accepts the scanned link only when its host matches one of the configured domains.
    private fun handleScannedUrl(authCode: String) {
        val uri = authCode.toUri()
        // Falls back to the single built-in domain when the lookup throws or returns null.
        val domains = runCatching {
            remoteConfigProvider.getObject(StringList::class.java, "qr_code_domain")
        }.valueOrNull() ?: listOf("authenticator.example")
        // A string with no host, such as plain text, is rejected.
        val isAllowedDomain = uri.host?.let { host -> domains.any { isHostInDomain(host, it) } } ?: false
        val code = uri.getQueryParameter("code")
        // Both conditions must hold. Otherwise the success overlay is hidden, the camera stays
        // bound, and the analyzer keeps scanning.
        if (isAllowedDomain && !code.isNullOrEmpty()) {
            showScanningProgress()
            scheduleAuthCodeSubmit(code)
        } else {
            setScanSuccessVisible(false)
        }
    }

    private fun isHostInDomain(host: String, domain: String): Boolean {
        // Without this, an empty domain would turn the suffix test into endsWith("."), which
        // matches any host ending in a dot.
        if (domain.isEmpty()) return false
        // Exact match or subdomain only. For domain "example.com", "a.example.com" passes, but
        // "badexample.com" fails because the suffix must include the leading dot.
        return host.equals(domain, ignoreCase = true) ||
            host.endsWith(".$domain", ignoreCase = true)
    }

    private fun observeLoginState() {
        // Observation is tied to the activity's lifecycle, so updates stop after it is destroyed.
        viewModel.loginState.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    analytics.sendEvent2(
                        AnalyticsEvent(
                            "onboarding_success",
                        )
                    )
                    // With null data, nothing happens here and the progress views stay as they
                    // were.
                    resource.data?.let {
                        navigateToTwoFa(it) {
                            setProgressVisible(false)
                        }
                    }
                }
                ResourceStatus.ERROR -> {
                    setProgressVisible(false)
                    // The view model maps the raw error to a QRLogInErrorTypes value; a missing
                    // error yields null, which handleLoginError treats as generic.
                    val errorType = resource.error?.let { viewModel.toLoginErrorType(it) }
                    handleLoginError(errorType)
                }
                else -> setProgressVisible(true)
            }
        }
    }
}
