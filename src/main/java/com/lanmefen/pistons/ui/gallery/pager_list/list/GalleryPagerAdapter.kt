/*
 * Supplies photo pages to the gallery pager: every holder it creates receives the adapter's
 * isLandingMode, and each bind passes the photo at that position, so one flag decides how all
 * pages pick their image view.
 */
package com.lanmefen.pistons.ui.gallery.pager_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.PageGalleryBinding
import com.lanmefen.pistons.models.media.PhotoModel
import com.lanmefen.pistons.utils.AdapterDataRefreshDelegate

/**
 * @param isLandingMode when true, landscape photos are shown in the portrait image view.
 * */
class GalleryPagerAdapter(
    val isLandingMode: Boolean
) : RecyclerView.Adapter<CellGalleryPageViewHolder>() {

    /**
     * Starts empty, so the pager has no pages until a list is assigned through
     * AdapterDataRefreshDelegate.
     */
    var data: List<PhotoModel> by AdapterDataRefreshDelegate(
        listOf()
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellGalleryPageViewHolder {
        val binding = PageGalleryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CellGalleryPageViewHolder(binding, isLandingMode)
    }

    override fun onBindViewHolder(holder: CellGalleryPageViewHolder, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, which is data.size.
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
