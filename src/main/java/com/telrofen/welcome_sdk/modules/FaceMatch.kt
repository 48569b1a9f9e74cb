package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/** The module that matches the selfie against a document's face. */
@Keep
class FaceMatch private constructor(
    val matchType: MatchType,
) : BaseModule(Modules.FACE_MATCH) {

    /** Which faces are compared: the ID's, the chip's, or the ID's, the chip's and the selfie. */
    @Keep
    enum class MatchType {
        ID_SELFIE,
        NFC_SELFIE,
        NFC_3_WAY;

        companion object {
            @JvmStatic
            fun fromValue(value: String?): MatchType? = entries.firstOrNull { it.name == value }
        }
    }

    @Keep
    class Builder {
        private var matchType = MatchType.ID_SELFIE

        fun setMatchType(matchType: MatchType) = apply { this.matchType = matchType }

        fun build() = FaceMatch(matchType)
    }
}
