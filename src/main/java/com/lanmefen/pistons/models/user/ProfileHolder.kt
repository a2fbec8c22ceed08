package com.lanmefen.pistons.models.user

import com.alnovex.initv2.model.ExternalUserIds

data class ProfileHolder(var externalUserIds: ExternalUserIds, var userProfile: List<ProfileProperty>) {
    val userProperties: Map<String, String>
        // Entries with a null name or value are dropped, and for duplicate names the last value wins.
        get() = userProfile.filter { it.propertyName != null && it.propertyValue != null }.associate { it.propertyName!! to it.propertyValue!! }
}
