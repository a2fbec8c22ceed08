/*
 * Hosts an in-app WebView that loads a URL taken from the fragment arguments. When the commerce
 * flag is set, it first fetches an access token through PresenceSDK and sends it as a bearer
 * header. Both paths in onViewCreated end in setupWebView, which wires up JavaScript, downloads,
 * camera permission prompts and back-key handling, while setupUI wires up the navigation bar.
 * Downloads and camera grants that need a runtime permission keep their pending data in the
 * underscore fields, and the two permission launchers read that data back and clear it once the
 * user answers. Base64 data pushed from page JavaScript is decoded and written to the downloads
 * directory by saveSelfieToStorage.
 */
package com.lanmefen.pistons.ui.web_browser

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ticketmaster.presencesdk.PresenceSDK
import com.ticketmaster.presencesdk.login.PresenceLoginListener
import com.ticketmaster.presencesdk.login.TMLoginApi
import com.ticketmaster.presencesdk.login.UserInfoManager
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentWebBrowserBinding
import com.lanmefen.pistons.extensions.checkSinglePermission
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.utils.CustomWebClient
import com.lanmefen.pistons.utils.FileUtils
import com.lanmefen.pistons.utils.WebViewJSInterface
import com.lanmefen.pistons.utils.base.BaseFragment
import com.lanmefen.utils.logs.Logger

class WebBrowserFragment :
    BaseFragment<FragmentWebBrowserBinding, BrowserViewModel>(R.layout.fragment_web_browser) {

    /**
     * Empty means nothing is loaded, because setupWebView skips loadUrl in that case.
     */
    private var webUrl: String = ""
    private var isVzCommerceRequest: Boolean = false
    /**
     * Stays empty unless isVzCommerceRequest is set, so plain requests load with no extra headers.
     */
    private var headers: Map<String, String> = emptyMap()
    /**
     * Pending download, kept while a storage permission answer is awaited; the storage launcher
     * uses this and _urlToDownLoad, then nulls both.
     */
    private var _fileMimeType: String? = null
    private var _urlToDownLoad: String? = null
    /**
     * WebView camera request waiting on the runtime camera permission; the camera launcher grants
     * or denies it and then clears it.
     */
    private var _permissionRequest: PermissionRequest? = null

    override fun createViewModel(): BrowserViewModel {
        return ViewModelProvider(this).get(BrowserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The `as? String` cast turns a missing or non-string "url" into an empty string
            // instead of throwing; a missing flag reads as false.
            webUrl = it["url"] as? String ?: ""
            isVzCommerceRequest = it.getBoolean("vzCommerceRequest")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the flag set, the page is not loaded until the SDK calls back with a token, but
        // setupUI still runs right away.
        if (isVzCommerceRequest) {
            PresenceSDK.getAccessToken(view.context, TMLoginApi.BackendName.ARCHTICS, object: PresenceLoginListener {
                override fun onLoginCancelled(p0: TMLoginApi.BackendName?) {
                }

                override fun onLoginFailed(p0: TMLoginApi.BackendName?, p1: String?) {
                }

                override fun onLoginForgotPasswordClicked(p0: TMLoginApi.BackendName?) {
                }

                override fun onLoginMethodUsed(p0: TMLoginApi.BackendName?, p1: TMLoginApi.LoginMethod?) {
                }

                // A null token still loads the page, sending "Bearer " with an empty value.
                override fun onLoginSuccessful(p0: TMLoginApi.BackendName?, accessToken: String?) {
                    Logger.d("#Presence token received")
                    setupWebView(accessToken ?: "")
                }

                override fun onLoginWindowDidDisplay(p0: TMLoginApi.BackendName?) {
                }

                override fun onLogoutAllSuccessful() {
                }

                override fun onLogoutFailed(p0: TMLoginApi.BackendName?, p1: String?) {
                }

                override fun onLogoutSuccessful(p0: TMLoginApi.BackendName?) {
                }

                override fun onMemberUpdated(p0: TMLoginApi.BackendName?, p1: UserInfoManager.MemberInfo?) {
                }

                override fun onRefreshTokenFailed(p0: TMLoginApi.BackendName?) {
                }

                // A refreshed token also goes through setupWebView and loads the page with it.
                override fun onTokenRefreshed(p0: TMLoginApi.BackendName?, token: String?) {
                    Logger.d("#Presence token received")
                    setupWebView(token ?: "")
                }

                override fun onCacheCleared() {
                }

            })
        } else {
            setupWebView()
        }
        setupUI()
    }

    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    override fun registerBackCallback() {
        this.lifecycleActivity?.let {
            // Bound to viewLifecycleOwner, so the callback is removed together with the view. At
            // the first history entry it disables itself before re-dispatching back, because
            // otherwise onBackPressed would reach this same callback again.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (!binding.webview.canGoBack()) {
                    hideProgress()
                    this.isEnabled = false
                    this@WebBrowserFragment.lifecycleActivity?.onBackPressed()
                } else binding.webview.goBack()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(accessToken: String? = null) {
        with(binding.webview) {
            // Page scripts reach the bridge under the name "Android"; its callback passes the
            // base64 data and MIME type on to saveSelfieToStorage.
            addJavascriptInterface(WebViewJSInterface(this.context) { data, mimeType ->
                lifecycleActivity?.saveSelfieToStorage(data, mimeType)
            }, "Android")
            // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            // The URL and MIME type are saved first, so that if a permission prompt is needed the
            // storage launcher can resume this same download.
            setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                val activity = this@WebBrowserFragment.lifecycleActivity
                if (activity != null) {
                    _fileMimeType = mimetype
                    _urlToDownLoad = url

                    // The storage permission check runs only below Android Q (API 29); newer
                    // versions go straight to the load.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val hasPermission: Boolean = activity.checkSinglePermission(
                            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            launcher = storagePermissionReqLauncher,
                            permissionTitle = activity.getString(R.string.permission_required),
                            permissionMsg = activity.getString(R.string.webview_permission_storage_rationale)
                        )
                        // Without the permission the download stops here; checkSinglePermission
                        // was handed storagePermissionReqLauncher, whose callback resumes the
                        // saved download.
                        if (!hasPermission) {
                            return@setDownloadListener
                        }
                    }

                    // Loads the string built by convertBlobToBase64 from the URL and MIME type
                    // into the WebView, rather than downloading natively.
                    binding.webview.loadUrl(WebViewJSInterface.convertBlobToBase64(url ?: "", mimetype ?: ""))
                }
            }
            setLayerType(View.LAYER_TYPE_NONE, null)
            // Progress is shown on each page start and hidden on finish, when the toolbar title
            // takes the page title (empty if there is none).
            setWebViewClient(CustomWebClient(
                pageFinished = { view, _ ->
                    hideProgress()
                    binding.toolbar.title.text = view?.title ?: ""
                },
                pageStarted = { _, _, _ ->
                    showProgress()
                }
            ))
            setWebChromeClient(object: WebChromeClient() {
                // Only camera requests go through the runtime permission flow; any other request
                // goes to the default handler.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request?.resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) == true) {
                        this@WebBrowserFragment.checkCameraPermission(request)
                    } else {
                        super.onPermissionRequest(request)
                    }
                }
            })
            // Handles the hardware back key while the WebView has focus, in the same way as the
            // dispatcher callback. Returning true consumes only the ACTION_DOWN of BACK.
            setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (binding.webview.canGoBack()) {
                        binding.webview.goBack()
                    } else {
                        lifecycleActivity?.onBackPressed()
                    }
                    true
                } else false
            }
        }
        // Headers are built here rather than in onViewCreated because the token is only available
        // now; for example, token "abc" gives Authorization "Bearer abc".
        if (webUrl.isNotEmpty()) {
            if (isVzCommerceRequest) {
                headers = mapOf("Authorization" to "Bearer ${accessToken ?: ""}", "X-Auth-Provider" to "TicketmasterTenant")
            }
            binding.webview.loadUrl(webUrl, headers)
        }
        // Remote debugging of web contents is on only when the app is built with FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled(
            (binding.webview.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun setupUI() {
        with(binding) {
            // These buttons move through the WebView's own history, whereas the toolbar back
            // button pops the root navigation stack and leaves the page.
            navBack.setOnClickListener {
                webview.goBack()
            }
            navForward.setOnClickListener {
                webview.goForward()
            }
            navRefresh.setOnClickListener {
                webview.reload()
            }
            navShare.setOnClickListener {
                // webview.url may be null, in which case the shared text extra is null.
                shareUrl(webview.url)
            }
            toolbar.backButton.setOnClickListener {
                this@WebBrowserFragment.lifecycleActivity?.getRootNavController()?.popBackStack()
            }
        }
    }

    private fun shareUrl(url: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        context?.let {
            // Uses an empty chooser title, and is skipped when the fragment has no context.
            ContextCompat.startActivity(it, Intent.createChooser(intent, ""), null)
        }
    }

    /**
     * Permission-related section of the code
     */
    private val cameraPermissionReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isAllowed ->
            if (isAllowed) {
                // Camera permission granted
                _permissionRequest?.grant(_permissionRequest?.resources)
                // Cleared so that a later result cannot act on a request that has already been
                // answered.
                _permissionRequest = null
            } else {
                _permissionRequest?.deny()
                _permissionRequest = null
                showToastMessage("Permission denied")
            }
        }

    /**
     * Registered as a field initializer so it exists before the fragment starts; a grant replays
     * the download kept in the underscore fields.
     */
    private val storagePermissionReqLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isAllowed ->
        if (isAllowed) {
            // Both fields must be set; after a denial they are kept until the next download
            // overwrites them.
            if (!_urlToDownLoad.isNullOrEmpty() && !_fileMimeType.isNullOrEmpty()) {
                binding.webview.loadUrl(WebViewJSInterface.convertBlobToBase64(_urlToDownLoad ?: "", _fileMimeType ?: ""))
                _urlToDownLoad = null
                _fileMimeType = null
            }
        } else {
            showToastMessage("Permission denied")
        }
    }

    private fun checkCameraPermission(request: PermissionRequest?) {
        // Stored before the check so that the camera launcher can answer it if a prompt is shown.
        _permissionRequest = request
        this.lifecycleActivity?.let {
            val hasPermission: Boolean = it.checkSinglePermission(
                permission = Manifest.permission.CAMERA,
                launcher = cameraPermissionReqLauncher,
                permissionTitle = it.getString(R.string.permission_required),
                permissionMsg = it.getString(R.string.webview_permission_camera_rationale)
            )

            // When the permission is already held, every resource the page asked for is granted at
            // once.
            if (hasPermission) {
                request?.grant(request.resources)
            }
        }
    }

    /**
     * An extension on the activity so that runOnUiThread can post the toasts, since JavaScript
     * bridge calls arrive off the main thread.
     */
    private fun Activity.saveSelfieToStorage(base64Data: String, mimeType: String) {
        try {
            // Strip the data URL prefix so only the base64 payload is decoded
            val placeHolder = "^data:${Regex.escape(mimeType)};base64,"
            // Malformed base64 throws IllegalArgumentException, which is caught below.
            val imageDataBytes = Base64.decode(
                base64Data.replaceFirst(placeHolder.toRegex(), ""),
                Base64.DEFAULT
            )

            // The file name ends in the current epoch millis, so repeated saves get distinct
            // names.
            FileUtils.saveFileToDownloadDir(
                this, imageDataBytes, "pistons_selfie_${System.currentTimeMillis()}",
                mimeType
            )
            runOnUiThread { showToastMessage("Selfie Saved") }
        } catch (e: Exception) {
            // Logs the error and shows a toast instead of rethrowing, so a failed save does not
            // propagate into the bridge call.
            Logger.d("#Download exception", e.message ?: "")
            runOnUiThread { showToastMessage("Selfie could not be saved") }
        }
    }
}
