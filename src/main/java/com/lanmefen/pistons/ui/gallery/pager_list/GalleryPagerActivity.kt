package com.lanmefen.pistons.ui.gallery.pager_list

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.ActivityGalleryPagerBinding
import com.lanmefen.pistons.models.media.PhotoModel
import com.lanmefen.pistons.ui.gallery.pager_list.list.GalleryPagerAdapter
import com.lanmefen.pistons.utils.SnapScrollListener
import kotlinx.coroutines.launch

/**
 * The photos of a gallery full screen, one page each, starting at the photo that was tapped. The
 * dots follow the snapped page; the page index lives in the ViewModel so rotation keeps it.
 */
class GalleryPagerActivity : AppCompatActivity() {

    lateinit var _binding: ActivityGalleryPagerBinding
    lateinit var _pagerAdapter: GalleryPagerAdapter

    val viewModel: GalleryPagerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery_pager)

        viewModel.screenConfiguration = resources.configuration.orientation
        _pagerAdapter = GalleryPagerAdapter(
            viewModel.screenConfiguration == Configuration.ORIENTATION_LANDSCAPE
        )
        configurePager()

        // The intent is read once; after rotation the ViewModel still holds the photos and index.
        if (!viewModel.firstInitDone) {
            viewModel.currentIndex = intent.getIntExtra(EXTRA_INDEX, 0)
            viewModel.setData(intent.getParcelableArrayListExtra<PhotoModel>(EXTRA_PHOTOS).orEmpty())
            viewModel.firstInitDone = true
        }

        lifecycleScope.launch {
            viewModel.mediaFlow.flowWithLifecycle(lifecycle)
                .collect(GalleryPagerListCollector(this@GalleryPagerActivity))
        }
    }

    private fun configurePager() {
        val snapHelper = GalleryPagerSnapHelperFactory()
        _binding.pager.run {
            adapter = _pagerAdapter
            setHasFixedSize(true)
            addOnScrollListener(SnapScrollListener(snapHelper) { position ->
                if (position != RecyclerView.NO_POSITION) {
                    viewModel.currentIndex = position
                    _binding.dotsIndicator.goToPosition(position)
                }
            })
            snapHelper.attachToRecyclerView(this)
        }
    }

    /** Dots for [count] pages at the current index; none for a single photo. */
    fun configureDotsIndicator(count: Int) {
        _binding.dotsIndicator.run {
            isVisible = count > 1
            configure(
                if (count < 4) 3 else 5,
                count < 4,
                count < 4,
                count,
                viewModel.currentIndex
            )
        }
    }

    override fun finish() {
        super.finish()
        // The screen came in with slide_from_bottom; it leaves the same way.
        overridePendingTransition(R.anim.idle, R.anim.slide_to_bottom)
    }

    companion object {
        private const val EXTRA_PHOTOS = "photos"
        private const val EXTRA_INDEX = "index"

        fun buildIntent(context: Context, list: List<PhotoModel>, index: Int): Intent =
            Intent(context, GalleryPagerActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_PHOTOS, ArrayList(list))
                .putExtra(EXTRA_INDEX, index)
    }
}
