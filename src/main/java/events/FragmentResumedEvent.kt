package events

import androidx.fragment.app.Fragment

/** A fragment of the resumed activity was resumed (UIManager builds one per resumed fragment). */
class FragmentResumedEvent(val fragment: Fragment)
