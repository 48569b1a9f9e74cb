/*
 * Base error state: an empty-state item with an empty title and message.
 */
package au.com.valrevan.authenticator.pendingaction.view.item

open class ErrorStateItem : EmptyStateItem("", "")
