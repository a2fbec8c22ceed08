/*
 * Feeds a list of photos into square gallery cells: each holder is built once per inflated cell
 * with the shared click callback, and onBindViewHolder hands it the photo at its position.
 */
package com.lanmefen.pistons.ui.gallery.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellGallerySquareBinding
import com.lanmefen.pistons.models.media.PhotoModel
import com.lanmefen.pistons.utils.AdapterDataRefreshDelegate

class GalleryAdapter(
    private val onClicked: ((PhotoModel) -> Unit)?
) : RecyclerView.Adapter<CellGallerySquareViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until a list is assigned; reads and writes pass through
     * AdapterDataRefreshDelegate.
     */
    var data: List<PhotoModel> by AdapterDataRefreshDelegate(listOf())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellGallerySquareViewHolder {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        val mDataBinding = CellGallerySquareBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CellGallerySquareViewHolder(mDataBinding, onClicked)
    }

    override fun onBindViewHolder(holder: CellGallerySquareViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
