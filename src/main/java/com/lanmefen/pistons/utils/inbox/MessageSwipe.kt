/*
 * Gives each swiped inbox row one red delete button through SwipeHelper. A click passes the row's
 * MessageModel, read from the item view's tag, to onDelete.
 */
package com.lanmefen.pistons.utils.inbox

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.models.MessageModel

class MessageSwipe(context: Context, recyclerView: RecyclerView, var onDelete: (MessageModel) -> Unit) : SwipeHelper(context, recyclerView) {
    /**
     * Loaded once per instance and shared by every button it creates; ContextCompat can return
     * null here.
     */
    private var image: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_delete_vertical)

    override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder?, underlayButtons: MutableList<UnderlayButton>?) {
        underlayButtons?.add(UnderlayButton(image, Color.parseColor("#d43744"), object : UnderlayButtonClickListener {
            override fun onClick(pos: Int) {
                // If the tag isn't a MessageModel or the view holder is null, the click does
                // nothing; pos is not used.
                if ((viewHolder?.itemView?.tag) is MessageModel) {
                    viewHolder?.itemView?.tag?.let { onDelete(it as MessageModel) }
                }
            }
        }))
    }
}
