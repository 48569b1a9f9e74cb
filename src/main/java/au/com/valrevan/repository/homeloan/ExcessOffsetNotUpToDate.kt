/*
 * Exception type carrying no message or cause, so handlers can tell it apart only by its class.
 */
package au.com.valrevan.repository.homeloan

class ExcessOffsetNotUpToDate : Exception()
