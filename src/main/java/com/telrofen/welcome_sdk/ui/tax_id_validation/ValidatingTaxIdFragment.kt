/*
 * Shows a rotating icon while a tax ID is being checked, then swaps in the result. The rotation
 * starts as soon as the view is inflated. The host then calls updateUiState with the outcome,
 * which stops the animation and sets a success or failure icon and title. updateUiState reads the
 * lateinit binding, so it must not be called before onCreateView has run.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentValidatingTaxIdBinding

import callbacks.ValidatingTaxIdFragmentListener

class ValidatingTaxIdFragment : FragmentWithListener<ValidatingTaxIdFragmentListener>() {
    private lateinit var binding: OnboardSdkFragmentValidatingTaxIdBinding

    companion object {
        fun newInstance(): ValidatingTaxIdFragment {
            return ValidatingTaxIdFragment()
        }
    }

    private fun startRotation() {
        val rotateAnimation =
            AnimationUtils.loadAnimation(context, R.anim.onboard_sdk_rotate).apply {
                // fillAfter keeps the icon at its final rotation when the animation ends. The
                // linear interpolator gives a constant spin speed with no easing.
                fillAfter = true
                interpolator = LinearInterpolator()
            }

        binding.ivIcon.startAnimation(rotateAnimation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkFragmentValidatingTaxIdBinding.inflate(inflater, container)
        startRotation()
        return binding.root
    }

    fun updateUiState(valid: Boolean) {
        // Stopping the animation first keeps the result icon from spinning or staying at the held
        // rotation.
        binding.ivIcon.clearAnimation()

        binding.ivIcon.setImageResource(
            if (valid) R.drawable.onboard_sdk_ic_success else R.drawable.onboard_sdk_ic_failure
        )

        binding.tvTitle.setText(
            if (valid) R.string.onboard_sdk_tax_id_verified else R.string.onboard_sdk_tax_id_not_verified
        )
    }
}
