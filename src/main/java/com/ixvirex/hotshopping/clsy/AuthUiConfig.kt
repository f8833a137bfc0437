/*
 * Builds a ShanYanUIConfig for an authorization screen from app resources and a freshly inflated
 * LayoutAuthBinding view. createAuthConfig runs a long builder chain of drawables, strings and
 * fixed numbers. It then wraps the view in an a_2 instance, sized in part through dpToPx, and
 * attaches that with L1 before build. Nothing is cached, so every call inflates a new view and
 * resolves resources again from the given context.
 */
package com.ixvirex.hotshopping.clsy

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.chuanglan.shanyan_sdk.tool.a_2
import com.ixvirex.hotshopping.R
import databinding.LayoutAuthBinding

class AuthUiConfig {
    companion object {
        private const val DEFAULT_MARGIN = 64
        private fun noopClick(view: View) {
           view.context
        }

        fun createAuthConfig(context: Context): ShanYanUIConfig {
            // The binding is inflated with no parent, so it yields a detached view tree that is
            // handed only to the a_2 instance below.
            val uiBinding = LayoutAuthBinding.inflate(LayoutInflater.from(context))
            val contentView: FrameLayout = uiBinding.root
            // Setting a listener makes clickView clickable, so it takes taps itself; the handler
            // only reads the view's context.
            uiBinding.clickView.setOnClickListener { noopClick(it) }
            val configBuilder = ShanYanUIConfig.Builder()
                .S1(ContextCompat.getDrawable(context, R.drawable.auth_background))
                .I2("")
                .H2(ContextCompat.getDrawable(context, R.mipmap.auth_back))
                .F2(27)
                .B2(Gravity.CENTER)
                .D2(8)
                .E2(3)
                .v2(ContextCompat.getDrawable(context, R.mipmap.auth_logo))
                .z2(72)
                .t2(72)
                .y2(62)
                .T2(28)
                .P2(235)
                .o2(context.resources.getString(R.string.auth_login_text))
                .j2(48)
                .s2(328)
                .r2(16)
                .k2(ContextCompat.getDrawable(context, R.drawable.auth_login_button))
                .n2(303)
                .O1(-0x666667, -0xfde00)
                .U3(ContextCompat.getDrawable(context, R.mipmap.auth_checked))
                .c2(ContextCompat.getDrawable(context, R.mipmap.auth_unchecked))
                .b2(15, 15)
                .y3(13)
                .v3(context.getString(R.string.auth_agreement_user), "、", context.getString(R.string.auth_agreement_privacy), "、", "")
                .U2(true)
                .X3(0, 7)
                .s3(false)
                .Y1(false)
                .Z1(0, 0, 0, 0)
                .s3(false)
                .r3(true)
                .q3(415)
                .Z2(true)
                .o3(false)
                .P3(-0x666667)
                .N3(54)
                .Q3(9)
                .K3(true)

            val layOutBuilder = a_2().apply {
                t(contentView)
                // Only the second value is non-zero: 375 dp, converted to pixels for the current
                // screen density.
                q(
                    0, dpToPx(context, 375),
                    0, 0
                )
            }

            return configBuilder.L1(layOutBuilder).build()
        }

        fun dpToPx(context: Context,dp: Int): Int {
            // The 0.5 added before truncation rounds to the nearest pixel; for example, 375 dp at
            // density 2.75 gives 1031.25 + 0.5, which truncates to 1031.
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }


    }
}
