/*
 * Success brings the updated profile, and the failure message may be empty when the backend gave
 * none.
 */
package com.alnovex.initv2.holder

import com.alnovex.initv2.model.UserAppData

/** Answer to EmkitInitMaster.updateProfilePicture. */
interface EmkitProfilePictureNotifier {
    fun pictureUploadSuccess(userResponse: UserAppData)
    fun pictureUploadFailure(message: String)
}
