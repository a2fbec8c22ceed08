/*
 * Sets which inbox edit controls are visible and adjusts the list's padding through a
 * FragmentInboxBinding held only weakly. Every method does nothing once that binding is gone.
 * prepareEditMode chooses between hiding everything for an empty list and step 1, which shows only
 * the edit button. prepareEditModeStep2 swaps that button for cancel and select-all.
 * updateBottomBarState shows or hides the delete bar. Top padding is 42dp while the top bar is set
 * up, and bottom padding is 50dp while the delete bar shows; both are converted to pixels from
 * display density.
 */
package com.lanmefen.pistons.utils.inbox

import android.util.TypedValue
import android.view.View
import com.lanmefen.pistons.databinding.FragmentInboxBinding
import com.lanmefen.pistons.models.MessageModel
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class InboxManager(private val bindingReference: WeakReference<FragmentInboxBinding>) {
    /**
     * This is read again on each access, so it turns null as soon as the weak reference is
     * cleared; methods null-check it instead of keeping it.
     */
    val binding: FragmentInboxBinding? get() = bindingReference.get()

    fun prepareEditModeStep1() {
        binding?.let { binding ->
            binding.topEditBar.visibility = View.VISIBLE
            binding.editBtn.visibility = View.VISIBLE
            binding.cancelBtn.visibility = View.GONE
            binding.selectAllBtn.visibility = View.GONE
            binding.deleteBtn.visibility = View.GONE
            binding.bottomDeleteBar.visibility = View.GONE
            // Clears the select-all toggle each time the bar returns to its first state.
            binding.selectAllBtn.setChecked(false, false)
            binding.root.context?.let {
                binding.list.apply {
                    // Only the top padding changes. At density 2.0, 42dp becomes 84px, and
                    // roundToInt rounds any fractional result.
                    this.setPadding(
                        this.paddingLeft,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            42f,
                            it.resources.displayMetrics,
                        ).roundToInt(),
                        this.paddingRight,
                        this.paddingBottom,
                    )
                }
            }
        }
    }

    /**
     * Changes only the top bar's buttons; the delete bar keeps its state until
     * updateBottomBarState is called.
     */
    fun prepareEditModeStep2() {
        binding?.let { binding ->
            binding.topEditBar.visibility = View.VISIBLE
            binding.cancelBtn.visibility = View.VISIBLE
            binding.selectAllBtn.visibility = View.VISIBLE
            binding.editBtn.visibility = View.GONE
        }
    }

    private fun hideEditMode() {
        binding?.let { binding ->
            binding.topEditBar.visibility = View.GONE
            binding.cancelBtn.visibility = View.GONE
            binding.selectAllBtn.visibility = View.GONE
            binding.editBtn.visibility = View.GONE
            binding.bottomDeleteBar.visibility = View.GONE
            binding.deleteBtn.visibility = View.GONE
            // Zeroes all four sides, which drops both the top-bar padding and any delete-bar
            // bottom padding.
            binding.list.setPadding(0, 0, 0, 0)
        }
    }

    fun prepareEditMode(list: List<MessageModel>?) {
        // Without a context nothing happens, so even an empty list leaves the bar as it was.
        binding?.root?.context?.let { context ->
            if (list == null || list.isEmpty()) {
                hideEditMode()
                binding?.list?.apply {
                    setPadding(0, 0, 0, 0)
                }
            } else {
                // Applies the same 42dp top padding that prepareEditModeStep1 sets again right
                // after.
                binding?.list?.apply {
                    setPadding(
                        this.paddingLeft,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            42f,
                            context.resources.displayMetrics,
                        ).roundToInt(),
                        this.paddingRight,
                        this.paddingBottom,
                    )
                }
                prepareEditModeStep1()
            }
        }
    }

    /**
     * Bottom padding is 50dp while the bar shows (150px at density 3.0) and 0 when it is hidden;
     * top and side padding are kept.
     */
    fun updateBottomBarState(showBar: Boolean) {
        binding?.deleteBtn?.visibility = if (showBar) View.VISIBLE else View.GONE
        binding?.bottomDeleteBar?.visibility = if (showBar) View.VISIBLE else View.GONE
        if (showBar) {
            binding?.root?.context?.let { context ->
                binding?.list?.apply {
                    setPadding(
                        this.paddingLeft,
                        this.paddingTop,
                        this.paddingRight,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            50f,
                            context.resources.displayMetrics,
                        ).roundToInt(),
                    )
                }
            }
        } else {
            // No context is needed here because 0 needs no dp conversion.
            binding?.list?.apply {
                setPadding(
                    this.paddingLeft,
                    this.paddingTop,
                    this.paddingRight,
                    0,
                )
            }
        }
    }
}
