/*
 * Keeps the signed-in identity in one private SharedPreferences file. The authorization token and
 * the user profile are each stored as a Gson JSON string and parsed again on every read. The
 * header, access, refresh and id-token getters all go through getAuthToken, so they share its null
 * result for a missing or unreadable token. Saving a profile also stores its user id under a key
 * of its own.
 */
package com.alnovex.venueidentity.persistence

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.alnovex.venueidentity.model.AuthorizeToken
import com.alnovex.venueidentity.model.VzUserProfile
import com.lanmefen.utils.logs.Logger

class IdentityPersistenceManager(val context: Context) : IdentityPersistence {
    companion object {
        private const val IDENTITY_PERSISTENCE_TAG = "IdentityPersistenceTAG"
        private const val USER_PROFILE_PREF = "UserProfileData"
        private const val AUTHORIZATION_TOKEN_PREF = "AccessToken"
        private const val EM_KIT_USER_ID_PREF = "emp2UserId"
        private const val IDENTITY_PREFERENCES_NAME = "VenueIdentity"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(IDENTITY_PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getAuthToken(): AuthorizeToken? {
        val authTokenString: String? = preferences.getString(AUTHORIZATION_TOKEN_PREF, null)
        // A missing key and an empty string both return null without parsing. Malformed JSON is
        // logged and also returns null, so callers cannot tell these cases apart.
        return if (!authTokenString.isNullOrEmpty()) {
            try {
                return Gson().fromJson(authTokenString, AuthorizeToken::class.java)
            } catch (jse: JsonSyntaxException) {
                Logger.d(IDENTITY_PERSISTENCE_TAG, jse.message!!)
                null
            }
        } else null
    }

    override fun saveAuthToken(token: AuthorizeToken) {
        val preferencesEditor: SharedPreferences.Editor = preferences.edit()
        val userToken = Gson().toJson(token)
        preferencesEditor.putString(AUTHORIZATION_TOKEN_PREF, userToken)
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getAuthToken call right after this already sees the new token.
        preferencesEditor.apply()
    }

    override fun deleteAuthToken() {
        val preferencesEditor: SharedPreferences.Editor = preferences.edit()
        // Putting null through a SharedPreferences editor removes the key, so getAuthToken and
        // every getter built on it return null afterwards.
        preferencesEditor.putString(AUTHORIZATION_TOKEN_PREF, null)
        preferencesEditor.apply()
    }

    override fun getAuthHeader(): String? {
        return with(getAuthToken()) {
            // Joins the type and the access token with one space: type "Bearer" and token "abc"
            // give "Bearer abc". With no readable stored token the result is null.
            this?.let { "${it.tokenType} ${it.accessToken}" }
        }
    }

    override fun getAccessToken(): String? {
        return getAuthToken()?.accessToken
    }

    override fun getRefreshToken(): String? {
        return getAuthToken()?.refreshToken
    }

    override fun getJwt(): String? {
        return getAuthToken()?.idToken
    }

    override fun getUserProfile(): VzUserProfile? {
        val userProfileString: String? = preferences.getString(USER_PROFILE_PREF, null)
        return if (!userProfileString.isNullOrEmpty()) {
            try {
                Logger.d(IDENTITY_PERSISTENCE_TAG, userProfileString)
                return Gson().fromJson(userProfileString, VzUserProfile::class.java)
            } catch (jse: JsonSyntaxException) {
                Logger.d(IDENTITY_PERSISTENCE_TAG, jse.message!!)
                null
            }
        } else null
    }

    override fun saveUserProfile(profile: VzUserProfile?) {
        val preferencesEditor: SharedPreferences.Editor = preferences.edit()
        // For a null profile Gson writes the text "null", which getUserProfile parses back to
        // null.
        val userToken = Gson().toJson(profile)
        preferencesEditor.putString(USER_PROFILE_PREF, userToken)
        // The user id key is written only for a non-null profile, so saving null leaves any
        // earlier id in place.
        if(profile != null) {
            preferencesEditor.putString(EM_KIT_USER_ID_PREF, profile.vzUserId)
        }
        preferencesEditor.apply()
    }
}
