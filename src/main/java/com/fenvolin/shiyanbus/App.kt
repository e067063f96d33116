package com.fenvolin.shiyanbus

import com.alibaba.android.arouter.core.LogisticsCenter
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.core.UniApp

/**
 * The program's Application: BaseApp inits ARouter and tracks the activities.
 */
class App : BaseApp() {

    companion object {
        /** The route tables, as the arouter-register Gradle plugin would list them in LogisticsCenter.loadRouterMap(). */
        private val ROUTE_MODULES = listOf(
            "arouterapi", "app", "base_module", "bus_code", "bus_line_plan", "bus_live", "news", "service_hall",
            "user_center", "webview"
        )

        fun exit() = exitApp()
    }

    override fun onCreate() {
        // A Maven build has no plugin to write these calls into ARouter, so they are made before ARouter.init;
        // the tables of a module that is not in the build are skipped.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in ROUTE_MODULES) {
            for (kind in listOf("Root", "Providers")) {
                val table = "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$module"
                if (runCatching { Class.forName(table) }.isSuccess) register.invoke(null, table)
            }
        }
        super.onCreate()
        // The mini-program host and its JS bridge.
        UniApp.init()
    }
}
