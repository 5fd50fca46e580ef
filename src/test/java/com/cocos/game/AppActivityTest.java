/*
 * Robolectric tests of AppActivity's static entry points before startSdk has run. A fresh activity
 * is brought to resumed for each test, and each test calls one entry point and then reads back its
 * effect: the views in the content frame, lifecycle calls logged under the SDKWrapper tag,
 * manifest meta-data edited through the package manager shadow, script lines caught by the
 * ScriptOutput rule, and intents taken from the activity shadow.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jshka.blhy.R;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.internal.LoginManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs before the SDKs start; each test class runs in a fresh JVM, so nothing here has started them. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Swaps in a captured standard output around each test; lines() drains the main looper first,
     * so answers AppActivity queues reach the capture before it is read.
     */
    @Rule
    public final ScriptOutput script = new ScriptOutput();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        // setup() runs create, start and resume, so before any test acts the wrapper has already
        // logged init, onStart and onResume, the first three entries the lifecycle test expects.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Scans only the direct children of the content frame and gives the first ImageView, or null
     * once none is left, which is what the hiding test polls for.
     */
    private ImageView launchImage() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ImageView) {
                return (ImageView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void startLaysTheLaunchImageOverThePortraitGame() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ImageView image = launchImage();
        // The image must be the last child, so it is drawn over everything added to the content
        // frame before it.
        assertEquals(content.getChildAt(content.getChildCount() - 1), image);
        assertEquals(R.mipmap.a, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(image.isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals("1.0.0", AppActivity.getVersionCode());
    }

    @Test
    public void hidingTheLaunchImageRemovesIt() throws InterruptedException {
        // The call returns before the view is gone; each try sleeps 10 ms and then drains the
        // paused main looper, which runs nothing on its own, so the wait lasts at most about 5 s
        // (500 × 10 ms) and ends as soon as the image is removed.
        AppActivity.setLaunchBgVisible(false);
        // The removal is posted from another thread.
        for (int tries = 0; launchImage() != null && tries < 500; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(launchImage());
    }

    @Test
    public void lifecycleIsForwardedToTheSdkWrapper() {
        // The back press comes while the activity is resumed, so it sits between onResume and
        // onPause in the expected order.
        activity.onBackPressed();
        controller.pause().stop().destroy();
        List<String> calls = new ArrayList<>();
        // The wrapper logs each call's name under its tag, so the messages in log order are the
        // order of the calls the activity forwarded.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKWrapper")) {
            calls.add(item.msg);
        }
        assertEquals(Arrays.asList("init", "onStart", "onResume", "onBackPressed", "onPause", "onStop", "onDestroy"), calls);
    }

    @Test
    public void channelComesFromTheManifest() throws Exception {
        assertEquals("gm", AppActivity.getChannelName());
        assertEquals("1", AppActivity.getIsGM());
        // The channel is read again on each call: editing the meta-data after start turns the
        // answer from gm to store, and getIsGM follows it from 1 to 0.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL_NAME", "store");
        assertEquals("store", AppActivity.getChannelName());
        assertEquals("0", AppActivity.getIsGM());
    }

    @Test
    public void rewardAdBeforeTheSdkStartsIsNotReady() {
        // With no startSdk before it, the only line the script hears is notAdReady.
        AppActivity.playRewardAd();
        assertEquals(Arrays.asList("window.sdk_ctr.onRewardCallFunc('notAdReady');"), script.lines());
    }

    @Test
    public void rewardAdOnAnotherChannelRewardsAtOnceWithoutAnAd() {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL_NAME", "store");
        // Off the gm channel the reward is granted at once with '1', and the empty ATRewardVideoAd
        // log shows that no ad scenario was entered.
        AppActivity.playRewardAd();
        assertEquals(Arrays.asList("window.sdk_ctr.onRewardCallFunc('1');"), script.lines());
        assertTrue(ShadowLog.getLogsForTag("ATRewardVideoAd").isEmpty());
    }

    @Test
    public void networkStatusNamesWifiMobileOrNothing() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Arguments are detailed state, network type, subtype 0, available, state; only the type
        // differs between the wifi and mobile cases.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", AppActivity.getNetworkStatus());
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("mobile", AppActivity.getNetworkStatus());
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("", AppActivity.getNetworkStatus());
    }

    @Test
    public void openUrlStartsAViewIntent() {
        AppActivity.openURL("https://example.org/page");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/page", intent.getDataString());
    }

    @Test
    public void qqGroupOpensOnlyWithQqInstalled() {
        assertFalse(AppActivity.openQqQun(true));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A PackageInfo with a matching ApplicationInfo, installed through the shadow, is what
        // makes the package manager report the package as present.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(activity.getPackageManager()).installPackage(qq);
        assertTrue(AppActivity.openQqQun(true));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr"));
    }

    @Test
    public void accountBeforeTheSdkStartsThrows() {
        // Reading the account from the manager before the SDK has been started throws rather than
        // giving null.
        assertThrows(TapTapException.class, LoginManager.INSTANCE::getCurrentTapAccount);
    }
}
