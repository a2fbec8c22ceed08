/*
 * Binds a list of MediaModel items to CellNbaMediaViewHolder cells, using a single view type.
 * Every holder gets the same IMediaActions passed to the adapter. MediaDiffUtilCallback decides
 * the list diffing.
 */
package com.lanmefen.pistons.ui.game_details.media.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lanmefen.pistons.databinding.CellNbaMediaBinding
import com.lanmefen.pistons.models.interfaces.IMediaActions
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.ui.host.home.list.CellNbaMediaViewHolder
import com.lanmefen.pistons.utils.diff_utils.MediaDiffUtilCallback

class MediaAdapter(private val mediaActions: IMediaActions) : ListAdapter<MediaModel, CellNbaMediaViewHolder>(MediaDiffUtilCallback()) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellNbaMediaViewHolder {
		// The holder is given mediaActions together with its binding.
		return CellNbaMediaViewHolder(CellNbaMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false), mediaActions)
	}

	override fun onBindViewHolder(holder: CellNbaMediaViewHolder, position: Int) {
		// Each bind passes the item at that position to the holder.
		holder.bind(getItem(position))
	}
}
