/*
 * Loads one gallery and shows its photos in a three-column grid. onCreate passes the "uuid"
 * argument to the view model, whose state flow is collected once the view exists; each non-null
 * value fills the adapter and binds the model to the layout. Tapping a photo opens the pager with
 * the photo list and the tapped position, and the share button uses the same model's url.
 */
package com.lanmefen.pistons.ui.gallery

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.FragmentGalleryBinding
import com.lanmefen.pistons.extensions.asNbaUrl
import com.lanmefen.pistons.extensions.goBack
import com.lanmefen.pistons.extensions.openGalleryPagerScreen
import com.lanmefen.pistons.extensions.shareContent
import com.lanmefen.pistons.ui.gallery.list.GalleryAdapter
import com.lanmefen.pistons.utils.base.BaseFragment
import com.lanmefen.pistons.utils.list_decoration.GridSpacingItemDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GalleryFragment : BaseFragment<FragmentGalleryBinding, GalleryViewModel>(R.layout.fragment_gallery) {

    private val galleryAdapter by lazy {
        GalleryAdapter { item ->
            item ?: return@GalleryAdapter
            // The list is read from the current flow value, so the pager gets the same list the
            // adapter was filled from; indexOf returns the first equal element's position.
            val isItem = viewModel.galleryDetailsFlow.value?.photos ?: emptyList()
            val index = isItem.indexOf(item)
            openGalleryPagerScreen(isItem, index)
        }
    }

    override fun createViewModel(): GalleryViewModel =
        ViewModelProvider(this).get(GalleryViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading runs once per fragment instance, not on each view recreation; the state flow
        // keeps the last value, so a recreated view gets it again when collection restarts.
        // Without "uuid", nothing loads.
        arguments?.getString("uuid")?.let { galleryUuid ->
            viewModel.getGallery(galleryUuid)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only when the view lifecycle reaches STARTED, after this method
        // returns, so the grid is configured before the first data arrives.
        setupDataObservers()
        setupView()
        setupListener()
    }

    private fun setupListener() {
        binding.backButton.setOnClickListener { goBack() }
        binding.shareButton.setOnClickListener {
            // Before loading finishes, or if the model has no url, this passes null.
            shareContent(viewModel.galleryDetailsFlow.value?.url?.asNbaUrl())
        }
    }

    private fun setupView() {
        binding.list.run {
            setHasFixedSize(true)
            adapter = galleryAdapter
            // The span count 3 must match the one given to the spacing decoration below.
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)

            // 1dp spacing between grid cells
            val spacingInPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                context.resources.displayMetrics
            ).toInt()
            // For example, density 2.0 gives 2px; toInt truncates, so density 0.75 gives 0.
            addItemDecoration(GridSpacingItemDecoration(3, spacingInPixels, true))
        }
    }

    private fun setupDataObservers() {
        viewModel.galleryDetailsFlow.onEach {
            // Skips the initial null so nothing is bound before loading completes.
            it ?: return@onEach
            galleryAdapter.data = it.photos ?: emptyList()
            binding.item = it
            // Applies the binding now instead of on the next frame.
            binding.executePendingBindings()
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
