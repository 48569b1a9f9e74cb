/*
 * Collects a tax ID from one text field and passes it to the host's listener when the user taps
 * continue. On every edit, a watcher installed at view creation enables the continue button only
 * while the text is non-blank. Each time the fragment resumes, the field gets focus and the soft
 * keyboard is shown. The keyboard is hidden on stop.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tracing.ClickTracer
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEnterTaxIdBinding

import app.sensor.StringUtils2

class EnterTaxIdFragment : FragmentWithListener<EnterTaxIdFragment.Listener>() {
    private lateinit var binding: OnboardSdkFragmentEnterTaxIdBinding

    companion object {
        fun newInstance(): EnterTaxIdFragment {
            return EnterTaxIdFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkFragmentEnterTaxIdBinding.inflate(inflater, container)
        setupTextWatcher()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.editTextTaxId.requestFocus()
        showKeyboard(binding.editTextTaxId)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    private fun setupTextWatcher() {
        // Both listeners use this local copy, so the click handler reads the field of the view it
        // was set up for.
        val currentBinding = binding
        currentBinding.editTextTaxId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text, or text that StringUtils2.isBlank reports as blank, disables the
                // button. Any other text enables it.
                binding.btnContinue.isEnabled = !(s == null || StringUtils2.isBlank(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Click handling is wrapped in enter/exit tracing calls
        currentBinding.btnContinue.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                // The field's text is passed exactly as typed, with no trimming.
                listener.onEnterTaxIdContinueClicked(currentBinding.editTextTaxId.text.toString())
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    interface Listener {
        fun onEnterTaxIdContinueClicked(taxId: String)
    }
}
