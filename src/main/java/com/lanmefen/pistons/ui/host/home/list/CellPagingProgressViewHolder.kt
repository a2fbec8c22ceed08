/*
 * Wraps the paging progress layout as a list cell, with no data binding or click handling.
 */
package com.lanmefen.pistons.ui.host.home.list

import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.databinding.CellPagingProgressBinding

class CellPagingProgressViewHolder(private val binding: CellPagingProgressBinding) : RecyclerView.ViewHolder(binding.root)
