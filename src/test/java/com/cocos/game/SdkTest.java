/*
 * Robolectric tests of sign-in and the reward ad once startSdk has run. Setup starts the SDK,
 * drains the main looper, signs out and wipes the captured output, so each test begins with no
 * account and no queued work. Sign-in runs through AppActivity.loginTapSdk, judged by the lines
 * sent to the script, or straight through LoginManager with an Outcome recording each callback,
 * with handleLoginResponse feeding the manager page answers. The SDK stubs answer on the main
 * looper, so idle() and runOneTask() decide how far each sign-in gets.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;

import com.taptap.sdk.compliance.api.ComplianceService;
import com.taptap.sdk.initializer.api.model.RegionType;
import com.taptap.sdk.kit.internal.TapLogger;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapFirstPartyLoginOptions;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.login.internal.LoginManager;
import com.taptap.sdk.login.internal.bean.LoginRequest;
import com.taptap.sdk.login.internal.bean.LoginResponse;
import com.taptap.sdk.servicemanager.ServiceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs after the script's startSdk: sign-in, the reward ad, and the rules of the app's LoginManager. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private static final String[] SCOPES = {"basic_info"};
    /**
     * The manager is one object for the whole JVM, so the logout in setup is what keeps one test's
     * account out of the next.
     */
    private final LoginManager loginManager = LoginManager.INSTANCE;
    @Rule
    public final ScriptOutput script = new ScriptOutput();
    private AppActivity activity;

    /** What a callback heard: "success:openId", "cancel" or "fail:message". */
    private static class Outcome implements TapTapCallback<TapTapAccount> {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onSuccess(TapTapAccount account) {
            heard.add("success:" + account.getOpenId());
        }

        @Override
        public void onCancel() {
            heard.add("cancel");
        }

        @Override
        public void onFail(TapTapException exception) {
            heard.add("fail:" + exception.getMessage());
        }
    }

    @Before
    public void startSdk() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.startSdk();
        // The queued start-up work runs before logout and clear, so neither a leftover account nor
        // setup's own startSdkCallFunc line reaches the test; startSdkAnswersTheScript sees
        // exactly one line only because of this clear.
        idle();
        loginManager.logout();
        script.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginRequest request(String state) {
        return new LoginRequest(state, "client", SCOPES, "4.5.7", "biz_source=GAME", "{}", RegionType.CN,
                false, null, null, false, null);
    }

    /**
     * Starts a sign-in with default first-party options and returns at once; answers that need the
     * page come only when the main looper runs, while refusals such as empty scopes arrive before
     * the return.
     */
    private Outcome pendingLogin(String... scopes) {
        Outcome outcome = new Outcome();
        loginManager.loginWithScope(activity, scopes, new TapFirstPartyLoginOptions.Builder().build(), outcome);
        return outcome;
    }

    @Test
    public void startSdkAnswersTheScript() {
        AppActivity.startSdk();
        assertEquals(Arrays.asList("window.sdk_ctr.startSdkCallFunc('1');"), script.lines());
        assertTrue(activity.tapSdkOptions.getDisableReflectionOAID());
    }

    @Test
    public void loginSendsTheAccountThenTheAgeCheck() throws Exception {
        assertEquals("1", AppActivity.getIsSdkLogin());
        // One sign-in gives two lines in order: the account as one string joined by '*'
        // (YOUR_TAPTAP_CLIENT_ID, unionId, avatar, token, name, openId), made a script string by
        // JSONObject.quote, and then the age check's 500.
        AppActivity.loginTapSdk();
        List<String> lines = script.lines();
        TapTapAccount account = TapTapLogin.getCurrentTapAccount();
        String user = String.join("*", "YOUR_TAPTAP_CLIENT_ID", account.getUnionId(), account.getAvatar(),
                account.getAccessToken(), account.getName(), account.getOpenId());
        assertEquals(Arrays.asList("window.sdk_ctr.setNUserInfo(" + JSONObject.quote(user) + ");",
                "window.sdk_ctr.loginTapSdkCallFunc('500');"), lines);
        assertEquals("1", AppActivity.getIsSdkLogin());
    }

    @Test
    public void signedInAccountSkipsTheSignInPage() throws Exception {
        AppActivity.loginTapSdk();
        idle();
        TapTapAccount account = TapTapLogin.getCurrentTapAccount();
        script.clear();
        // A second call with an account already stored keeps the same account object, yet it still
        // sends the account line and the 500 answer.
        AppActivity.loginTapSdk();
        List<String> lines = script.lines();
        assertSame(account, TapTapLogin.getCurrentTapAccount());
        assertTrue(lines.get(0).contains(account.getOpenId()));
        assertEquals("window.sdk_ctr.loginTapSdkCallFunc('500');", lines.get(1));
    }

    @Test
    public void cancelledOrFailedSignInAnswers9999() throws Exception {
        AppActivity.loginTapSdk();
        // Two ways of ending a waiting sign-in give the same 9999 line: the manager being told its
        // page was destroyed counts as a cancel, and a response whose state other does not match
        // the request's sent counts as a failure.
        loginManager.onActivityDestroy(null);
        AppActivity.loginTapSdk();
        loginManager.handleLoginResponse(activity, request("sent"), new LoginResponse("other", false, null, null, "code", null));
        assertEquals(Arrays.asList("window.sdk_ctr.loginTapSdkCallFunc('9999');",
                "window.sdk_ctr.loginTapSdkCallFunc('9999');"), script.lines());
    }

    @Test
    public void rewardAdPlaysAgainAndAgain() {
        // The first play takes the placement's only ready ad; the stub auto-loader posts the next
        // load on the main looper, so without the idle the second play would find none ready.
        AppActivity.playRewardAd();
        idle(); // the auto-loader loads the next ad
        AppActivity.playRewardAd();
        assertEquals(Arrays.asList("window.sdk_ctr.onRewardCallFunc('1');", "window.sdk_ctr.onRewardCallFunc('1');"),
                script.lines());
    }

    @Test
    public void emptyScopesFailAtOnceAndLeaveTheNextSignInFree() {
        // Empty scopes fail before the call returns, with no idle, and the next sign-in is not
        // refused as in progress, so the failed start leaves nothing pending.
        assertEquals(Arrays.asList("fail:Scope cannot be empty"), pendingLogin().heard);
        Outcome next = pendingLogin(SCOPES);
        idle();
        assertEquals(Arrays.asList("success:" + TapTapLogin.getCurrentTapAccount().getOpenId()), next.heard);
    }

    @Test
    public void secondSignInWhileOneWaitsIsRefused() {
        Outcome first = pendingLogin(SCOPES);
        Outcome second = pendingLogin(SCOPES);
        assertEquals(Arrays.asList("fail:Another login request is in progress"), second.heard);
        idle();
        assertEquals(Arrays.asList("success:" + TapTapLogin.getCurrentTapAccount().getOpenId()), first.heard);
    }

    @Test
    public void ageRangeScopeIsAddedOnce() throws Exception {
        // The scope comes from the age-check service that TapTapSdk.init registers; one round
        // signs in without it and one with it already present, and both requests carry it exactly
        // once, after basic_info.
        String ageRange = ServiceManager.INSTANCE.getService(ComplianceService.class).getAgeRangeScope();
        // The tracker logs only while the SDK logger is on; the ShadowLog.clear below keeps each
        // round's auth code entry apart from the last one's.
        TapLogger.INSTANCE.setEnabled(true);
        for (String[] scopes : new String[][] {SCOPES, {"basic_info", ageRange}}) {
            ShadowLog.clear();
            pendingLogin(scopes);
            idle();
            // The sign-in request's track info, as the tracker logs it with the code.
            String trackInfo = ShadowLog.getLogsForTag("LoginTracker").stream()
                    .filter(item -> item.msg.startsWith("auth code ")).findFirst().get().msg.substring("auth code ".length());
            assertEquals("basic_info," + ageRange, new JSONObject(trackInfo).getString("scopes"));
        }
    }

    @Test
    public void pageAnswersDecideTheSignIn() {
        // The looper never runs here, so only these direct answers reach the callbacks, and since
        // no new sign-in is refused, each answer ended its request. A state mismatch, a missing
        // code or only a token fails with Fail to login; true in the second argument or
        // access_denied cancels; server_error fails with that text.
        Outcome mismatch = pendingLogin(SCOPES);
        loginManager.handleLoginResponse(activity, request("sent"), new LoginResponse("other", false, null, null, "code", null));
        Outcome cancel = pendingLogin(SCOPES);
        loginManager.handleLoginResponse(activity, request("s"), new LoginResponse("s", true, null, null, null, null));
        Outcome denied = pendingLogin(SCOPES);
        loginManager.handleLoginResponse(activity, request("s"), new LoginResponse("s", false, "access_denied", null, null, null));
        Outcome error = pendingLogin(SCOPES);
        loginManager.handleLoginResponse(activity, request("s"), new LoginResponse("s", false, "server_error", null, null, null));
        Outcome empty = pendingLogin(SCOPES);
        loginManager.handleLoginResponse(activity, request("s"), new LoginResponse("s", false, null, null, null, null));
        Outcome token = pendingLogin(SCOPES);
        loginManager.handleLoginResponse(activity, request("s"), new LoginResponse("s", false, null, null, null, "token"));
        assertEquals(Arrays.asList("fail:Fail to login"), mismatch.heard);
        assertEquals(Arrays.asList("cancel"), cancel.heard);
        assertEquals(Arrays.asList("cancel"), denied.heard);
        assertEquals(Arrays.asList("fail:server_error"), error.heard);
        assertEquals(Arrays.asList("fail:Fail to login"), empty.heard);
        assertEquals(Arrays.asList("fail:Fail to login"), token.heard);
    }

    @Test
    public void codeStoresTheAccountAndToastsItsName() {
        // The response carries code-1 and a URL whose name parameter is Ann, and the toast built
        // from login_account_logged_tip shows that name.
        Outcome outcome = pendingLogin(SCOPES);
        loginManager.handleLoginResponse(activity, request("s"),
                new LoginResponse("s", false, null, "https://accounts.taptap.cn/done?name=Ann", "code-1", null));
        // First the page's own answer, queued by loginWithScope, starts an exchange of its own; then the
        // exchange of code-1 answers. The page's exchange is left unrun.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        TapTapAccount account = TapTapLogin.getCurrentTapAccount();
        assertEquals(Arrays.asList("success:" + account.getOpenId()), outcome.heard);
        assertEquals(activity.getString(com.jshka.blhy.R.string.login_account_logged_tip, "Ann"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingThePageDuringTheCodeExchangeIsNoCancel() {
        Outcome outcome = pendingLogin(SCOPES);
        shadowOf(Looper.getMainLooper()).runOneTask(); // the page answers with a code
        // Destroying the page after it has answered is no cancel: the code exchange already
        // started finishes on idle, and the callback hears success.
        loginManager.onActivityDestroy(null);
        idle();
        assertEquals(Arrays.asList("success:" + TapTapLogin.getCurrentTapAccount().getOpenId()), outcome.heard);
    }

    @Test
    public void logoutForgetsTheAccountAndTheSignInCookies() {
        pendingLogin(SCOPES);
        idle();
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://accounts.taptap.cn/authorize", "session=abc");
        // Logout clears both the stored account and the sign-in cookie; the check also accepts
        // null, which CookieManager gives when no cookie is left for the URL.
        loginManager.logout();
        assertNull(TapTapLogin.getCurrentTapAccount());
        String left = cookies.getCookie("https://accounts.taptap.cn/authorize");
        assertTrue(left == null || !left.contains("session=abc"));
    }
}
