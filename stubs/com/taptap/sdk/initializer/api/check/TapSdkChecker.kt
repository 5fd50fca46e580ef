// Stand-in for the TapTap SDK's start-up check.
package com.taptap.sdk.initializer.api.check

import android.util.Log
import com.taptap.sdk.core.TapTapSdk

object TapSdkChecker {
    fun checkInitialize(): Boolean {
        if (!TapTapSdk.isInitialized) {
            Log.e("TapSdkChecker", "TapTapSdk.init has not been called")
        }
        return TapTapSdk.isInitialized
    }
}
