// Stand-in for the TapTap SDK's sign-in tracker: there is no tracking server, so each event is logged.
package com.taptap.sdk.login.internal

import com.taptap.sdk.kit.internal.TapLogger

object LoginTracker {
    private const val TAG = "LoginTracker"

    fun trackFuncStart(function: String, sessionId: String) {
        TapLogger.logd(TAG, "start $function session=$sessionId")
    }

    fun trackFail(function: String, sessionId: String, params: Map<String, String>, code: Int, message: String?) {
        TapLogger.logd(TAG, "fail $function session=$sessionId $params code=$code $message")
    }

    fun trackCancel(function: String, sessionId: String, params: Map<String, String>) {
        TapLogger.logd(TAG, "cancel $function session=$sessionId $params")
    }

    fun trackSuccess(function: String, sessionId: String, params: Map<String, String>) {
        TapLogger.logd(TAG, "success $function session=$sessionId $params")
    }

    fun trackAuthCode(trackInfo: String) {
        TapLogger.logd(TAG, "auth code $trackInfo")
    }
}
