package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory

/** The module that matches the selfie against a document's face. */
@Keep
class FaceMatch private constructor(
    val matchType: MatchType,
    /** The documents whose faces are matched. */
    val model: List<IdCategory> = listOf(IdCategory.FIRST),
    /** Whether the match plays its result animation (else the screen shows a plain progress). */
    val isAutocapture: Boolean = false,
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
        private var idCategory = IdCategory.FIRST
        private var animationEnabled = false

        fun setMatchType(matchType: MatchType) = apply { this.matchType = matchType }

        fun setIdCategory(idCategory: IdCategory) = apply { this.idCategory = idCategory }

        fun setFaceMatchAnimationEnabled(enabled: Boolean) = apply { this.animationEnabled = enabled }

        fun build() = FaceMatch(matchType, listOf(idCategory), animationEnabled)
    }
}
