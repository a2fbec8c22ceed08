/*
 * Shows the profile menu's single action button, passing taps to the optional IProfileActions and
 * labelling it sign out or sign in from the login state.
 */
package com.lanmefen.pistons.ui.profile_menu

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellProfileActionBinding
import com.lanmefen.pistons.utils.DataCache

class CellProfileActionViewHolder(
    private val binding: CellProfileActionBinding,
    private val action: IProfileActions?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener {
            action?.onActionClicked()
        }
    }

    fun bind() {
        // The label is read only when bound, so a login change shows after a rebind; a null login
        // value counts as signed out.
        binding.actionButton.text =
            if (DataCache.isUserLoggedIn().value == true) binding.root.context.getString(R.string.sign_out)
            else binding.root.context.getString(R.string.sign_in)
    }
}
