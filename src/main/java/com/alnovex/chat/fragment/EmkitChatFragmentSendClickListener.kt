/*
 * Handles a tap on the chat fragment's send control. It copies the typed text into the fragment,
 * and only when that text is non-empty stores it locally, hides the keyboard, requests a server
 * reply, clears the input field and resets gifFlag.
 */
package com.alnovex.chat.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class EmkitChatFragmentSendClickListener(private val fragment: EmkitChatFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        // chatingText must already be set, or the !! here throws before anything else runs.
        fragment.enteredInputText = fragment.chatingText!!.text.toString()

        // toString never yields null, so in practice only empty input is skipped and a send tap on
        // an empty field does nothing.
        if (fragment.enteredInputText != null && fragment.enteredInputText!!.length > 0) {
            fragment.localData()
            // Any failure while hiding the keyboard is swallowed, so the server request below
            // still goes out.
            try {
                val inputMethodManager = fragment.lifecycleActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(fragment.lifecycleActivity?.currentFocus?.windowToken, 0)
            } catch (e: Exception) {
            }

            fragment.fetchSatisfiResponse()
            // The field is cleared only after localData and fetchSatisfiResponse have run, and
            // enteredInputText still holds the sent text afterwards.
            fragment.chatingText!!.setText("")
            fragment.gifFlag = false
        }
    }

}
