/*
 * Holds one user's profile as constructor fields plus a mutable map of named properties. Most
 * getters prefer the map entry over the matching field. Instances are built empty, from a
 * VzUserProfile whose properties are copied into the map, or from a parcel. The parcel holds the
 * fields in a fixed order, then the map's size and key and value pairs, and the creator reads them
 * back in that order. A timestamp stored beside the data is appended to the photo URL and renewed
 * by updateExternalIds.
 */
package com.lanmefen.pistons.models.user

import android.os.Parcel
import android.os.Parcelable
import android.util.ArrayMap
import com.alnovex.venueidentity.model.VzUserProfile

data class IdentityUserObjectLocal(
    var emails: Array<String>,
    private var firstName: String,
    private var lastName: String,
    private var postalCode: String,
    val id: String,
    val userName: String,
    var externalUserIds: MutableMap<String, String>
) : Parcelable {

    /**
     * This value is not written to the parcel, so a restored copy gets the time at which it was
     * read back.
     */
    private var _timeStampString: String = System.currentTimeMillis().toString()

    constructor() : this(arrayOf(""), "", "", "", "", "", ArrayMap())

    constructor(user: VzUserProfile?) : this(
        arrayOf(user?.email ?: ""),
        user?.firstName ?: "",
        user?.lastName ?: "",
        user?.postalCode ?: "",
        user?.uuid ?: "",
        user?.username ?: "",
        ArrayMap()
    ) {
        _timeStampString = System.currentTimeMillis().toString()
        // The map starts empty, so later properties with an already-seen name overwrite earlier
        // ones, and a null user adds nothing.
        user?.profileProperties?.forEach {
            externalUserIds[it.propertyName] = it.propertyValue
        }
    }

    val photoUrl: String?
        get() {
            // For example, a stored value img with timestamp 123 gives img?rand=123, and a missing
            // entry gives null.
            return externalUserIds[PHOTO_URL]?.let { "$it?rand=$_timeStampString" }
        }

    val getFirstName: String
        get() {
            return externalUserIds[FIRST_NAME] ?: this.firstName
        }

    val getLastName: String
        get() {
            return externalUserIds[LAST_NAME] ?: this.lastName
        }

    /**
     * The lookup order is the EMAIL entry, then the first array element, then an empty string when
     * the array is empty.
     */
    val getEmail: String
        get() = externalUserIds[EMAIL] ?: this.emails.firstOrNull() ?: ""

    val getPostalCode: String
        get() {
            return externalUserIds[POSTAL_CODE] ?: this.postalCode
        }

    val getSupporterGroup: String
        get() {
            return externalUserIds[SUPPORTER_GROUP] ?: ""
        }

    fun getAddress(): String? {
        return externalUserIds[STREET_ADDRESS]
    }

    fun getState(): String? {
        return externalUserIds[STATE]
    }

    fun getBirthDate(): String? {
        return externalUserIds[BIRTH_DATE]
    }

    fun getCity(): String? {
        return externalUserIds[CITY]
    }

    fun getFavPlayer(): String? {
        return externalUserIds[FAVOURITE_PLAYER]
    }

    fun getFacebookEmail(): String? {
        return externalUserIds[FB_EMAIL]
    }

    fun getInterestIndex(): Int {
        // A missing or non-numeric entry gives -1, so "3" gives 3 and "x" gives -1.
        return externalUserIds[INTEREST]?.toIntOrNull() ?: -1
    }

    fun updateExternalIds(dataToAdd: Map<String, String>) {
        // The timestamp is renewed so photoUrl yields a new string after each update, and putAll
        // replaces values for keys that already exist.
        _timeStampString = System.currentTimeMillis().toString()
        externalUserIds.putAll(dataToAdd)
    }

    val displayUserName: String
        get() = if (getFirstName.isBlank() && getLastName.isBlank()) getEmail else "$getFirstName $getLastName"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringArray(emails)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(postalCode)
        dest.writeString(id)
        dest.writeString(userName)
        // The count comes before the pairs so the creator knows how many key and value reads to
        // make.
        dest.writeInt(externalUserIds.size)
        for ((key, value) in externalUserIds) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdentityUserObjectLocal> {
            override fun createFromParcel(parcel: Parcel): IdentityUserObjectLocal {
                val emails = parcel.createStringArray()!!
                val firstName = parcel.readString()!!
                val lastName = parcel.readString()!!
                val postalCode = parcel.readString()!!
                val id = parcel.readString()!!
                val userName = parcel.readString()!!
                val externalUserIdsSize = parcel.readInt()
                // A LinkedHashMap keeps the pairs in parcel order, and the restored map is this
                // type rather than the ArrayMap used by the secondary constructors.
                val externalUserIds = LinkedHashMap<String, String>(externalUserIdsSize)
                for (i in 0 until externalUserIdsSize) {
                    externalUserIds[parcel.readString()!!] = parcel.readString()!!
                }
                return IdentityUserObjectLocal(
                    emails, firstName, lastName, postalCode,
                    id, userName, externalUserIds
                )
            }

            override fun newArray(size: Int): Array<IdentityUserObjectLocal?> {
                return arrayOfNulls(size)
            }
        }

        private const val USERNAME = "userName"
        /**
         * These are property-name keys, and for example getFirstName and getLastName look up
         * FIRST_NAME and LAST_NAME before falling back to the fields.
         */
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EMAIL = "Email"
        const val POSTAL_CODE = "postalCode"
        private const val PHOTO_URL = "UserProfile_Photo_URL"
        private const val PHOTO_DATA = "userProfile_Photo_Data"
        const val SUPPORTER_GROUP = "supportedGroup"
        const val STREET_ADDRESS = "streetAddress"
        const val STATE = "stateOrProvince"
        const val CITY = "city"
        const val FAVOURITE_PLAYER = "favPlayer"
        const val BIRTH_DATE = "dob"
        const val FB_EMAIL = "FacebookEmail"
        const val REPRESENTATIVE = "customerRep"
        const val INTEREST = "interest"
        private const val MEMBER_SINCE = "memberSince"
        private const val SINCE_DATE_FORMAT = "dd/MM/yy"
        private const val MEMBER_TYPE = "memberType"
    }
}
