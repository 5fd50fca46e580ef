// Stand-in for the TapTap SDK's exception.
package com.taptap.sdk.kit.internal.exception

class TapTapException(message: String) : Exception(message)
