/* Stand-in for the TopOn (AnyThink) reward video ad: only the scenario entry, which is logged. */
package com.anythink.rewardvideo.api;

import android.util.Log;

public class ATRewardVideoAd {
    public static void entryAdScenario(String placementId, String scenario) {
        Log.d("ATRewardVideoAd", "entryAdScenario " + placementId + " scenario=" + scenario);
    }
}
