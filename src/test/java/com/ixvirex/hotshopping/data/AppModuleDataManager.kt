package com.ixvirex.hotshopping.data

import android.content.Context
import com.ixvirex.hotshopping.di.AppModule
import data.DataManager

/** The DataManager as AppModule's provide methods build it, pointed at the given servers. */
fun appModuleDataManager(context: Context, apiUrl: String, reportUrl: String): DataManager {
    // Set first, so the AppModule calls below are built against the given servers.
    System.setProperty("shop.api.url", apiUrl)
    System.setProperty("shop.report.url", reportUrl)
    // One helper is shared by the shop client and the repository.
    val helper = AppModule.provideAppHelper(context)
    return AppModule.RepositoryModule.provideRepository(
        helper,
        AppModule.provideApiService(AppModule.provideOkHttpClient(context, helper)),
        AppModule.provideReportApiService(AppModule.provideReportOkHttpClient(context)),
        AppModule.provideIoDispatcher()
    )
}
