package au.com.valrevan.mvvm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import wq.c_2

class LifecycleDisposable(private var disposable: c_2) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Released only on ON_DESTROY, so it survives stop and restart.
        disposable.dispose()
        super.onDestroy(owner)
    }
}
