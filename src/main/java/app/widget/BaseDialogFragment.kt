package app.widget

import androidx.fragment.app.DialogFragment

/** The app's dialog fragments' base (AlertDialogFragment, DisableZaldeLiaErrorDialogFragment). */
open class BaseDialogFragment : DialogFragment()
