// Stand-in for the TapTap SDK's account store, kept in memory.
package com.taptap.sdk.login.internal

import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.login.TapTapAccountInternal

object AccountManager {
    var account: TapTapAccount? = null
    private var accountInternal: TapTapAccountInternal? = null

    fun init() {
        TapLogger.logd("AccountManager", "account store in memory, nothing stored to load")
    }

    fun setAccountInternal(account: TapTapAccountInternal) {
        accountInternal = account
    }

    fun clearCache() {
        account = null
        accountInternal = null
    }
}
