/*
 * Four deregistration user actions; DravoTroDeregistrationPresenter implements them as state
 * emissions or view calls.
 */
package app.dravotro.deregistration

interface DeregistrationActions {
    fun onChangePassword()

    fun onDecline()

    fun onHelp()

    fun onDone()
}
