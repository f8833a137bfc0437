package com.tallalix.oaid

import android.content.Context
import java.util.Collections

/**
 * Its only job is to run OaidHelper.init when created; it depends on no other initializer.
 */
class OaidInitializer : s0.a_2<Unit> {

    fun initOaidHelper(context: Context) {
        OaidHelper.init(context)
    }

    override fun create(context: Context) {
        initOaidHelper(context)
    }

    override fun dependencies(): List<Class<out s0.a_2<*>?>> {
        return Collections.emptyList()
    }
}
