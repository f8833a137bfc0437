/*
 * Passes the data URI of the launching intent to AppRouter.route and then finishes at once without
 * setting any content view.
 */
package com.ixvirex.hotshopping.ui.ac

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvirex.hotshopping.utils.AppRouter

class SchemeFilterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        AppRouter.route(this, uri)
        finish()
    }
}
