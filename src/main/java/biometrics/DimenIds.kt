package biometrics

import au.com.valrevan.authenticator.R

/** Sizes of MAC ID+ registration's screens. */
object DimenIds {
    @JvmField val idCardHeight = R.dimen.dravotro_id_card_height
}
