package au.com.valrevan.utils

import java.io.Serializable

/**
 * A host activity that runs the actions its dialogs' buttons name (AlertDialogFragment,
 * DisableZaldeLiaErrorDialogFragment); it returns whether it handled the action.
 */
interface ActionHost {
    fun onActionSelected(actionId: String, params: Any?): Boolean

    /** A dialog button's label and the action it names. */
    data class ActionItem(val label: String, val actionId: String) : Serializable
}
