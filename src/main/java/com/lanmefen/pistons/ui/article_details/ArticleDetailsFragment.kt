/*
 * Shows one article. The id from the nid argument starts a fetch in onCreate, and the view
 * collects the view model's flow to bind the result and render its HTML in a styled web view.
 * Links tapped inside that HTML open an in-app web view screen instead of navigating in place, and
 * the share button sends the article's url. Window insets pad the scroll content below the status
 * bar and lift the root above the navigation bar.
 */
package com.lanmefen.pistons.ui.article_details

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.syrato.archiva.typewebview.Margin
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentArticleDetailsBinding
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.extensions.openWebViewScreen
import com.lanmefen.pistons.extensions.shareContent
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.utils.base.BaseFragment

import kotlinx.coroutines.launch

class ArticleDetailsFragment :
    BaseFragment<FragmentArticleDetailsBinding, ArticleDetailsViewModel>(R.layout.fragment_article_details) {

    override fun createViewModel(): ArticleDetailsViewModel {
        return ViewModelProvider(this)[ArticleDetailsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty id, which getMediaDetails ignores, so nothing loads
        // and the screen stays empty.
        val id = arguments?.getString("nid") ?: ""
        viewModel.apply {
            getMediaDetails(id = id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupView()
        setupDataObservers()
    }

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, windowInsets: WindowInsetsCompat ->
            binding.scrollLayout.setPadding(
                binding.scrollLayout.paddingLeft,
                windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                binding.scrollLayout.paddingRight,
                binding.scrollLayout.paddingBottom
            )

            (binding.root.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // The bottom margin is set only when the root sits in a FrameLayout; with other
                // layout params the cast yields null and nothing changes.
                bottomMargin =
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            windowInsets
        }
    }

    private fun setupView() {
        binding.description.apply {
            addFontStyle(
                R.font.din_pro_regular,
                "body",
                14F,
                "px",
                25F,
                -1F,
                "left",
                "#000000",
                Margin(0F)
            )

            // Stored under its selector key; styles links without underline and in a fixed colour.
            cssStyles["a"] =
                """a {
                text-decoration: none;
                color: #42B7E6;
                }"""


            cssStyles["p"] =
                """p {
                margin-block: 12px;                
                }"""
        }
        binding.description.setWebViewClient(_webViewClient)
    }

    /**
     * Property initializers run at construction, so this client already exists when setupView
     * installs it.
     */
    private val _webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            openWebViewScreen(url = request?.url?.toString())
            // Returning true stops the WebView from loading the url itself, so the article stays
            // shown while openWebViewScreen handles it, even when the url is null.
            return true
        }
    }

    private fun setupDataObservers() {
        // Collection follows the view lifecycle, so it stops when the view is destroyed; because
        // the state flow keeps its latest value, a recreated view shows the article again without
        // another request.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.articleDetailsFlow.collect {
                // The initial null means nothing has loaded yet.
                if (it == null) return@collect
                showData(data = it)
            }
        }
    }

    private fun setupListeners() {
        binding.shareButton.setOnClickListener {
            // Before data arrives, the shared text is empty.
            shareContent(content = viewModel.articleDetailsFlow.value?.url ?: "")
        }
        binding.backButton.setOnClickListener {
            goBack()
        }
    }

    fun showData(data: MediaModel) {
        binding.item = data
        binding.description.loadDataWithCustomStyles(
            data.storyHtmlDescription ?: "",
            "https://www.nba.com"
        )
    }

}
