/*
 * Names the two navigation actions, loading the address or moving to the next step.
 */
package dravotro.viewmodel

enum class ProcessIdNavigation {

    LoadAddress,
    MoveToNextStep

}
