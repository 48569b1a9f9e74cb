/*
 * Error-state list item, set apart from other error items only by type.
 */
package au.com.valrevan.authenticator.pendingaction.view.item

class BusinessErrorStateItem : ErrorStateItem()
