/*
 * Turns the server's OCR JSON body into a ResponseOCRData. parse reads each top-level value with
 * org.json's opt getters, hands the two nested address objects to ResponseAddressFields.parse, and
 * copies the extended OCR object into a plain map. The body is read once with string(), so it
 * can't be parsed again afterwards.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The values read from the ID and the proof of address. Keys are the field names. */
class ResponseOCRData(
    val fullName: String?, val firstName: String?, val middleName: String?, val lastName: String?,
    val gender: String?, val address: String?, val givenNameMrz: String?, val lastNameMrz: String?,
    val birthDate: String?, val issuingCountry: String?, val curp: String?, val cic: String?,
    val notExtracted: Int, val addressFields: ResponseAddressFields,
    val addressFieldsFromStatement: ResponseAddressFields, val extendedOcrJsonData: Map<String, Any?>?,
    val registrationDate: Long, val issueDate: Long, val expirationDate: Long, val claveDeElector: String?,
    val numeroEmisionCredencial: String?, val ocr: String?
) : IResponseDocumentScan {
    class ResponseAddressFields(
        val street: String?, val colony: String?, val postalCode: String?, val city: String?, val state: String?
    ) {
        companion object {
            /**
             * A null object, whether the key is absent or not an object, gives all-null fields; a
             * present object gives empty strings for its missing keys.
             */
            fun parse(json: JSONObject?) = ResponseAddressFields(
                json?.optString("street"), json?.optString("colony"), json?.optString("postalCode"),
                json?.optString("city"), json?.optString("state")
            )

            /** The member its callers reach by number: 0 the postal code. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, selector: Int, selectorComplement: Int, identity: Int): Any? {
                val fields = args[0] as ResponseAddressFields
                // The two ints must sum to 0, such as 5 and -5; any other sum, such as 1, throws.
                if (selector + selectorComplement != 0) throw IllegalArgumentException("No member " + (selector + selectorComplement))
                return fields.postalCode
            }
        }
    }

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseOCRData = JSONObject(body.string()).run {
            // Read before the constructor call so the map lambda can look values up in it; it is
            // null when the key is missing, which makes the map null too.
            val extended = optJSONObject("extendedOcrJsonData")
            // Missing numbers become 0 through optInt and optLong, and each extended value keeps
            // the type org.json gave it.
            ResponseOCRData(
                optString("fullName"), optString("firstName"), optString("middleName"), optString("lastName"),
                optString("gender"), optString("address"), optString("givenNameMrz"), optString("lastNameMrz"),
                optString("birthDate"), optString("issuingCountry"), optString("curp"), optString("cic"),
                optInt("notExtracted"), ResponseAddressFields.parse(optJSONObject("addressFields")),
                ResponseAddressFields.parse(optJSONObject("addressFieldsFromStatement")),
                extended?.keys()?.asSequence()?.associateWith { extended.opt(it) },
                optLong("registrationDate"), optLong("issueDate"), optLong("expirationDate"), optString("claveDeElector"),
                optString("numeroEmisionCredencial"), optString("ocr")
            )
        }
    }
}
