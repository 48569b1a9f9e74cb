package colors

import app.authenticator.R

/** Colour files (raw json, as LottieHelper reads them) of the login options screen. */
object ColorIds {
    /** The keypath colours of the login progress animation. */
    @JvmField val progress = R.raw.progress_colors
}
