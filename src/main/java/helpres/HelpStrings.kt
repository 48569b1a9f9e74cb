package helpres

import app.authenticator.R

/** The rows of the login's "Need help" sheet (MacLoginPresenter.onHelpClicked). */
object HelpStrings {
    @JvmField val needHelpAdviser = R.string.need_help_adviser
    @JvmField val needHelpMbo = R.string.need_help_mbo
    @JvmField val needHelpPb = R.string.need_help_pb
    @JvmField val needHelpBrokers = R.string.need_help_brokers
}

/** The icon of each row of the login's "Need help" sheet. */
object HelpIcons {
    @JvmField val needHelpIcon = R.drawable.ic_need_help
}
