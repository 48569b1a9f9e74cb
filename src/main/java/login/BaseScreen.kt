/*
 * Abstract activity that extends BaseMvpActivity and adds no members of its own.
 */
package login

import app.view.BaseMvpActivity

abstract class BaseScreen : BaseMvpActivity() {

}
