package com.lanmefen.pistons.utils

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference

class BirthDateMaskTextWatcher(editText: EditText) : TextWatcher {
    private val weekTextEdit: WeakReference<EditText> = WeakReference(editText)
    private var _current = ""
    private var _beforeStart: Int = 0
    private var _before: String = ""


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        _beforeStart = start
        _before = s.toString()
    }
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString() != _current && !TextUtils.isEmpty(s.toString())) {
            // replace all / symbols
            _current = s.toString()
            _current = _current.replace("/".toRegex(), "")
            // expand month
            _current = _current.replace("^(\\d{0,2})(\\d{0,4}).*$".toRegex(), "$1/$2")
            // remove empty / at the end, if was deleted
            _current = _current.replace("/*$".toRegex(), "")

            // doesn't allow to enter month which is > 12
            var i = 1
            try {
                i = _current.replace("^(\\d*)/.*$".toRegex(), "$1").toInt()
            } catch (e: Exception) {
                // ignore if number cannot be parsed
            }

            // parse the part after the /
            var j = 1
            try {
                j = _current.replace("^\\d*/(\\d*)$".toRegex(), "$1").toInt()
            } catch (e: Exception) {
                // ignore if number cannot be parsed
            }
            // clamp month to 12 if 3 digits entered
            if (s.toString().matches("^\\d{3}$".toRegex())) {
                if (i > 12) {
                    val day = String.format("%02d", 12)
                    _current = day + "/" + j
                }
            }
            weekTextEdit.get()?.setText(_current)
            weekTextEdit.get()?.setSelection(_current.length)
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

}
