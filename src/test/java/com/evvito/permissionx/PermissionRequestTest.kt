package com.evvito.permissionx

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.ixvirex.hotshopping.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PermissionRequestTest {

    @Test
    fun firstRequestsReachTheSystemAndReportGrantAndDenial() {
        val results = mutableListOf<Boolean>()
        for ((permission, answer) in listOf(Manifest.permission.CAMERA to true, Manifest.permission.RECORD_AUDIO to false)) {
            // A fresh activity for each permission makes every request a first request, with no
            // earlier answer stored.
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            PermissionX.withActivity(activity).permission(permission).requestPermissions { results += it }
            // The user answers the system dialog.
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(permission), request.requestedPermissions.toList())
            // The grant is also recorded on the application, so a later permission check agrees
            // with the result passed below.
            if (answer) shadowOf(activity.application).grantPermissions(permission)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(if (answer) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
            // Runs posted work so the callback has fired before the next round and before the
            // final check.
            shadowOf(activity.mainLooper).idle()
        }
        assertEquals(listOf(true, false), results)
    }
}
