/*
 * Pairs a document validation result with its OCR data as a two-argument function object, so it
 * can be passed wherever a function combining those two values is expected.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.DocumentValidationResult
import kotlin.jvm.internal.Lambda

internal object DocumentValidationPairing : Lambda<Pair<DocumentValidationResult, IncodeWelcome.OCRData>>(2), (DocumentValidationResult, IncodeWelcome.OCRData) -> Pair<DocumentValidationResult, IncodeWelcome.OCRData> {
    override fun invoke(r: DocumentValidationResult, s: IncodeWelcome.OCRData) = pairResults(r, s)

    private fun pairResults(r: DocumentValidationResult, s: IncodeWelcome.OCRData) = r to s
}
