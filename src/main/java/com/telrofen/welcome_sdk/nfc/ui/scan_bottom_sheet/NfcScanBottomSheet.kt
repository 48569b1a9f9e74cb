/*
 * Shows NFC scan progress in a bottom sheet that can't be dismissed by touch, and reports the
 * outcome to an NfcScanListener. The back key and the cancel button both go through
 * cancelScanning. Callers drive the UI by assigning state. The setter posts the matching
 * visibility, text, colour and progress-bar animation changes to the main looper. onScanFailed and
 * onScanSuccess set the final state, then use one shared main-thread handler to notify the
 * listener after a short delay, so the result stays visible before the listener is told.
 */
package com.telrofen.welcome_sdk.nfc.ui.scan_bottom_sheet

import android.app.Dialog
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.BottomSheetDialogFragmentWithListener
import com.telrofen.welcome_sdk.commons.ui.ProgressBarAnimation
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.nfc.R
import com.telrofen.welcome_sdk.nfc.databinding.OnboardSdkBottomSheetNfcScanBinding
import timber.log.Timber

class NfcScanBottomSheet : BottomSheetDialogFragmentWithListener<NfcScanListener>() {
    private var binding: OnboardSdkBottomSheetNfcScanBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onBackPressed is overridden to run the same cancel path as the button, so a back press
        // also notifies the listener instead of only closing the dialog.
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() = cancelScanning()
        }
        dialog.apply {
            // With outside touches also disabled, the sheet closes only through cancelScanning or
            // the delayed failure callback.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardSdkBottomSheetNfcScanBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // binding is cleared before super.onDestroyView, so state updates and delayed callbacks
        // that run later see null and skip their view work through the safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nfcType = IncodeWelcome
            .getInstance()
            .incodeWelcomeRepositoryComponent
            .incodeRepository
            .getNfcIdType()
        // A null id type falls back to the passport animation, the same as PASSPORT.
        val raw = when (nfcType) {
            null -> R.raw.onboard_sdk_lottie_android_nfc_passport_modal_animation
            IdScan.IdType.PASSPORT -> R.raw.onboard_sdk_lottie_android_nfc_passport_modal_animation
            IdScan.IdType.ID -> R.raw.onboard_sdk_lottie_android_nfc_id_modal_animation
        }
        binding?.nfcScanLottieAnimationView?.setAnimation(raw)
        binding?.btnCancelScan?.setOnClickListener { cancelScanning() }
    }

    private fun cancelScanning() {
        binding?.btnCancelScan?.run { preventDoubleClick() }
        listener.onScanCancelled()
        // dismissAllowingStateLoss lets the dismissal go ahead even after the fragment's state has
        // been saved.
        dismissAllowingStateLoss()
    }

    /**
     * The setter may be called off the UI thread because the view work is posted to the main
     * looper. The posted block reads state when it runs, not the value passed in, so two quick
     * assignments both render the later one.
     */
    var state = State.READY
        set(value) {
            field = value
            Handler(Looper.getMainLooper()).post {
                val currentBinding = binding
                val tvNfcScanTitle = currentBinding?.tvNfcScanTitle
                val nfcScanLottieAnimationView = currentBinding?.nfcScanLottieAnimationView
                val tvNfcScanInstruction = currentBinding?.tvNfcScanInstruction
                val scanningProgress = currentBinding?.scanningProgress
                val btnCancelScan = currentBinding?.btnCancelScan
                when (state) {
                    State.READY -> {
                        tvNfcScanTitle?.visibility = View.VISIBLE
                        nfcScanLottieAnimationView?.visibility = View.VISIBLE
                        scanningProgress?.visibility = View.GONE
                        btnCancelScan?.visibility = View.VISIBLE
                        tvNfcScanTitle?.text =
                            getText(R.string.onboard_sdk_scan_bottom_sheet_title_ready)
                        tvNfcScanInstruction?.text =
                            getText(R.string.onboard_sdk_scan_bottom_sheet_instruction_ready)
                    }

                    State.SCANNING -> {
                        nfcScanLottieAnimationView?.visibility = View.GONE
                        scanningProgress?.visibility = View.VISIBLE
                        scanningProgress?.progress = 0
                        // The target is 100 percent in capture-only mode, otherwise 90. With the
                        // default timing the bar heads for that target over 5000 ms.
                        setProgressBarToPercentInMsTime(
                            bar = scanningProgress,
                            percent = if (IncodeWelcome.getInstance().isCaptureOnlyMode) 100 else PERCENT_TO_FINISH_SCANNING_STATE,
                            timeMs = progressBarTimeTo100Percent
                        )
                        scanningProgress.setProgressBarColor(
                            colorResId = com.telrofen.welcome_sdk.R.color.onboard_sdk_colorPrimary
                        )
                        tvNfcScanTitle?.text =
                            getText(R.string.onboard_sdk_scan_bottom_sheet_title_scanning)
                        tvNfcScanInstruction?.text =
                            getText(R.string.onboard_sdk_scan_bottom_sheet_instruction_scanning)
                    }

                    // SCANNED does not restart the bar; it keeps whatever progress the scanning
                    // animation reached and only turns it the success colour.
                    State.SCANNED -> {
                        // Title and Cancel button are hidden with INVISIBLE, not GONE, so the layout keeps its size.
                        tvNfcScanTitle?.visibility = View.INVISIBLE
                        btnCancelScan?.visibility = View.INVISIBLE
                        scanningProgress.setProgressBarColor(
                            colorResId = com.telrofen.welcome_sdk.R.color.onboard_sdk_state_success
                        )
                        tvNfcScanInstruction?.text =
                            getText(R.string.onboard_sdk_scan_bottom_sheet_instruction_scanned)
                    }

                    State.UPLOADING -> {
                        // The upload animation runs the bar to 100 over 2000 ms, the same span
                        // onScanFailed waits before dismissing.
                        setProgressBarToPercentInMsTime(
                            bar = scanningProgress,
                            percent = 100,
                            timeMs = MAX_TIME_TO_WAIT_ON_UI_IN_MS
                        )
                        tvNfcScanInstruction?.text =
                            getText(R.string.onboard_sdk_scan_bottom_sheet_instruction_uploading)
                    }

                    State.FAILURE -> {
                        // Title and Cancel button are hidden with INVISIBLE, not GONE; the progress bar jumps to full.
                        tvNfcScanTitle?.visibility = View.INVISIBLE
                        btnCancelScan?.visibility = View.INVISIBLE
                        // A time of 0 asks for the bar to be set to full at once rather than
                        // animated.
                        setProgressBarToPercentInMsTime(
                            bar = scanningProgress,
                            percent = 100,
                            timeMs = 0
                        )
                        scanningProgress.setProgressBarColor(
                            colorResId = com.telrofen.welcome_sdk.R.color.onboard_sdk_state_destructive
                        )
                        tvNfcScanInstruction?.text =
                            getText(R.string.onboard_sdk_scan_bottom_sheet_instruction_failed)
                    }
                }
                // Each view is invalidated after the batch of changes; null views are skipped.
                tvNfcScanTitle?.invalidate()
                nfcScanLottieAnimationView?.invalidate()
                tvNfcScanInstruction?.invalidate()
                scanningProgress?.invalidate()
                btnCancelScan?.invalidate()
            }
        }

    /**
     * This requires the bar's progressDrawable to be a LayerDrawable that has a layer with
     * android.R.id.progress, because the cast and tint are not guarded. Only the progress layer is
     * tinted, not the background.
     */
    private fun ProgressBar?.setProgressBarColor(@ColorRes colorResId: Int) {
        if (this != null) {
            val p = ((this.progressDrawable) as LayerDrawable)
            val d = p.findDrawableByLayerId(android.R.id.progress)
            d.setTint(ContextCompat.getColor(requireContext(), colorResId))
        } else {
            Timber.w("Tried to setProgressBarColor on a null ProgressBar.")
        }
    }

    /**
     * One handler is shared by both result paths, so removeCallbacksAndMessages(null) in either
     * callback also drops anything the other one posted.
     */
    private val handler = Handler(Looper.getMainLooper())
    fun onScanFailed() {
        state = State.FAILURE
        // FAILURE is shown for 2000 ms. Then the listener is notified, the sheet is dismissed, and
        // all pending posts on this handler are cleared.
        handler.postDelayed(
            {
                listener.onScanFailed()
                dismissAllowingStateLoss()
                handler.removeCallbacksAndMessages(null)
            },
            MAX_TIME_TO_WAIT_ON_UI_IN_MS.toLong()
        )
    }

    fun onScanSuccess() {
        state = State.SCANNED
        // After 500 ms only the listener is notified. Unlike the failure path, the sheet is not
        // dismissed here, so it stays open until something else closes it.
        handler.postDelayed(
            {
                listener.onScanSuccess()
                handler.removeCallbacksAndMessages(null)
            },
            NFC_SUCCESSFUL_SCAN_UI_DELAY
        )
    }

    /**
     * Time in which the progress bar animates to its target while scanning.
     */
    var progressBarTimeTo100Percent = DEFAULT_NFC_READ_TIMEOUT_IN_MS

    /**
     * bar defaults to the current binding's progress bar. If the view is gone, a warning is logged
     * and nothing is animated.
     */
    fun setProgressBarToPercentInMsTime(
        bar: ProgressBar? = binding?.scanningProgress,
        percent: Int,
        timeMs: Int
    ) {
        bar?.let {
            ProgressBarAnimation.setProgressAnimatedRelativeTo(bar, percent, timeMs)
        } ?: run {
            Timber.w("Tried to setProgressBarToPercentInMsTime on a null ProgressBar.")
        }
    }

    enum class State {
        READY,
        SCANNING,
        SCANNED,
        UPLOADING,
        FAILURE
    }

    companion object {
        /**
         * Percentage the progress bar animates to while scanning, unless in capture-only mode.
         */
        const val PERCENT_TO_FINISH_SCANNING_STATE = 90

        /**
         * Default time for the progress bar to reach its scanning target.
         */
        const val DEFAULT_NFC_READ_TIMEOUT_IN_MS = 5_000

        /**
         * The default read time plus 5000 ms, so 5000 + 5000 = 10000 ms.
         */
        const val MAX_NFC_READ_TIMEOUT_IN_MS = DEFAULT_NFC_READ_TIMEOUT_IN_MS + 5000

        /**
         * How long the failure state stays on screen before the sheet is dismissed; also the
         * duration of the upload progress animation.
         */
        const val MAX_TIME_TO_WAIT_ON_UI_IN_MS = 2_000

        private const val NFC_SUCCESSFUL_SCAN_UI_DELAY = 500L
        private const val PROGRESS_BAR_MAX_VALUE = 100
    }
}
