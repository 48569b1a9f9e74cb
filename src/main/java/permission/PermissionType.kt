package permission

import android.Manifest
import androidx.annotation.StringRes
import app.res.StringIds

/**
 * Represents Android-runtime permission types.
 *
 * @property permission The [Manifest] permission constant (e.g. [Manifest.permission.CAMERA]).
 * @property titleRes Resource ID of the title string.
 * @property descriptionRes Resource ID of the description string.
 * @property label A non-localised human-readable label.
 */
enum class PermissionType(
    val permission: String,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val minSdk: Int = StringIds.permissionDefault,
    val label: String
) {

    // ── Camera ──────────────────────────────────────────────────────────────

    CAMERA(
        permission = Manifest.permission.CAMERA,
        titleRes = StringIds.cameraPermissionTitle,
        descriptionRes = StringIds.cameraPermissionDescription,
        label = "Camera"
    ),
}
