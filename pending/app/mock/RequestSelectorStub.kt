/*
 * Declares an open class that implements ActivityModule and adds no members of its own.
 */
package app.mock

open class RequestSelectorStub: ActivityModule
