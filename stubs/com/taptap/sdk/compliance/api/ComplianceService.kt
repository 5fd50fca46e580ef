// Stand-in for the TapTap age-check (compliance) service that the sign-in asks for its scope.
package com.taptap.sdk.compliance.api

interface ComplianceService {
    val ageRangeScope: String?
}
