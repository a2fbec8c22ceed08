/*
 * Models one menu entry that can be built from either of two venue menu types, or left empty, and
 * passed between Android components as a Parcelable. writeToParcel writes every field in a fixed
 * order, and CREATOR reads them back in exactly that order. The nullable Boolean and Int are each
 * written as a presence flag followed by the value. Any added or reordered field must change both
 * sides identically.
 */
package com.lanmefen.pistons.models

import android.os.Parcel
import android.os.Parcelable
import com.alnovex.emvenue.model.EmVenueMenuList
import com.alnovex.emvenue.model.EmVenueSubMenuList

data class VzMenuItem(
    var subMenuId: String? = null,
    var title: String? = null,
    var key: String? = null,
    var deepLink: String? = null,
    var value: String? = null,
    var webUrl: String? = null,
    var iconUrl: String? = null,
    var icon2XUrl: String? = null,
    var iconSelectedUrl: String? = null,
    var isSignUpRequired: Boolean? = null,
    var width: String? = null,
    var height: String? = null,
    var sortOrder: Int? = null,
    val startTime: String? = null,
    val endTime: String? = null

): Parcelable {
    /**
     * Prefers icon2XUrl but falls back to iconUrl when it is null or empty, so icon2XUrl "" with
     * iconUrl "a.png" yields "a.png".
     */
    val menuImage: String? get() {
        if ( icon2XUrl.isNullOrEmpty())
            return iconUrl
        return icon2XUrl
    }
    /**
     * Uses value for both title and deepLink; unmapped strings become "" rather than null, sign-up
     * is false and sortOrder is 0.
     */
    constructor(menuItem : EmVenueMenuList) : this(
        menuItem.menuId,
        menuItem.value,
        menuItem.key,
        menuItem.value,
        "",
        "",
        menuItem.icon,
        "",
        menuItem.selectedIcon,
        false,
        "",
        "",
        0,
        "",
        "")

    /**
     * Here value fills both title and value, while deepLink comes from the sub-menu's own
     * deepLink.
     */
    constructor(menuItem : EmVenueSubMenuList) : this(
        menuItem.menuId,
        menuItem.value,
        menuItem.key,
        menuItem.deepLink,
        menuItem.value,
        menuItem.webUrl,
        menuItem.icon,
        menuItem.icon2X,
        menuItem.selectedIcon,
        menuItem.isSignUpRequired,
        menuItem.width,
        menuItem.height,
        menuItem.sortOrderId,
        "",
        "")

    /**
     * All fields are null except startTime and endTime, which are "".
     */
    constructor() : this(
        null, null, null, null, null, null, null, null, null, null, null, null, null, "", "")
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(subMenuId)
        writeString(title)
        writeString(key)
        writeString(deepLink)
        writeString(value)
        writeString(webUrl)
        writeString(iconUrl)
        writeString(icon2XUrl)
        writeString(iconSelectedUrl)
        // A null value writes a single 0. Otherwise it writes a 1 and then the value, so true
        // becomes 1,1 and false becomes 1,0.
        isSignUpRequired.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                if (it) writeInt(1)
                else writeInt(0)
            }
        }
        writeString(width)
        writeString(height)
        // Uses the same flag scheme, so null writes 0 and 5 writes 1,5.
        sortOrder.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(it)
            }
        }
        writeString(startTime)
        writeString(endTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VzMenuItem> = object : Parcelable.Creator<VzMenuItem> {
            override fun createFromParcel(source: Parcel): VzMenuItem = with(source) {
                // Each lambda reads the flag first and reads a second int only when the flag is
                // nonzero, which matches the variable width written above.
                VzMenuItem(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    { if (readInt() == 0) null else if (readInt() != 0) true else false }.invoke(),
                    readString(),
                    readString(),
                    { if (readInt() == 0) null else readInt() }.invoke(),
                    readString(),
                    readString(),
                )
            }
            // The array starts with all slots null for the framework to fill.
            override fun newArray(size: Int): Array<VzMenuItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
