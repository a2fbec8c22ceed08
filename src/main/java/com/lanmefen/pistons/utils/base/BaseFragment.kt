package com.lanmefen.pistons.utils.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.closeAuthNavFlow
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.extensions.openHomeHostScreen
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.main.MainActivityViewModel
import com.lanmefen.pistons.models.ScreenDetails
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.sealed.NavEvent
import com.lanmefen.pistons.utils.DataCache

/**
 * Inflates the layout through data binding, creates the screen's ViewModel in onCreate, and turns
 * the ViewModel's progress and navigation events into UI. Subclasses read both as `binding` and
 * `viewModel` or through the getters.
 */
abstract class BaseFragment<T1 : ViewDataBinding, T2 : BaseViewModel>(@LayoutRes private val layoutId: Int) : Fragment() {

    private var _binding: T1? = null
    private var _viewModel: T2? = null
    private var progressView: View? = null
    private var delayedMenuItem: VzMenuItem? = null

    val binding: T1
        @JvmName("binding") get() = _binding!!

    fun getBinding(): T1 = binding

    val viewModel: T2
        @JvmName("viewModel") get() = _viewModel!!

    fun getViewModel(): T2 = viewModel

    val lifecycleActivity: FragmentActivity?
        @JvmName("lifecycleActivity") get() = activity

    fun getLifecycleActivity(): FragmentActivity? = activity

    /** Sizes measured by MainActivity from its window insets; null until they arrive. */
    val screenDetails: ScreenDetails?
        get() = activity?.let { ViewModelProvider(it)[MainActivityViewModel::class.java].screenDetails }

    abstract fun createViewModel(): T2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewModel = createViewModel()
        setupBaseViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets()
        onViewCreateWork(binding)
        registerBackCallback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressView = null
    }

    open fun applyWindowInsets() {
    }

    open fun onViewCreateWork(binding: T1) {
    }

    open fun registerBackCallback() {
    }

    /**
     * Follows the ViewModel's progress flag and navigation events for the fragment's whole life.
     * An event is cleared once handled, so a new observer does not replay it.
     */
    open fun setupBaseViewModel() {
        viewModel.showProgressLiveData.observe(this) {
            when (it) {
                true -> showProgress()
                false -> hideProgress()
                null -> {}
            }
        }
        viewModel.navEventLiveData.observe(this) { event ->
            event ?: return@observe
            viewModel.navEventLiveData.value = null
            when (event) {
                is NavEvent.SimpleAlertEvent -> showMessage(event.title, event.message, event.buttonText)
                NavEvent.OpenHomeScreenEvent -> openHomeHostScreen()
                NavEvent.CloseAuthNavigationFlow -> closeAuthNavFlow()
                NavEvent.LogoutSuccessEvent, NavEvent.LogoutFailEvent -> {}
            }
        }
    }

    /** A spinner over the fragment's view; screens with their own progress view override this. */
    open fun showProgress() {
        // A scroll view takes one child only: the spinner then goes into that child.
        val root = (view as? ViewGroup)?.let { if (it is android.widget.ScrollView) it.getChildAt(0) as? ViewGroup else it } ?: return
        if (progressView == null) {
            progressView = FrameLayout(root.context).apply {
                isClickable = true
                addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
            root.addView(progressView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        progressView?.visibility = View.VISIBLE
    }

    open fun hideProgress() {
        progressView?.visibility = View.GONE
    }

    fun showMessage(title: String, message: String, button: String) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, null)
            .show()
    }

    fun showMessage(title: String, message: String, positiveButton: String, negativeButton: String, onPositive: () -> Unit) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> onPositive() }
            .setNegativeButton(negativeButton, null)
            .show()
    }

    fun showToastMessage(message: String) {
        Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
    }

    fun showNoInternetMessage() {
        showMessage(getString(R.string.no_internet_title), getString(R.string.no_internet_message), getString(R.string.ok))
    }

    fun hideKeyboard() {
        val view = view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun tryToStartWebSocket() {
        (activity as? MainActivity)?.tryToStartWebSocket()
    }

    /** Keeps a menu item that needed sign-in, to be opened once the user has signed in. */
    fun setDelayedMenuItemDeeplinkToHandle(menuItem: VzMenuItem) {
        delayedMenuItem = menuItem
    }

    /**
     * Takes the kept menu item, if any, and opens it when the user is now signed in. Returns the
     * item taken, or null when none was kept.
     */
    fun getDelayedMenuItemDeeplinkToHandle(): Any? {
        val menuItem = delayedMenuItem ?: return null
        delayedMenuItem = null
        if (DataCache.isUserLoggedIn().value == true) handleRootDeepLink(menuItem)
        return menuItem
    }
}
