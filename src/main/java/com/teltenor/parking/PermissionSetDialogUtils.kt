/*
 * Helpers for runtime permissions. checkPermissionAllGranted reports whether every named
 * permission is already granted. showSetPermission shows a dialog whose positive button opens this
 * app's details page in system settings and whose cancel button only closes it.
 */
package com.teltenor.parking

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

object PermissionSetDialogUtils {

    /**
     * An empty array yields true, since all holds when there are no elements.
     */
    fun checkPermissionAllGranted(activity: Activity, permissions: Array<String>): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }

    /** A refused permission can only be granted in the app's system settings: offer to go there. */
    fun showSetPermission(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.permission_refused)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
