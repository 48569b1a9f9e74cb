package permission

import android.annotation.SuppressLint
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.platform.SdkVersion
import app.view.BaseMvpActivity

/**
 * Registers a permission launcher for an Activity via the Activity Result API.
 *
 * The returned launcher can then be used to trigger the permission request.
 *
 * @param permissionType The type of permission to request.
 * @param onGranted Called when the permission is granted.
 * @param onDeniedOnce Called when the permission is denied but can be requested again.
 * @param onPermanentlyDeniedOrCancelled Called when the permission is permanently denied or dialog is cancelled.
 * @return An [ActivityResultLauncher] to trigger the permission request.
 */
@SuppressLint("NewApi")
fun BaseMvpActivity.registerPermissionLauncher(
    permissionType: PermissionType,
    onGranted: () -> Unit,
    onDeniedOnce: () -> Unit,
    onPermanentlyDeniedOrCancelled: (PermissionType) -> Unit
): ActivityResultLauncher<String> {

    // The Activity Result API requires this registration before the activity starts, or it throws.
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->

        when {
            isGranted -> {
                // ✅ Permission granted
                onGranted()
            }

            // After a denial, a true rationale means the user can still be asked. Below
            // Marshmallow this check is skipped, so every denial reaches the permanent branch.
            SdkVersion.isMarshmallowOrLaterAlias() &&
                    shouldShowRequestPermissionRationale(permissionType.permission) -> {
                // ⚠️ Denied — but can show again
                onDeniedOnce()
            }

            else -> {
                // 🚫 Permanently denied OR dialog cancelled
                onPermanentlyDeniedOrCancelled(permissionType)
            }
        }
    }
}
