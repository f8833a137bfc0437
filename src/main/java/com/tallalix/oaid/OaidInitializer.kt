/*
 * App Startup initializer that passes the context to OaidHelper.init, which must run before
 * getDeviceIds.
 */
package com.tallalix.oaid

import android.content.Context
import androidx.startup.Initializer
import java.util.Collections

class OaidInitializer : Initializer<Unit> {

    fun initOaidHelper(context: Context) {
        OaidHelper.init(context)
    }

    override fun create(context: Context) {
        initOaidHelper(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        // No dependencies, so startup does not order it after other initializers.
        return Collections.emptyList()
    }
}
