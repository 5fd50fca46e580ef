// Stand-in for the TapTap age-check (compliance) options.
package com.taptap.sdk.compliance.option

class TapTapComplianceOptions(
    val showSwitchAccount: Boolean,
    val useAgeRange: Boolean,
)
