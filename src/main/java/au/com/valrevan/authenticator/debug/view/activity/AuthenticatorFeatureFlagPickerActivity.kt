/*
 * Feature flag picker screen that adds only self-injection through the app component to its base
 * behaviour.
 */
package au.com.valrevan.authenticator.debug.view.activity

import app.authenticator.getAppComponent
import app.routes2.FeatureFlagPickerBase

class AuthenticatorFeatureFlagPickerActivity : FeatureFlagPickerBase() {

    override fun injectDependencies() {
        getAppComponent(this).inject(this)
    }
}
