/*
 * Error-state item told apart from other error items only by type.
 */
package au.com.valrevan.authenticator.pendingaction.view.item

class NoNetworkErrorStateItem : ErrorStateItem()
