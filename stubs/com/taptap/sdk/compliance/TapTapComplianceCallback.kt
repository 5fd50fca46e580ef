// Stand-in for the TapTap age-check (compliance) result callback.
package com.taptap.sdk.compliance

interface TapTapComplianceCallback {
    fun onComplianceResult(code: Int, extras: Map<String, Any?>)
}
