/*
 * Runs the SDK's login and auth flows. init stores the client id and region and builds the network
 * client. loginWithScope or authWithScope then stores one pending callback, builds a LoginRequest
 * with a random state and starts the login activity, whose result returns through
 * handleLoginResponse. That method checks the state against the response id and exchanges an
 * authorization code for an account through NetworkClient. Success, failure and cancel each report
 * to the stored callback and clear it, and a new request of the same kind is refused until the
 * previous one has cleared its callback.
 */
package com.taptap.sdk.login.internal

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import com.taptap.sdk.compliance.api.ComplianceService
import com.taptap.sdk.initializer.api.check.TapSdkChecker
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.extensions.generateSessionId
import com.taptap.sdk.login.AccessToken
import com.taptap.sdk.login.R
import com.taptap.sdk.login.TapFirstPartyLoginOptions
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.login.TapTapAccountInternal
import com.taptap.sdk.login.toTapAccount
import com.taptap.sdk.login.internal.bean.LoginRequest
import com.taptap.sdk.login.internal.bean.LoginResponse
import com.taptap.sdk.login.internal.handlers.web.WebLoginFragment
import com.taptap.sdk.login.internal.net.LoginCallback
import com.taptap.sdk.login.internal.net.NetworkClient
import com.taptap.sdk.login.internal.ui.LoginToastHelper
import com.taptap.sdk.servicemanager.ServiceManager
import org.json.JSONObject
import java.util.UUID

object LoginManager {

    /**
     * Looked up lazily and may be null; when it is null, startLoginProcess adds no age range
     * scope.
     */
    private val complianceService: ComplianceService? by lazy {
        ServiceManager.getService(ComplianceService::class.java)
    }

    /**
     * A non-null value means an auth request is pending; authWithScope refuses another until
     * notifyCancel, notifyFail or a successful code exchange sets it back to null.
     */
    private var authCallback: TapTapCallback<AccessToken>? = null

    /**
     * Volatile so an id written on one thread is seen on another; an empty value means no session
     * has been created yet.
     */
    @Volatile
    private var currentSessionId: String = ""

    /**
     * In the shown code it is read only by getLoginType, so the default gives "embedded_web".
     */
    internal var currentLoginEntrance: LoginEntrance = LoginEntrance.WEB

    private var isInitialized = false

    /**
     * Reading this before init throws UninitializedPropertyAccessException, which is why the
     * public entry points call assertInitialized first.
     */
    lateinit var clientId: String
        private set
    lateinit var networkClient: NetworkClient
        private set

    var regionType: RegionType = RegionType.CN
        private set

    /**
     * Pending login callback; a non-null value blocks a second loginWithScope, and every notify
     * path sets it back to null.
     */
    private var loginCallback: TapTapCallback<TapTapAccount>? = null

    /**
     * True only while handleLoginWithCode waits on the network, so that closing the login activity
     * during the exchange does not report a cancel.
     */
    private var isHandlingResponse = false

    private fun assertInitialized() {
        if (!isInitialized) {
            throw TapTapException("TapLogin has not been initialized!")
        }
    }

    @Suppress("LongParameterList")
    fun init(
        clientId: String,
        regionType: RegionType,
    ) {
        // A second call keeps the first clientId and region, even if the new arguments differ.
        if (isInitialized) {
            TapLogger.logd("TapLogin", "LoginManager is already initialized, do not init again")
            return
        }
        // isInitialized is set last, so if any earlier step throws, the manager stays
        // uninitialized and init can run again; refreshToken needs networkClient to be assigned
        // first.
        AccountManager.init()
        this.clientId = clientId
        this.regionType = regionType
        networkClient = NetworkClient()
        networkClient.refreshToken()
        isInitialized = true
    }

    /**
     * Clears the cached account and the cookies of the authorize page, so the embedded web login
     * does not reuse the old session, then notifies listeners.
     */
    fun logout() {
        assertInitialized()
        AccountManager.clearCache()
        clearLoginDomainCookies()
        TapLoginInternal.notifyLoginStatusChange(200004)
        clearLoginDomainCookies()
    }

    /**
     * 清除登录域名 Cookie
     */
    private fun clearLoginDomainCookies() {
        // The cookie domain follows the same region and environment choice as getWebUrl.
        val webUrl = getWebUrl()
        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(webUrl)
        if (cookies != null) {
            // For "a=1; b=2", the pieces "a=1" and " b=2" give the trimmed names "a" and "b", and
            // each is written back as "name=;Max-Age=0", which expires it.
            val cookieArray = cookies.split(";")
            for (cookie in cookieArray) {
                val cookieSet = cookie.split("=")
                for (set in cookieSet) {
                    // 删除 Cookie
                    cookieManager.setCookie(webUrl, "${cookieSet[0].trim()}=;Max-Age=0")
                }
            }
        }
    }

    private fun getWebUrl(): String {
        // Picks one of four URLs: region CN or any other region, each with or without
        // TapTapKit.isRND().
        return if (regionType == RegionType.CN) {
            if (TapTapKit.isRND()) {
                "https://accounts.rnd-cn.example/authorize"
            } else {
                "https://accounts.taptap.cn/authorize"
            }
        } else {
            if (TapTapKit.isRND()) {
                "https://accounts.rnd-global.example/authorize"
            } else {
                "https://www.taptapauth.com/authorize"
            }
        }
    }

    private fun generateInfo(
        activity: Activity,
        preApproved: Boolean,
        scopes: List<String>,
    ): String {
        // Returns the same string for any arguments.
        return "biz_source=GAME"
    }

    // 获取或创建当前会话ID
    internal fun getSessionId(): String {
        // Created lazily here, but loginWithScope and authWithScope replace it with a fresh id, so
        // the tracker events of one request share an id.
        if (currentSessionId.isEmpty()) {
            currentSessionId = generateSessionId()
        }
        return currentSessionId
    }

    internal fun getLoginType(): String {
        return when (currentLoginEntrance) {
            LoginEntrance.CLOUD -> "cloud"
            LoginEntrance.CLIENT -> "mobile_client"
            LoginEntrance.WEB -> "embedded_web"
        }
    }

    /**
     * For scopes ["a", "b"], the JSON holds "scopes":"a,b" along with the session id, the client
     * id and the login type from getLoginType.
     */
    private fun generateTrackInfo(scopes: List<String>): String {
        val infoObj = JSONObject()
        infoObj.put("scopes", scopes.joinToString(","))
        infoObj.put("session_id", getSessionId())
        infoObj.put("session_type", "tapsdk")
        infoObj.put("tapsdk_client_id", clientId)
        infoObj.put("tapsdk_login_type", getLoginType())
        return infoObj.toString()
    }

    fun getCurrentTapAccount(): TapTapAccount? {
        assertInitialized()
        return AccountManager.account
    }

    fun loginWithScope(
        activity: Activity,
        scopes: Array<String>,
        options: TapFirstPartyLoginOptions,
        callback: TapTapCallback<TapTapAccount>,
    ) {
        // When the SDK check fails, the method returns without calling any callback method.
        if (!TapSdkChecker.checkInitialize()) {
            return
        }
        assertInitialized()
        // The first login keeps running, and the second caller gets onFail at once.
        if (loginCallback != null) {
            callback.onFail(TapTapException("Another login request is in progress"))
            return
        }
        // A fresh session id is set before tracking, so the start event and any fail event below
        // share it.
        currentSessionId = generateSessionId()
        // Track function start
        LoginTracker.trackFuncStart("loginWithScopes", getSessionId())
        if (scopes.isEmpty()) {
            LoginTracker.trackFail("loginWithScopes", getSessionId(), mapOf("login_type" to getLoginType()), -1, "Scope is empty")
            callback.onFail(TapTapException("Scope cannot be empty"))
            return
        }
        // The callback is stored only after validation, so an empty scope list does not block
        // later logins.
        loginCallback = callback
        startLoginProcess(activity, scopes, options, isAuth = false)
    }

    internal fun authWithScope(
        activity: Activity,
        scopes: Array<String>,
        callback: TapTapCallback<AccessToken>,
    ) {
        assertInitialized()
        // Unlike login, auth makes no SDK check, sends no tracker events and adds no compliance
        // scope.
        if (authCallback != null) {
            callback.onFail(TapTapException("Another auth request is in progress"))
            return
        }
        authCallback = callback
        currentSessionId = generateSessionId()
        startLoginProcess(activity, scopes, TapFirstPartyLoginOptions.Builder().build(), isAuth = true)
    }

    private fun startLoginProcess(
        activity: Activity,
        scopes: Array<String>,
        options: TapFirstPartyLoginOptions,
        isAuth: Boolean,
    ) {
        // Works on a copy, so the caller's array is left unchanged; with scopes ["a"] and age
        // range scope "x", login requests ["a", "x"], and a scope already present is not added
        // twice.
        val finalScopes = scopes.toMutableList()
        if (!isAuth) {
            complianceService?.ageRangeScope?.let { ageRangeScope ->
                if (!finalScopes.contains(ageRangeScope)) {
                    finalScopes.add(ageRangeScope)
                }
            }
        }
        // A random state is sent with the request and checked against the response id in
        // handleLoginResponse.
        val request = LoginRequest(
            state = UUID.randomUUID().toString(),
            clientId = clientId,
            scopes = finalScopes.toTypedArray(),
            version = "4.5.7",
            tapType = generateInfo(activity, options.isPreApproved, finalScopes),
            trackInfo = generateTrackInfo(finalScopes),
            regionType = regionType,
            isPreApproved = options.isPreApproved,
            phoneVerifyToken = options.phoneVerifyToken,
            preferLoginType = options.preferLoginType,
            isAuth = isAuth
        )
        // The activity later reports back through handleLoginResponse, or through
        // onActivityDestroy if it closes first.
        LoginActivityImpl.startLoginActivity(activity, request)
    }

    /**
     * If no code exchange is pending, closing the activity counts as a cancel; after a finished
     * request the callbacks are already null, so the login branch sends nothing.
     */
    fun onActivityDestroy(activityResultParams: LoginRequest?) {
        if (!isHandlingResponse) {
            notifyCancel(activityResultParams)
        }
    }

    /**
     * Forwards back presses to the WebLoginFragment tagged "login_fragment", so the web page
     * handles them.
     */
    fun onBackPressed(activity: Activity?) {
        activity?.let { act ->
            val fragmentManager = act.fragmentManager
            if (fragmentManager != null) {
                val loginFragment = fragmentManager.findFragmentByTag("login_fragment")
                if (loginFragment != null && loginFragment is WebLoginFragment) {
                    loginFragment.onBackPressed()
                }
            }
        }
    }

    /**
     * A null request is treated as a login, not an auth.
     */
    fun notifyCancel(request: LoginRequest?) {
        isHandlingResponse = false
        if (request?.isAuth == true) {
            authCallback?.onCancel()
            authCallback = null
        } else {
            loginCallback?.let {
                // Only a pending login is cancelled, so a page closed after a failure or a success
                // sends no cancel status after it.
                TapLoginInternal.notifyLoginStatusChange(200003)
                LoginTracker.trackCancel("loginWithScopes", getSessionId(), mapOf("login_type" to getLoginType()))
                it.onCancel()
            }
            loginCallback = null
        }
    }

    fun notifyFail(
        request: LoginRequest?,
        exception: TapTapException,
    ) {
        isHandlingResponse = false
        if (request?.isAuth == true) {
            authCallback?.onFail(exception)
            authCallback = null
        } else {
            // Unlike the cancel path, the status change is sent even when no login callback is
            // pending.
            TapLoginInternal.notifyLoginStatusChange(200002)
            loginCallback?.let {
                LoginTracker.trackFail("loginWithScopes", getSessionId(), mapOf("login_type" to getLoginType()), -1, exception.message)
                it.onFail(exception)
            }
            loginCallback = null
        }
    }

    fun handleLoginResponse(
        context: Context,
        request: LoginRequest?,
        response: LoginResponse?,
    ) {
        // A state that differs from the response id means the response does not belong to this
        // request, so it is rejected.
        if (request == null || response == null || request.state != response.id) {
            notifyFail(request, TapTapException("Fail to login"))
            return
        }
        if (response.cancel) {
            notifyCancel(request)
            return
        }
        // "access_denied" counts as a user cancel; any other non-empty message becomes a failure
        // that carries that message.
        if (response.errorMessage?.isNotEmpty() == true) {
            if (response.errorMessage == "access_denied") {
                notifyCancel(request)
            } else {
                notifyFail(request, TapTapException(response.errorMessage ?: "Fail to login"))
            }
            return
        }
        // Runs only after a successful login; for a serverUri ending "?name=Ann" it shows the
        // logged-in toast with Ann, and any parse or resource error is swallowed so the login
        // still completes.
        val loginAction: () -> Unit = {
            response.serverUri?.let { uri ->
                try {
                    val parsedUri = Uri.parse(uri)
                    val name = parsedUri.getQueryParameter("name")
                    if (name != null) {
                        LoginToastHelper.showToast(
                            context.applicationContext,
                            context.resources.getString(R.string.login_account_logged_tip, name)
                        )
                    }
                } catch (e: Exception) {
                    // Ignore toast error
                }
            }
        }
        // When both fields are set, the code wins over the token.
        val handled = when {
            response.code != null -> {
                // Set before the network call, so an activity destroyed during the exchange is not
                // reported as cancelled.
                isHandlingResponse = true
                handleLoginWithCode(response.code, request, loginAction)
                true
            }
            response.token != null -> {
                // A token answer carries no account to store, so the login ends as a failure, which
                // also frees the next login.
                notifyFail(request, TapTapException("Fail to login"))
                true
            }
            else -> false
        }
        if (!handled) {
            notifyFail(request, TapTapException("Fail to login"))
        }
    }

    private fun handleLoginWithCode(
        code: String,
        request: LoginRequest?,
        onSuccessCallback: () -> Unit,
    ) {
        // A missing request or code verifier is passed on as an empty string.
        val codeVerifier = request?.codeVerifier ?: ""
        LoginTracker.trackAuthCode(request?.trackInfo ?: "")
        networkClient.loginWithCode(
            code,
            codeVerifier,
            object : LoginCallback<TapTapAccountInternal>() {
                // Auth success hands back only the sdkToken; no account is stored and no status
                // change is sent.
                override fun onSuccess(result: TapTapAccountInternal) {
                    isHandlingResponse = false
                    // 如果是鉴权方法，调用鉴权回调并返回
                    if (request?.isAuth == true) {
                        authCallback?.onSuccess(result.sdkToken)
                        authCallback = null
                        return
                    }

                    // The account is stored before the status change and the callback, so a
                    // listener calling getCurrentTapAccount sees the new account.
                    val account = result.toTapAccount()
                    AccountManager.account = account
                    // 保存原始账户信息
                    AccountManager.setAccountInternal(result)
                    TapLoginInternal.notifyLoginStatusChange(200001)
                    onSuccessCallback()
                    LoginTracker.trackSuccess("loginWithScopes", getSessionId(), mapOf("login_type" to getLoginType()))
                    isHandlingResponse = false
                    loginCallback?.onSuccess(account)
                    loginCallback = null
                }

                // The network error is replaced by a generic message; notifyFail also resets
                // isHandlingResponse and frees the pending callback.
                override fun onFail(exception: TapTapException) {
                    notifyFail(request, TapTapException("Fail to login"))
                }
            }
        )
    }
}
