/*
 * Numeric help-item ids mapped to enum constants.
 */
package au.com.valrevan.authenticator.login.model

enum class LoginHelpItem(val value: Int) {

    NEED_HELP_ITEM_ID_ADVISER(1),
    NEED_HELP_ITEM_ID_MBO(2),
    NEED_HELP_ITEM_ID_PB(3),
    NEED_HELP_ITEM_ID_BROKERS(4);

    companion object {
        /**
         * Linear search over all values; an unmatched id, for example 0 or 5, returns null instead
         * of throwing.
         */
        fun fromInt(value: Int): LoginHelpItem? {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }
            return null
        }
    }

}
