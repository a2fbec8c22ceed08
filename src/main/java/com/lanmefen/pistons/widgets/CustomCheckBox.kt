/*
 * A checkbox that can change its state without telling its listener: setChecked with notify false
 * mutes the wrapped listener for that one call.
 */
package com.lanmefen.pistons.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatCheckBox

class CustomCheckBox : AppCompatCheckBox {
    private var _ignoreCheckedChange = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * The flag is checked on each callback, so only listeners set through this method can be
     * muted.
     */
    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener {
                buttonView, isChecked ->

            if (_ignoreCheckedChange) return@setOnCheckedChangeListener

            listener?.onCheckedChanged(buttonView, isChecked)
        }
    }

    /**
     * This relies on the listener firing synchronously inside setChecked, so that the flag is
     * reset only after the callback.
     */
    fun setChecked(checked: Boolean, notify: Boolean) {
        _ignoreCheckedChange = !notify

        setChecked(checked)

        _ignoreCheckedChange = false
    }
}
