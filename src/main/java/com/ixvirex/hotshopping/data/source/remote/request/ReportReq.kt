package com.ixvirex.hotshopping.data.source.remote.request

import androidx.annotation.Keep
import b3.a_2
import b3.c_2
import com.blankj.utilcode.util.d_2
import m1.DataManager

@Keep
data class ReportReq(
    @a_2
    @c_2("active") val active: Active? = null,
    @a_2
    @c_2("base") var base: Base? = null,
    @a_2
    @c_2("source") val source: String? = "com.ixvirex.hotshopping",
) {

    fun initDmBase(dm: DataManager?) {
        if (base == null) {
            val chipId = dm?.getOaid()
            val uid = d_2.A()
            val ime = d_2.C()
            val brand = dm?.getBrandName()
            val model = d_2.l()
            base = Base(uid, ime, brand, chipId, model)
        }
    }
}
