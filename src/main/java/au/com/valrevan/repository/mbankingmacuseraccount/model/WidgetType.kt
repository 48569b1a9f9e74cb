/*
 * Lists the two widget kinds that a widget token can carry.
 */
package au.com.valrevan.repository.mbankingmacuseraccount.model

enum class WidgetType {
    QUICK_VIEW,
    PUSH_NOTIFICATION
}
