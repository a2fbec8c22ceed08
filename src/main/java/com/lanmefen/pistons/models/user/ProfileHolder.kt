package com.lanmefen.pistons.models.user

import com.alnovex.initv2.model.ExternalUserIds

data class ProfileHolder(var externalUserIds: ExternalUserIds, var userProfile: List<ProfileProperty>) {
    fun getUserProperties(): Map<String?, String?> {
        // Entries with null names are dropped, and for duplicate names the last value wins.
        return userProfile.filter { it.propertyName != null }.map { it.propertyName to it.propertyValue }.toMap()
    }
}
