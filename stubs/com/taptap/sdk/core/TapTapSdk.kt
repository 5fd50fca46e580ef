// Stand-in for the TapTap SDK's entry point: it starts the sign-in manager and the age-check service.
package com.taptap.sdk.core

import android.content.Context
import com.taptap.sdk.compliance.TapComplianceService
import com.taptap.sdk.compliance.api.ComplianceService
import com.taptap.sdk.compliance.option.TapTapComplianceOptions
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.login.internal.LoginManager
import com.taptap.sdk.servicemanager.ServiceManager

object TapTapSdk {
    var isInitialized = false
        private set

    @JvmStatic
    fun init(context: Context, sdkOptions: TapTapSdkOptions, complianceOptions: TapTapComplianceOptions) {
        isInitialized = true
        TapLogger.enabled = sdkOptions.enableLog
        LoginManager.init(sdkOptions.clientId, if (sdkOptions.region == 0) RegionType.CN else RegionType.GLOBAL)
        ServiceManager.registerService(ComplianceService::class.java, TapComplianceService(complianceOptions))
    }
}
