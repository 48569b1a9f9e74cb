package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The medical insurance card's OCR values. */
class ResponseMedicalDoc(
    val rawData: String?, val member: String?, val memberId: String?, val provider: String?,
    val copayEr: String?, val copayOv: String?, val rxBin: String?, val rxPcn: String?
) {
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
