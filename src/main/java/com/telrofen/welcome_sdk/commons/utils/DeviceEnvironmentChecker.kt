package com.telrofen.welcome_sdk.commons.utils

import android.os.Build
import java.io.File

/**
 * The device-environment check that the ID capture's repository is built with
 * (`ui/id_capture/di/IdCaptureRepositoryFactory`) and that the core Koin module provides as a single
 * (`singleOf(::DeviceEnvironmentChecker)`, so it takes nothing). The repository asks it, in capture-only
 * mode, whether the device is rooted.
 */
class DeviceEnvironmentChecker {

    /** A build signed with test keys, or an `su` binary in one of the usual folders. */
    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            SU_FOLDERS.any { File(it, "su").exists() }

    private companion object {
        val SU_FOLDERS = listOf("/system/bin", "/system/xbin", "/sbin", "/system/sd/xbin", "/data/local/xbin", "/data/local/bin")
    }
}
