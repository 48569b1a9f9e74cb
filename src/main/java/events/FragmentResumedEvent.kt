package events

import androidx.fragment.app.Fragment

/** Made by `UIManager` for a fragment that resumed while fragments were pending. */
class FragmentResumedEvent(val fragment: Fragment)
