// Stand-in for the TapTap SDK's logger: it writes to the Android log while the SDK's logs are on.
package com.taptap.sdk.kit.internal

import android.util.Log

object TapLogger {
    var enabled = false

    fun logd(tag: String, message: String) {
        if (enabled) {
            Log.d(tag, message)
        }
    }
}
