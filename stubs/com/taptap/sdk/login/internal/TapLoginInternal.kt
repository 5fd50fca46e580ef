// Stand-in for the TapTap SDK's sign-in status notifier: this game registers no listener, so the
// status is only logged.
package com.taptap.sdk.login.internal

import com.taptap.sdk.kit.internal.TapLogger

object TapLoginInternal {
    fun notifyLoginStatusChange(status: Int) {
        TapLogger.logd("TapLogin", "login status $status")
    }
}
