/*
 * Binds a tweet cell in the home list. Each bind sets the image's aspect ratio from the cell data,
 * then binds the tweet, and taps on the social icon or the image go to the actions callback.
 */
package com.lanmefen.pistons.ui.host.home.list

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.databinding.CellHomeTwitterBinding
import com.lanmefen.pistons.models.interfaces.IHomeActions
import com.lanmefen.pistons.models.sealed.CellHomeData

class CellTwitterViewHolder(private val binding: CellHomeTwitterBinding, private val actions: IHomeActions?) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.socialIcon.setOnClickListener { binding.item?.let { actions?.onTweetClicked(it.externalUrl) } }
        // Image taps open the video only while the video icon is visible and the item has a video
        // URL.
        binding.image.setOnClickListener { if (binding.videoIcon.visibility == View.VISIBLE) binding.item?.videoUrl?.let { actions?.onTwitterVideoClicked(it) } }
    }

    fun bind(data: CellHomeData.Twitter) {
        val w = binding.image
        val wParams = w.layoutParams as ConstraintLayout.LayoutParams
        // Reassigning layoutParams applies the new ratio to the recycled image view.
        wParams.dimensionRatio = data.imageRatio
        w.layoutParams = wParams
        binding.item = data
        binding.executePendingBindings()
    }
}
