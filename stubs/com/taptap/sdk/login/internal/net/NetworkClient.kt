// Stand-in for TapTap's sign-in server, which can't be reached from here. It keeps no tokens to
// refresh, and exchanges an authorization code, later on the main looper, for an account whose ids,
// name, avatar and token are all derived from that code.
package com.taptap.sdk.login.internal.net

import android.os.Handler
import android.os.Looper
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.TapTapAccountInternal
import java.util.UUID

class NetworkClient {
    fun refreshToken() {
        TapLogger.logd("NetworkClient", "no token to refresh")
    }

    fun loginWithCode(code: String, codeVerifier: String, callback: LoginCallback<TapTapAccountInternal>) {
        fun derived(kind: String) = UUID.nameUUIDFromBytes("$kind:$code".toByteArray()).toString()
        val account = TapTapAccountInternal(
            openId = derived("open"),
            unionId = derived("union"),
            name = "Player-" + derived("name").take(8),
            avatar = "avatar-" + derived("avatar") + ".png",
            sdkToken = AccessToken(derived("token")),
        )
        Handler(Looper.getMainLooper()).post { callback.onSuccess(account) }
    }
}
