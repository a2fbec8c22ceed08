/*
 * Shows the sign-in and sign-up screen: the back button goes back, one button opens the app's own
 * sign-in screen, and another starts a Presence SDK login. The info text gets two links that open
 * the terms of service and privacy policy URLs in a web view. The SDK path runs in a fixed order.
 * initTicketMaster gets the SDK, registers the config listener and then sets the config. Only when
 * the config succeeds does that listener unregister itself and start the login flow with the login
 * listener. Any access token from a login or a token refresh goes to the view model, which does
 * the server sign-in.
 */
package com.lanmefen.pistons.ui.sign_in_up

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ticketmaster.presencesdk.PresenceSDK
import com.ticketmaster.presencesdk.login.PresenceLoginListener
import com.ticketmaster.presencesdk.login.PresenceSdkConfigListener
import com.ticketmaster.presencesdk.login.TMLoginApi
import com.ticketmaster.presencesdk.login.UserInfoManager
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentSignInSignUpBinding
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.extensions.openSignInScreen
import com.lanmefen.pistons.extensions.openWebViewScreen
import com.lanmefen.pistons.extensions.prepareInfoText
import com.lanmefen.pistons.utils.base.BaseFragment
import com.lanmefen.utils.logs.Logger

class SignInUpFragment : BaseFragment<FragmentSignInSignUpBinding, SignInUpViewModel>(R.layout.fragment_sign_in_sign_up) {
    override fun createViewModel(): SignInUpViewModel {
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment lives, including across configuration changes.
        return ViewModelProvider(this).get(SignInUpViewModel::class.java)
    }

    /**
     * The empty body means this screen adds no window inset handling of its own.
     */
    override fun applyWindowInsets() {
    }

    /**
     * Listeners are wired first, then the info text links, both after the base class has done its
     * own view setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupView()
    }

    // ----------------------------------------------------------------------------------------------------------------
    // -------------------------------ლ-ი-ს-ე-ნ-ე-რ-ე-ბ-ი-ს----ნ-ი-შ-ნ-ე-ბ-ზ-ე----------------------------------------------------
    // ----------------------------------------------------------------------------------------------------------------
    private fun setupListeners() {
        binding.backButton.setOnClickListener { goBack() }
        binding.signInUpButton.setOnClickListener { openSignInScreen() }
        // This button only configures the SDK; the login window opens later from the config
        // listener's success callback.
        binding.signInTmButton.setOnClickListener { initTicketMaster() }
    }


    // ----------------------------------------------------------------------------------------------------------------
    // -------------------------------ე-კ-რ-ა-ნ-ი-ს----ს-ე-ტ-ა-პ-ი----------------------------------------------------
    // ----------------------------------------------------------------------------------------------------------------
    private fun setupView() {
        binding.info.prepareInfoText(
            { openWebViewScreen(getString(R.string.terms_of_service_url)) },
            { openWebViewScreen(getString(R.string.privacy_policy_url)) }
        )
    }


    // ----------------------------------------------------------------------------------------------------------------
    // -------------------------------T-icket master----------------------------------------------------
    // ----------------------------------------------------------------------------------------------------------------
    private var _tmSDK: PresenceSDK? = null

    /**
     * It is lazy so one instance is both registered and later unregistered through this. Each
     * outcome unregisters it, so pressing the button again registers it once more rather than
     * stacking copies.
     */
    private val _tmConfigListener by lazy {
        object : PresenceSdkConfigListener {
            override fun onPresenceSdkConfigSuccessful() {
                // The SDK is looked up again by the activity's application context here rather
                // than read from _tmSDK.
                PresenceSDK.getPresenceSDK(lifecycleActivity?.applicationContext).unregisterConfigListener(this)
                // Login is started only after the config has succeeded.
                signInWithTicketmaster()
                Logger.d("#PSDK init success")
            }

            /**
             * On failure no login is attempted and nothing is shown to the user; the result is
             * only logged.
             */
            override fun onPresenceSdkConfigFailed(errorMessage: String?) {
                PresenceSDK.getPresenceSDK(lifecycleActivity?.applicationContext).unregisterConfigListener(this)
                Logger.e("#PSDK init failed")
            }
        }
    }

    /**
     * This one instance is passed to every startLoginFlow call. Only login success and token
     * refresh act, by forwarding the token; every other callback only logs.
     */
    private val _tmLoginPresence by lazy {
        object : PresenceLoginListener {
            override fun onLoginSuccessful(backendName: TMLoginApi.BackendName, accessToken: String) {
                Logger.e("onLoginSuccessful() called with: backendName = [" + backendName + "]")
                // The token goes to the view model, which signs in and then posts either a
                // close-flow event or an error alert.
                viewModel.callTmSignIn(accessToken)
            }

            override fun onLoginFailed(backendName: TMLoginApi.BackendName, errorMessage: String) {
                Logger.e("onLoginFailed() called with: backendName = [" + backendName + "], errorMessage = [" + errorMessage + "]")
            }

            override fun onLoginCancelled(backendName: TMLoginApi.BackendName) {
                Logger.e("onLoginCancelled() called with: backendName = [$backendName]")
            }

            override fun onLoginMethodUsed(backendName: TMLoginApi.BackendName, method: TMLoginApi.LoginMethod) {
                Logger.e("onLoginMethodUsed() called with: backendName = [" + backendName + "], method = [" + method + "]")
            }

            override fun onLoginForgotPasswordClicked(backendName: TMLoginApi.BackendName) {
                Logger.e("onLoginForgotPasswordClicked() called with: backendName = [$backendName]")
            }

            override fun onCacheCleared() {
                Logger.e("onCacheCleared() called")
            }

            override fun onMemberUpdated(backendName: TMLoginApi.BackendName, member: UserInfoManager.MemberInfo?) {
                Logger.e("onMemberUpdated() called with: backendName = [" + backendName + "], member = [" + member + "]")
            }

            override fun onLogoutSuccessful(backendName: TMLoginApi.BackendName) {
                Logger.e("onLogoutSuccessful() called with: backendName = [$backendName]")
            }

            override fun onLogoutAllSuccessful() {
                Logger.e("onLogoutAllSuccessful() called")
            }

            override fun onLogoutFailed(backendName: TMLoginApi.BackendName, errorMessage: String?) {
                Logger.e("onLogoutFailed() called with: backendName = [$backendName]")
            }

            override fun onTokenRefreshed(backendName: TMLoginApi.BackendName, accessToken: String) {
                Logger.e("onTokenRefreshed() called with: backendName = [" + backendName + "]")
                // A refreshed token goes through the same sign-in call as a fresh login, so the
                // whole server sign-in runs again.
                viewModel.callTmSignIn(accessToken)
            }

            override fun onRefreshTokenFailed(backendName: TMLoginApi.BackendName) {
                Logger.e("onRefreshTokenFailed() called with: backendName = [$backendName]")
            }

            override fun onLoginWindowDidDisplay(backendName: TMLoginApi.BackendName) {
                Logger.e("onLoginWindowDidDisplay() called with: backendName = [$backendName]")
            }
        }
    }


    private fun initTicketMaster() {
        // If the fragment is not attached, the method returns and nothing is set up.
        val context = this.context ?: return

        _tmSDK = PresenceSDK.getPresenceSDK(context.applicationContext)
        _tmSDK?.setLoginAccountOptionButton(PresenceSDK.LoginAccountOption.FORGOT_PASSWORD)
        // The listener is registered before setConfig so it is already in place when the config
        // result arrives.
        _tmSDK?.registerConfigListener(_tmConfigListener);

        // The consumer key, team name and boolean flag all come from app resources.
        _tmSDK?.setConfig(
            getString(R.string.psdk_consumer_key),
            getString(R.string.psdk_team_name), resources.getBoolean(R.bool.psdk_use_name)
        )

        // Color.parseColor throws IllegalArgumentException if any of these strings is malformed.
        _tmSDK?.setBrandingColors(
            Color.parseColor("#CF102D"),
            Color.parseColor("#0000FF"),
            Color.parseColor("#FF0000")
        )
    }

    /**
     * Nothing happens if _tmSDK is still null, that is, before initTicketMaster has run. The
     * ARCHTICS backend is always used.
     */
    fun signInWithTicketmaster() {
        _tmSDK?.startLoginFlow(TMLoginApi.BackendName.ARCHTICS, _tmLoginPresence)
    }
}
