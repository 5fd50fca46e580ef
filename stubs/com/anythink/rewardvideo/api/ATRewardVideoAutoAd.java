/*
 * Stand-in for the TopOn (AnyThink) reward video auto-loader. No ad network is reached: each
 * placement "loads" one ad later on the main looper, a shown ad plays through at once, and the
 * next ad for that placement is then loaded, as an auto-loader does.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final Set<String> readyPlacements = new HashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        for (String placementId : placementIds) {
            load(placementId);
        }
    }

    private static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            readyPlacements.add(placementId);
            loadListener.onRewardVideoAutoLoaded(placementId);
        });
    }

    public static boolean isAdReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, String placementId, String scenario, ATRewardVideoAutoEventListener listener) {
        ATAdInfo adInfo = new ATAdInfo();
        if (!readyPlacements.remove(placementId)) {
            listener.onRewardedVideoAdPlayFailed(new AdError(), adInfo);
            return;
        }
        Log.d("ATRewardVideoAutoAd", "playing " + placementId + " scenario=" + scenario);
        listener.onRewardedVideoAdPlayStart(adInfo);
        listener.onRewardedVideoAdPlayEnd(adInfo);
        listener.onReward(adInfo);
        listener.onRewardedVideoAdClosed(adInfo);
        load(placementId);
    }
}
