package com.lanmefen.utils.android

/** The title and text of the dialog shown before asking again for a permission. */
class PermissionRationale {
    private var title: String? = null
    private var text: String? = null

    fun getTitle(): String? = title

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getText(): String? = text

    fun setText(text: String?) {
        this.text = text
    }
}
