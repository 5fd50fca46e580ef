// Stand-in for the TapTap SDK's sign-in entry point: it hands on to the app's own LoginManager.
package com.taptap.sdk.login

import android.app.Activity
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.login.internal.LoginManager

object TapTapLogin {
    @JvmStatic
    fun loginWithScopes(activity: Activity, scopes: Array<String>, callback: TapTapCallback<TapTapAccount>) {
        LoginManager.loginWithScope(activity, scopes, TapFirstPartyLoginOptions.Builder().build(), callback)
    }

    @JvmStatic
    fun getCurrentTapAccount(): TapTapAccount? = LoginManager.getCurrentTapAccount()
}
