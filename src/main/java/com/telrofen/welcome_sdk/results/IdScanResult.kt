package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.IdScan

/**
 * One side of an ID capture: the type the user chose, the type the capture found, and the scan's
 * status (0 when the side was read).
 */
@Keep
class IdScanResult @JvmOverloads constructor(
    resultCode: ResultCode = ResultCode.USER_CANCELLED,
    error: Throwable? = null,
    @JvmField var chosenIdType: IdScan.IdType? = null,
    @JvmField var actualIdType: IdScan.IdType? = null,
    @JvmField var scanStatus: Int = -1,
) : BaseResult(resultCode, error) {

    /** Whether the flow goes on without the back of the ID (the capture found it needs none). */
    @JvmField var skipBackIdCapture: Boolean = false

    /** The captured side's image (its file and its Base64 text) and the category of the ID it belongs to. */
    @JvmField var idImagePath: String? = null
    @JvmField var idImageBase64: String? = null
    @JvmField var idCategory: IdCategory? = null
}

/** Whether the side was read (its scan status is 0). */
fun isScanStatusOk(result: IdScanResult): Boolean = isScanStatusOk(result.scanStatus)

fun isScanStatusOk(scanStatus: Int): Boolean = scanStatus == 0
