/*
 * Shows a banner ad cell in the home list; the ad is requested once, when the holder is created,
 * not again on each bind.
 */
package com.lanmefen.pistons.ui.host.home.list

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.lanmefen.pistons.databinding.CellAdsBinding
import com.lanmefen.pistons.models.interfaces.IHomeActions

class CellHomeAdsViewHolder(private val binding: CellAdsBinding, private val action: IHomeActions) : RecyclerView.ViewHolder(binding.root) {
    init {
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }
}
