package com.telrofen.welcome_sdk.ui.tax_id_validation

import com.telrofen.welcome_sdk.ui.BaseView

/** The tax id validation's screen: it shows the server's verdict, or goes back to the input for a retry. */
interface ValidatingTaxIdContract {

    interface ValidatingTaxIdView : BaseView {
        fun updateUiState(valid: Boolean)

        fun goBackToTaxInputFragment()
    }
}
