/*
 * A TextInputLayout that adds the custom drawable state state_empty_text while its EditText is
 * considered empty, so state-based resources can style the empty case differently. addView
 * attaches a TextWatcher to each EditText child, and each text change calls setEmptyTextState,
 * which stores the flag and triggers refreshDrawableState; onCreateDrawableState then merges the
 * extra state in. The flag starts true, so a layout whose field never receives text keeps the
 * empty state.
 */
package com.lanmefen.pistons.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import com.lanmefen.pistons.R

class EmptyStateTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    TextInputLayout(context, attrs, defStyle) {
    private var _emptyText = true
    private val _emptyTextState = intArrayOf(R.attr.state_empty_text)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asking the superclass for one extra slot leaves room for mergeDrawableStates to append
        // the single empty-text state without overflowing the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (_emptyText) View.mergeDrawableStates(drawableState, _emptyTextState)
        return drawableState
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is EditText) {
            // Text already present when the field is attached clears the flag at once, before any
            // edit reaches the watcher.
            if (!child.text.isNullOrEmpty()) setEmptyTextState(false)
            child.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Blank text, including whitespace only, counts as empty after an edit.
                    setEmptyTextState (s.isBlank())
                }
            })
        }
        super.addView(child, index, params)
    }

    fun setEmptyTextState(emptyTextState: Boolean) {
        _emptyText = emptyTextState
        refreshDrawableState()
    }

    init {
        val medium : Int = R.font.din_pro_medium
        setTypeface (ResourcesCompat.getFont (context, medium))

    }
}
