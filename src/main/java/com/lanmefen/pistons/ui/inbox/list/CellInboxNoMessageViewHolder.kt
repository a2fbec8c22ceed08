package com.lanmefen.pistons.ui.inbox.list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellInboxEmptyBinding

/** The single row shown when the inbox has no messages; it has nothing to bind. */
class CellInboxNoMessageViewHolder(val binding: CellInboxEmptyBinding) : RecyclerView.ViewHolder(binding.root)
