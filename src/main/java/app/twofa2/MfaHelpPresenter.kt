/*
 * Fills the MFA view with fixed help content on attach and asks the view to close when the primary
 * button is pressed; it keeps no state of its own.
 */
package app.twofa2

import res.DrawableRes
import res.Strings
import views.MfaView2

class MfaHelpPresenter : MfaBasePresenter() {
    override fun onPrimaryAction() {
        view?.run {
            onCloseRequested()
        }
    }

    override fun onAttach(view: MfaView2) {
        super.onAttach(view)
        view.run {
            setIcon(DrawableRes.helpIcon)
            setTitle(Strings.helpTitle)
            setSubTitleText(getResourceString(Strings.helpDescription))
            setButtonLabel(Strings.helpButton)
        }
    }
}
