package com.telrofen.welcome_sdk

import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.ComponentActivity

/**
 * The SDK's screen between two modules: a loader while the next one gets ready. Its
 * [TransitionActivityCancelled] is what [ObserveCancellationInTransactionActivityLambda] hears as the
 * user's cancel; no file in this build opens the screen or publishes the event.
 */
class TransitionActivity : ComponentActivity() {

    /** The user left the transition screen. */
    class TransitionActivityCancelled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(this))
    }
}
