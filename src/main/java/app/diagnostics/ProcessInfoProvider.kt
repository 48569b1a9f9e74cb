/*
 * Builds Crashlytics process-detail records for the app's processes. getAppProcesses asks
 * ActivityManager for running processes, keeps those sharing the app's uid, and marks the one
 * named like the application's processName as default. getCurrentProcess looks up the current pid
 * in that list and falls back to create when it is absent.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfoProvider {

    /**
     * Uses the process's own name on API 33 and up and Application.getProcessName on API 28 and
     * up, and returns an empty string on older versions or when that call gives null.
     */
    private fun getProcessName(): String {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                Process.myProcessName()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Application.getProcessName() ?: ""
            }

            else -> ""
        }
    }

    /**
     * Builds a [ProcessDetails]; pid, importance and the default-process flag are optional.
     */
    @JvmOverloads
    fun create(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefault: Boolean = false
    ): ProcessDetails {
        return ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefault)
            .build()
    }

    fun getAppProcesses(context: Context): List<ProcessDetails> {
        val appUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing ActivityManager or a null process list yields an empty result instead of an
        // error.
        val processes = manager?.runningAppProcesses ?: emptyList()

        return processes
            .filterNotNull()
            .filter { it.uid == appUid }
            .map { process ->
                ProcessDetails.builder()
                    .setProcessName(process.processName)
                    .setPid(process.pid)
                    .setImportance(process.importance)
                    .setDefaultProcess(process.processName == defaultProcessName)
                    .build()
            }
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val pid = Process.myPid()
        // A fallback record has importance 0 and is never marked default, even for the default
        // process.
        return (getAppProcesses(context).firstOrNull { it.pid == pid }
            ?: create(getProcessName(), pid))
    }
}
