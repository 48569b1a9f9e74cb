package app.di5

import android.content.Context
import app.mfa4.MfaNotifier
import app.res2.IdentifyMfaNotificationParser
import connectivity.Connection

/**
 * The platform's services for the app graph: the notifier of pushed actions, the parser of their
 * push messages, and the network connection. (The first commit named their types PlatformStorage,
 * TimeProvider and NetworkMonitor, which its factories take as MfaNotifier,
 * IdentifyMfaNotificationParser and Connection.)
 */
class PlatformModule
{
    fun providePlatformStorage(context: Context): MfaNotifier {
        return MfaNotifier(context)
    }

    fun provideTimeProvider(): IdentifyMfaNotificationParser {
        return IdentifyMfaNotificationParser()
    }

    fun provideNetworkMonitor(context: Context): Connection {
        return Connection(context)
    }
}
