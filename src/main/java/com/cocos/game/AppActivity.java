/*
 * Connects a Cocos game's script layer to Android and to the TapTap and TopOn SDKs through one
 * activity. onCreate stores the activity in the static app field and shows a full-screen launch
 * image. Most static methods are called from script and reach the platform through that field, so
 * they must not run before onCreate. Script calls startSdk to set up the SDKs, then calls login
 * and reward-ad methods. Results go back to script only as calls on window.sdk_ctr, passed through
 * CocosJavascriptJavaBridge.evalString on the game thread. Activity lifecycle callbacks are
 * forwarded to SDKWrapper.
 */
package com.cocos.game;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.DeviceInfoCallback;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.jshka.blhy.R;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.TapTapComplianceCallback;
import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.moment.TapTapMoment;
import com.taptap.sdk.review.TapTapReview;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends CocosActivity { 

    /**
     * TopOn credentials, read only by ATSDK.init in initSdk.
     */
    private static final String TOPON_APP_ID = "YOUR_TOPON_APP_ID";
    private static final String TOPON_APP_KEY = "YOUR_TOPON_APP_KEY";

    /**
     * Passed to TapTapSdkOptions. The client id is also the first field of the user string that
     * onAntiAddictionByDanchunLogin sends to script.
     */
    private static final String TAP_CLIENT_ID  = "YOUR_TAPTAP_CLIENT_ID";
    private static final String clientToken   = "YOUR_TAPTAP_CLIENT_TOKEN";
    /**
     * Constant true, so getSdkType always returns "1".
     */
    private static final boolean BdanchunLogin   = true;

    public static final String TAG = "GameApp";

    private static int cfVideo = 0;
    /**
     * Built when the activity is constructed. initSdk and initAnalyticsOptions change it before
     * TapTapSdk.init reads it.
     */
    TapTapSdkOptions tapSdkOptions = new TapTapSdkOptions(
            TAP_CLIENT_ID,
            clientToken,
            0
    );
   /**
    * Passed to setEnableLog in initSdk, so TapTap SDK logging stays off.
    */
   boolean enableLog = false;
    TapTapComplianceOptions tapComplianceOptions = new TapTapComplianceOptions(true,true);
    /**
     * Result of the current reward show, one of "0", "1" or "fail". Shared by the listener
     * callbacks in playRewardAd.
     */
    String rewardResult = "0";
    /**
     * Static so that script-called methods can reach it. setLaunchBgVisible(false) sets it to null
     * once the view is removed.
     */
    private static ImageView launchBg;

    /**
     * Filled by initVersionCode in onCreate. It stays "" before that or if the package lookup
     * fails.
     */
    private static String versionName = "";

    /**
     * The only placement that initSdk auto-loads and that playRewardAd shows.
     */
    private static String placementId = "YOUR_PLACEMENT_ID"; //Your PlacementID
    private static String scenario = "";

   /**
    * Set in onCreate. Every static method that touches Android services or SDKs goes through it.
    */
   public static  AppActivity app;


    /**
     * Returns the version name string, not the numeric version code.
     */
    public static String getVersionCode(){
         return versionName;
    }

    /**
     * Tells script that SDK start-up has finished by calling startSdkCallFunc('1'). initSdk calls
     * it as its last step.
     */
    public static void initRun(){
        System.out.println("++++++++++initRun++++++++++++++");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                    // Script calls must run on the game thread
                    CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.startSdkCallFunc('%s');","1"));
            }
        });
    }


    /**
     * Milliseconds since boot, counting deep sleep, returned as a float.
     */
    public static float getGameSysTime(){
        return SystemClock.elapsedRealtime();
    }

    /**
     * Reads CHANNEL_NAME from the application's manifest meta-data. Returns "" if the package
     * lookup throws, and null if the key is absent.
     */
    public static String getChannelName(){

        String channelValue = "";
        try {
            ApplicationInfo appInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            channelValue =appInfo.metaData.getString("CHANNEL_NAME");

        }catch (PackageManager.NameNotFoundException e) {

        }
        return channelValue;
    }

    /**
     * Returns "wifi" or "mobile" for a connected active network. Returns "" when there is no
     * connected network or the type is something else, such as ethernet.
     */
    public static String getNetworkStatus(){
        String networkName = "";
            ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                int networkType = activeNetworkInfo.getType();
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    networkName = "wifi";
                } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    networkName = "mobile";
                }
            }
             System.out.println("networkName:"+ networkName);
        return networkName;
    }

    /**
     * Returns "1" in every case. The account lookup only feeds the log line.
     */
    public static String getIsSdkLogin(){
        TapTapAccount currentTapAccount = TapTapLogin.getCurrentTapAccount();
        String openId = currentTapAccount == null ? null : currentTapAccount.getOpenId();
        System.out.println("++++++++++getIsSdkLogin++++++++++++++"+openId+"---"+openId);
        return "1";
    }

    /**
     * Objects.equals tolerates a null channel, so a missing CHANNEL_NAME gives "0". Only the exact
     * value "gm" gives "1".
     */
    public static String getIsGM(){
        if(Objects.equals(getChannelName(), "gm")){
         return "1";
        }else{
            return "0";
        }
    }

    public static String getSdkType(){
        if(BdanchunLogin){
            return "1";
        }else{
            return "0";
        }
    }

    /**
     * Opens the TapTap community page.
     */
    public static void goTapCommunity(){
        System.out.println("++++++++++goTapCommunity++++++++++++++");
        TapTapMoment.open();
    }
    /**
     * Opens the TapTap review page.
     */
    public static void goTapOpenReview(){
        TapTapReview.openReview();
    }

    /**
     * Forwards to the instance method, which needs an activity context to start the intent.
     */
    public static void openURL(String url){
        app.openAppURL(url);
    }

    public static void playRewardAd(){
        // getIsGM returns the literal "0", the same interned instance, so == matches for every
        // channel except "gm". In that case script gets reward '1' at once and no ad is shown.
        // Only the "gm" channel reaches the ad path below.
        if ( getIsGM()=="0"  ){
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.onRewardCallFunc('%s');","1"));
                }
            });
            return;
        }
        System.out.println("playRewardAd");

        // Runs before the readiness check, so it is called on the notAdReady path too.
        ATRewardVideoAd.entryAdScenario(placementId, scenario);

        // rewardResult is reset before every show. The callbacks below move it to "1" (rewarded) or
        // "fail". onRewardedVideoAdClosed then reports whatever value it holds, so a close without
        // a reward reports "0".
        if (ATRewardVideoAutoAd.isAdReady(placementId)){
            cfVideo=0;
            app.rewardResult="0";
            ATRewardVideoAutoAd.show(app, placementId, scenario,new ATRewardVideoAutoEventListener() {
                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    Log.d(TAG, "ATRewardVideoAutoAd.show onRewardedVideoAdPlayStart");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    Log.d(TAG, "ATRewardVideoAutoAd.show onRewardedVideoAdPlayEnd");

                        // Raises only "0" to "1", so a "1" from onReward stays and an earlier
                        // "fail" is kept. Example: reset to "0", play ends with no onReward,
                        // result becomes "1", and the close then reports '1'.
                        if (app.rewardResult=="0") app.rewardResult="1";
                        TapEventPutVideo();

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    Log.d(TAG, "ATRewardVideoAutoAd.show onRewardedVideoAdPlayFailed");

                    // Failure is reported at once. If onRewardedVideoAdClosed also fires, script
                    // receives "fail" a second time, because the close reports the held value.
                    app.rewardResult="fail";
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.onRewardCallFunc('%s');",app.rewardResult));
                        }
                    });
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    Log.d(TAG, "ATRewardVideoAutoAd.show onRewardedVideoAdClosed");

                    // Reports whatever value the callbacks left. Example: reset "0", onReward sets
                    // "1", close sends onRewardCallFunc('1'). The lambda reads app.rewardResult
                    // when it runs on the game thread, not when it is posted.
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.onRewardCallFunc('%s');",app.rewardResult));
                        }
                    });
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    Log.d(TAG, "ATRewardVideoAutoAd.show onRewardedVideoAdPlayClicked");
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    Log.d(TAG, "ATRewardVideoAutoAd.show onReward");
                    // Overrides any earlier value, including "fail".
                    app.rewardResult="1";
                    TapEventPutVideo();
                }

                @Override
                public void onAgainReward(ATAdInfo entity) {
                    Log.d(TAG, "ATRewardVideoAutoAd.show onAgainReward");
                    // A repeat reward gives the same "1", so script still sees a single result at
                    // close.
                    app.rewardResult="1";
                    TapEventPutVideo();
                }
            });
        } else{
            // No show happens, and script gets "notAdReady" instead of "0", "1" or "fail".
            Log.d(TAG, "ATRewardVideoAutoAd.show notAdReady");


                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.onRewardCallFunc('%s');","notAdReady"));
                    }
                });

        }
    }


    public static void TapEventPutVideo(){

    }
    /**
     * Must run before TapTapSdk.init, which reads these options. initSdk calls it just before
     * init.
     */
    public void initAnalyticsOptions(){

        tapSdkOptions.setDisableReflectionOAID(true);
        tapSdkOptions.setDisableAutoLogDeviceLogin(false);

    }
     private void initTapSdkMent(){
         System.out.println("++++++++++initTapSdkMent++++++++++++++");
    }
    /**
     * Every exception from startActivity is swallowed, for example when no app handles the URL's
     * scheme, so a failed open is silent to script.
     */
    public void openAppURL(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }
    /**
     * getApplicationInfo throws NameNotFoundException for a missing package, which maps to false.
     */
    public static boolean isQQInstalled(Context context) {
        try {
            if (context.getPackageManager().getApplicationInfo("com.tencent.mobileqq", 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
    /**
     * Returns false without starting anything when the client is absent. Otherwise it returns true
     * whatever joinQQGroup returns.
     */
    public  static boolean openQqQun(boolean bol){
        if(!isQQInstalled(app)){
            return false;
        }
        app.joinQQGroup("YOUR_QQ_GROUP_KEY");
        return true;
    }

    /**
     * The show branch runs on the calling thread. onCreate calls it on the UI thread.
     */
    public static void setLaunchBgVisible(boolean isVisible){
        System.out.println("++++++++++setLaunchBgVisible++++++++++++++"+isVisible);
        if (isVisible){
            launchBg.setVisibility(View.VISIBLE);
        }else{
            // The view is hidden first, then removed from its parent and the field cleared, all on
            // the UI thread.
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    launchBg.setVisibility(View.INVISIBLE);
                    // The removal is posted from a separate thread, so it runs as a later
                    // UI-thread message rather than inside the current one.
                    new Thread() {
                        @Override
                        public void run() {
                            app.runOnUiThread(new Runnable() {
                                public void run() {
                                    ((ViewGroup) launchBg.getParent()).removeView(launchBg);
                                    launchBg = null;
                                }
                            });
                        }
                    }.start();
                }
            });
        }
    }

    /**
     * Entry point from script. It starts the whole SDK set-up in initSdk.
     */
    public static void startSdk(){
        System.out.println("startSdk ---------------------------------------------11111111222222222222222222---------------------------------");
   app.initSdk();
  }

    private void initSdk() {
        Log.d(TAG,"initSdkinitSdk: ");
        // The option setters must finish before TapTapSdk.init, which takes the options object.
        tapSdkOptions.setEnableLog(enableLog);
        initAnalyticsOptions();

            TapTapSdk.init(app, tapSdkOptions,tapComplianceOptions);
            // The compliance result code i reaches script as a string through loginTapSdkCallFunc.
            // The same callback that login cancel and failure use with 9999.
            TapTapCompliance.registerComplianceCallback(new TapTapComplianceCallback() {
                @Override
                public void onComplianceResult(int i, @NonNull Map<String, ?> map) {
                    System.out.println("onComplianceResult ");
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("onComplianceResult "+i+"____500");
                            CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.loginTapSdkCallFunc('%s');",String.valueOf(i)));
                        }
                    });

                }
            });
        ATSDK.setNetworkLogDebug(false);
        Log.i(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName());
        // Only logs the device info the SDK reports for test-mode setup.
        ATSDK.testModeDeviceInfo(this, new DeviceInfoCallback() {
            @Override
            public void deviceInfo(String s) {
                Log.i(TAG, "deviceInfo2: " + s);
            }
        });
        // TopOn is initialised before auto-loading starts for the placement below.
        ATSDK.init(this, TOPON_APP_ID, TOPON_APP_KEY);

        ATRewardVideoAutoAd.init(this, new String[]{placementId}, new ATRewardVideoAutoLoadListener() {
            @Override
            public void onRewardVideoAutoLoaded(String placementId) {
                Log.d(TAG, "ATRewardVideoAutoAd.init onRewardVideoAutoLoaded:");
            }

            @Override
            public void onRewardVideoAutoLoadFail(String placementId, AdError errorCode) {

                Log.d(TAG, "ATRewardVideoAutoAd.init onRewardVideoAutoLoadFail:"+placementId);


                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        // Load failure uses the same onRewardCallFunc as a show result. Script can
                        // therefore get "fail" without having called playRewardAd.
                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.onRewardCallFunc('%s');", "fail"));

                    }
                });
            }
        });

        // Runs right after the SDK calls are issued. It does not wait for any load or compliance
        // callback.
        initRun();
    }

    public static void loginTapSdk() throws JSONException {
        System.out.println("loginTapSdk");
        app.tapSdkLogin();
    }
    /**
     * On failure the stack trace is printed and versionName keeps its previous value.
     */
    public void initVersionCode(){
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName =  pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets up the launch image and the static app field that the script-called methods depend on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the activity to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initVersionCode();

        // SDKWrapper is initialised before the lifecycle forwarding below starts calling it.
        SDKWrapper.shared().init(this);
        // Launch image shown until the game hides it
        launchBg  = new ImageView(this);
        launchBg.setImageResource(R.mipmap.a);
        launchBg.setScaleType(ImageView.ScaleType.FIT_XY);
        launchBg.setRotation(0);
        FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        addContentView(launchBg,par);
        // Assigned before getChannelName, which reaches the package manager through app.
        app = this ;
         setLaunchBgVisible(true);
            System.out.println("app channel name is "+getChannelName());

        // From API 28, processes of one app may not share a WebView data directory. Each non-main
        // process gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Returns false when the intent cannot be started, for example when nothing handles the
     * mqqopensdkapi scheme.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + "YOUR_QQ_GROUP_URL_KEY"));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // QQ client may not be installed
            return false;
        }
    }

    /**
     * An account that is already signed in skips the login screen and goes straight to
     * onAntiAddictionByDanchunLogin. Cancel and failure both report 9999 to loginTapSdkCallFunc.
     */
    private void tapSdkLogin() throws JSONException {
        String[] permissions = { "basic_info" };
        if(TapTapLogin.getCurrentTapAccount() != null){
            app.onAntiAddictionByDanchunLogin();
            return;
        }
        TapTapLogin.loginWithScopes(app,permissions, new TapTapCallback<TapTapAccount>() {
            @Override
            public void onSuccess(TapTapAccount result) {
                System.out.println("------sdk_clr - loginTapSdk------- \u767b\u5f55\u6210\u529f++++++++++++++");
                app.onAntiAddictionByDanchunLogin();
            }

            @Override
            public void onCancel() {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.loginTapSdkCallFunc('%s');",String.valueOf(9999)));
                    }
                });

            }

            @Override
            public void onFail(@NonNull TapTapException exception) {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("++++++++++\u767b\u5f55\u5931\u8d25++++++++++++++");
                        CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.loginTapSdkCallFunc('%s');",String.valueOf(9999)));
                    }
                });
            }
        });
    }

    /**
     * Sends the signed-in account to script and starts the compliance check. It does nothing for
     * script when no account is present.
     */
    private void onAntiAddictionByDanchunLogin()  {
        TapTapAccount account = TapTapLogin.getCurrentTapAccount();
        if(account != null){
            System.out.println("++++++++++onAntiAddictionByDanchunLogin++++++++++++++"+account.getOpenId()+"---"+account.getUnionId());

            // Starts the compliance check with the account's union id
            TapTapCompliance.startup(app,account.getUnionId());

            // Six fields joined with '*': client id, union id, avatar, access token, name, open
            // id. For example: cid*u1*pic*tok*nm*o1.
            String dataUser = TAP_CLIENT_ID+"*"+account.getUnionId()+"*"+account.getAvatar()+"*"+account.getAccessToken()+"*"+account.getName()+"*"+account.getOpenId();
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    // JSONObject.quote wraps the string in quotes and escapes quotes and
                    // backslashes. It therefore reaches setNUserInfo as one JavaScript string
                    // argument.
                    CocosJavascriptJavaBridge.evalString(String.format(Locale.getDefault(), "window.sdk_ctr.setNUserInfo(%s);",JSONObject.quote(dataUser)));
                }
            });
        }
        // Runs whether or not an account was found.
        app.initTapSdkMent();
    }


    @Override
    public void onBackPressed() {
        // SDKWrapper is called before super here and in the configuration, save, start, restore
        // and low-memory handlers. It is called after super in the rest.
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the task's root instance forwards onDestroy, so a non-root instance being destroyed
        // does not tear down SDKWrapper.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }

}
