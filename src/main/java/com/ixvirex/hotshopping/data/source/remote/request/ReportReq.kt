/*
 * Request body for a report event, serialized by Gson; initDmBase attaches device and app details
 * to base before the request is sent.
 */
package com.ixvirex.hotshopping.data.source.remote.request

import androidx.annotation.Keep
import com.blankj.utilcode.util.AppUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import data.DataManager

@Keep
data class ReportReq(
    @Expose
    @SerializedName("active") val active: Active? = null,
    @Expose
    @SerializedName("base") var base: Base? = null,
    @Expose
    @SerializedName("source") val source: String? = "com.ixvirex.hotshopping",
    @Expose
    @SerializedName("eventName") val eventName: String? = null,
) {

    fun initDmBase(dm: DataManager?) {
        // Fills base only once, and later calls keep the existing value. A null dm still gives app
        // version and package, with device id and brand left null.
        if (base == null) {
            val deviceId = dm?.getOaid()
            val apkVer = AppUtils.getAppVersionCode()
            val apkVerName = AppUtils.getAppVersionName()
            val brand = dm?.getBrandName()
            val packageName = AppUtils.getAppPackageName()
            base = Base(apkVer, apkVerName, brand, deviceId, packageName)
        }
    }
}
