package com.lanmefen.utils.android

/** Gets each requested permission with PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
interface PermissionsListener {
    fun onResult(results: Map<String, Int>)
}
