/*
 * A full-screen dialog whose only button tells the listener to open settings and then closes
 * itself. The listener must be assigned on each instance before the button is tapped.
 */
package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkAudioPermissionsMandatoryBinding

class AudioPermissionMandatoryDialog : DialogFragment() {

    private lateinit var binding: OnboardSdkAudioPermissionsMandatoryBinding

    /**
     * The listener is not stored in arguments or saved state, so it must be set on every instance;
     * tapping the button while it is unset throws UninitializedPropertyAccessException.
     */
    lateinit var listener: PermissionsMandatoryContract.View

    override fun getTheme() = R.style.onboard_sdk_FullScreenDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkAudioPermissionsMandatoryBinding.inflate(layoutInflater)

        // The listener is called before dismiss(), so it runs while the dialog is still attached.
        binding.btnOpenSettings.setOnClickListener {
            listener.onBtnOpenSettingsClicked()
            dismiss()
        }

        return binding.root
    }

    companion object {
        /**
         * Takes no arguments, so the caller assigns the listener after creating the dialog.
         */
        fun newInstance() = AudioPermissionMandatoryDialog()
    }
}
