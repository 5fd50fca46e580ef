// Stand-in for the TapTap SDK's network callback.
package com.taptap.sdk.login.internal.net

import com.taptap.sdk.kit.internal.exception.TapTapException

abstract class LoginCallback<T> {
    abstract fun onSuccess(result: T)

    abstract fun onFail(exception: TapTapException)
}
