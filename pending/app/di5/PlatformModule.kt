package app.di5

import android.content.Context
import network.NetworkMonitor
import storage.PlatformStorage
import timing.TimeProvider

class PlatformModule
{
    fun providePlatformStorage(context: Context): PlatformStorage {
        return PlatformStorage(context)
    }

    fun provideTimeProvider(): TimeProvider {
        return TimeProvider()
    }

    fun provideNetworkMonitor(context: Context): NetworkMonitor {
        return NetworkMonitor(context)
    }
}
