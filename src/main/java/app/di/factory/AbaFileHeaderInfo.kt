/*
 * Header values for a file detail view, with its detail text styled as Spanned.
 */
package app.di.factory

import android.text.Spanned

data class ABAFileDetailHeaderInfo(
        val fileName: String,
        val totalAmount: String,
        val creditCount: Int,
        val debitCount: Int,
        val transactionDetailText: Spanned
)
