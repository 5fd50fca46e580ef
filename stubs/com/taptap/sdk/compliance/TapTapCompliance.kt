// Stand-in for TapTap's age-check (compliance) service and its server, which can't be reached from
// here: every player it is started for may play (500), answered later on the main looper.
package com.taptap.sdk.compliance

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.taptap.sdk.compliance.api.ComplianceService
import com.taptap.sdk.compliance.option.TapTapComplianceOptions

private const val MAY_PLAY = 500

object TapTapCompliance {
    private var callback: TapTapComplianceCallback? = null

    @JvmStatic
    fun registerComplianceCallback(callback: TapTapComplianceCallback) {
        this.callback = callback
    }

    @JvmStatic
    fun startup(activity: Activity, userId: String) {
        Handler(Looper.getMainLooper()).post { callback?.onComplianceResult(MAY_PLAY, emptyMap()) }
    }
}

internal class TapComplianceService(private val options: TapTapComplianceOptions) : ComplianceService {
    override val ageRangeScope: String?
        get() = if (options.useAgeRange) "compliance_age_range" else null
}
