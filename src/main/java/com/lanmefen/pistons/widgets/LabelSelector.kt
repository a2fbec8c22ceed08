/*
 * A horizontal row of text labels in which the label at one index is styled as selected and the
 * rest as unselected. configure stores the two LabelConfig styles and the padding, setLabels
 * builds or reuses TextView children and styles them by index, and a shared click listener moves
 * the selection and reports the new index. Padding is read only when a label is created, so
 * configure has to run before setLabels for new labels to get it, and neither call restyles labels
 * until setLabels runs or a label is clicked.
 */
package com.lanmefen.pistons.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager

class LabelSelector constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    var onIndexChangeListener: ((Int) -> Unit)? = null
    private var _labelsText: List<String>? = null
    private var _selectedIndex = 0
    private var _horizontalLabelPadding: Int = 0
    private var _selectedLabelConfig: LabelConfig? = null
    private var _unselectedLabelConfig: LabelConfig? = null
    /**
     * Created lazily and shared by every label, so the clicked label's position is found with
     * indexOfChild rather than stored per view.
     */
    private val _clickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            val clickedIndex = indexOfChild(it)
            if (clickedIndex<-1||clickedIndex == _selectedIndex)
                // A click on the label that is already selected returns here, so the callback
                // fires only when the index changes.
                return@OnClickListener
            val selectedLabel = getChildAt(_selectedIndex) as? TextView
            unselectLabel(selectedLabel)
            _selectedIndex = clickedIndex
            val label = getChildAt(_selectedIndex) as? TextView
            selectLabel(label)
            // post defers the callback to a later pass of the main thread, after the restyling
            // above has finished.
            post {
                onIndexChangeListener?.invoke(_selectedIndex)
            }
        }
    }

    private fun getFont(res: Int?): Typeface? {
        if (res == null)
            return null
        return ResourcesCompat.getFont(context, res)
    }

    private fun getColor(res: Int): Int {
        return ContextCompat.getColor(context, res)
    }

    private fun selectLabel(textView: TextView?) {
        textView?.let {
            it.typeface = getFont(_selectedLabelConfig?.fontRes)
            // Without configure, labels fall back to 14 sp black text with no font resource
            // applied.
            it.textSize = _selectedLabelConfig?.textSize ?: 14.0f
            it.setTextColor(getColor(_selectedLabelConfig?.textColorRes ?: android.R.color.black))
        }
    }

    fun setLabels(labels: List<String>, selectedIndex: Int) {
        val fade = Fade()

        if(labels.isEmpty()) {
            // An empty list removes every label but leaves _selectedIndex unchanged.
            removeAllViews()
            _labelsText = labels
            return
        }
        _labelsText = labels
        _selectedIndex = selectedIndex

        if(labels.size < childCount)
            removeViews(labels.size - 1, childCount - labels.size)

        _labelsText?.let { l ->
            l.forEachIndexed { index, text ->
                val label = getChildAt(index) as? TextView ?: createLabel()
                label.text = text
                if (_selectedIndex == index)
                    selectLabel(label)
                else
                    unselectLabel(label)
                // Only labels that are not yet attached are added, each with a fade transition.
                if(indexOfChild(label) < 0) {
                    TransitionManager.beginDelayedTransition(this, fade)
                    addView(label)
                }
            }
        }
    }
    private fun createLabel():TextView {
        val label = AppCompatTextView(context)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        label.layoutParams= params
        // Padding is split evenly between the two sides, so 24 gives 12 on each side and 24
        // between neighbouring labels.
        label.setPadding(_horizontalLabelPadding/2,0,_horizontalLabelPadding/2,0)
        label.setOnClickListener(_clickListener)
        return label
    }

    private fun unselectLabel(textView: TextView?) {
        textView?.let {
            it.typeface = getFont(_unselectedLabelConfig?.fontRes)
            it.textSize = _unselectedLabelConfig?.textSize ?: 14.0f
            it.setTextColor(getColor(_unselectedLabelConfig?.textColorRes ?: android.R.color.black))
        }
    }

    init {
        setGravity(Gravity.CENTER)
        orientation = HORIZONTAL
        animation
    }
    /**
     * Holds a font resource, a text size that the TextView setter reads in sp, and a color
     * resource.
     */
    class LabelConfig constructor(val fontRes: Int, val textSize: Float, @ColorRes val textColorRes: Int)

    fun configure (selectedLabelConfig: LabelConfig,
                   unselectedLabelConfig: LabelConfig,
                   horizontalLabelPadding: Int){
        _selectedLabelConfig = selectedLabelConfig
        _unselectedLabelConfig = unselectedLabelConfig
        _horizontalLabelPadding = horizontalLabelPadding

    }
}
