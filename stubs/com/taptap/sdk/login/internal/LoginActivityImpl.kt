// Stand-in for TapTap's sign-in page, which can't be reached from here: the player approves, and the
// page answers later on the main looper with a fresh authorization code for the request.
package com.taptap.sdk.login.internal

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.taptap.sdk.login.internal.bean.LoginRequest
import com.taptap.sdk.login.internal.bean.LoginResponse
import java.util.UUID

object LoginActivityImpl {
    fun startLoginActivity(activity: Activity, request: LoginRequest) {
        val response = LoginResponse(id = request.state, code = UUID.randomUUID().toString())
        Handler(Looper.getMainLooper()).post { LoginManager.handleLoginResponse(activity, request, response) }
    }
}
