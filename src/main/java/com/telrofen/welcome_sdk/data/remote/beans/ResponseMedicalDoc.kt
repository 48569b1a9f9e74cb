/*
 * Builds the medical card's OCR values from a JSON response body. Each of the eight string fields
 * is read by its own key with optString, so a missing key gives an empty string rather than null.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The medical insurance card's OCR values. */
class ResponseMedicalDoc(
    val rawData: String? = null, val member: String? = null, val memberId: String? = null, val provider: String? = null,
    val copayEr: String? = null, val copayOv: String? = null, val rxBin: String? = null, val rxPcn: String? = null
) : IResponseDocumentScan {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseMedicalDoc = JSONObject(body.string()).run {
            ResponseMedicalDoc(
                optString("rawData"), optString("member"), optString("memberId"), optString("provider"),
                optString("copayEr"), optString("copayOv"), optString("rxBin"), optString("rxPcn")
            )
        }
    }
}
