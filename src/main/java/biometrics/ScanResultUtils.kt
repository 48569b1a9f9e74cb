/*
 * Checks verification SDK scan results for success and sends errors to a suspended caller.
 */
package biometrics

import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import kotlin.coroutines.Continuation
import dravotro.view.VerificationEvent

// The argument is ignored; the same code is returned for every value.
fun defaultResultCode(value: String?): Int = ScanResultCodes.DEFAULT_CODE

/**
 * The scan passes only when the detected ID type equals the chosen one and scanStatus is 0. The
 * front check below uses the same rule.
 */
fun isBackIdScanSuccessful(backIdScanResult: IdScanResult): Boolean =
        backIdScanResult.actualIdType == backIdScanResult.chosenIdType
                && backIdScanResult.scanStatus == 0

fun isFrontIdScanSuccessful(frontIdScanResult: IdScanResult): Boolean =
        frontIdScanResult.actualIdType == frontIdScanResult.chosenIdType
                && frontIdScanResult.scanStatus == 0

/**
 * Returns false for any input.
 */
fun neverEnabled(enabled: Boolean): Boolean = false

fun isNfcScanSuccessful(nfcScanResult: NfcScanResult): Boolean =
    nfcScanResult.resultCode == ResultCode.SUCCESS

fun isIdProcessSuccessful(idProcessResult: IdProcessResult): Boolean =
    idProcessResult.resultCode == ResultCode.SUCCESS

/**
 * Valid only when status is 0 and the scan is not flagged as a spoof.
 */
fun isSelfieScanValid(selfieScanResult: SelfieScanResult): Boolean =
    selfieScanResult.status == 0 && selfieScanResult.isSpoofAttempt == false

/**
 * Resumes successfully with an ErrorEvent instead of a failure, so the awaiting code receives an
 * event and no exception is thrown.
 */
fun Continuation<VerificationEvent>.resumeWithError(error: Throwable) =
    resumeWith(Result.success(VerificationEvent.ErrorEvent(error = error)))
