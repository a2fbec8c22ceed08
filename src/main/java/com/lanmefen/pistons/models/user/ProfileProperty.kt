/*
 * Holds one name and value pair, either of which may be null.
 */
package com.lanmefen.pistons.models.user

data class ProfileProperty(var propertyName: String?, var propertyValue: String?)
