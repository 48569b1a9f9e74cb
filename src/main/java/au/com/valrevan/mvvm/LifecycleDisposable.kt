/*
 * Disposes a held Rx subscription when the observed lifecycle owner is destroyed, once it has been
 * added as that owner's observer.
 */
package au.com.valrevan.mvvm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.Disposable

class LifecycleDisposable(private var disposable: Disposable) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        disposable.dispose()
        super.onDestroy(owner)
    }
}
