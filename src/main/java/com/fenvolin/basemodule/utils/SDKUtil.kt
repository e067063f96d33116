package com.fenvolin.basemodule.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.core.ActivityResultHelper

/**
 * System states the settings screen shows (notifications, location service) and the system pages
 * that change them; the callback runs when the user comes back from such a page.
 */
object SDKUtil {

    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(BaseApp.appContext).areNotificationsEnabled()

    fun isLocationEnabled(): Boolean {
        val manager = BaseApp.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun openLocationSetting(activity: Activity, callBack: (resultCode: Int, data: Intent?) -> Unit) {
        ActivityResultHelper.startActivityForResult(activity, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) { resultCode, data ->
            callBack(resultCode, data)
        }
    }

    fun openNotificationSetting(activity: Activity, callBack: (resultCode: Int, data: Intent?) -> Unit) {
        // The app's own notification page exists from API 26; older systems get the app details page.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        }
        ActivityResultHelper.startActivityForResult(activity, intent) { resultCode, data ->
            callBack(resultCode, data)
        }
    }
}
