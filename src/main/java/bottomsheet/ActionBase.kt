/*
 * Base for actions run through perform() that also inherit the no-op dashboard click listener.
 */
package bottomsheet

import dashboard.NoOpDashboardItemClickListener

abstract class ActionBase : NoOpDashboardItemClickListener() {
    abstract fun perform()
}
