/*
 * Turns the asynchronous FCM token Task into a suspending call that resumes once: with
 * SuccessResponse holding the token, or with ErrorResponse when the task fails or requesting it
 * throws.
 */
package com.lanmefen.pistons.extensions

import com.google.firebase.messaging.FirebaseMessaging
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.models.sealed.SuccessResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun FirebaseMessaging.getUserTokenSuspend(): Response<String?> = suspendCancellableCoroutine<Response<String?>> { continuation ->
    try {
        // No cancellation handler is registered, so cancelling the caller does not stop the token
        // request itself.
        token
            .addOnCompleteListener {
                // Skips resuming when the caller was cancelled before the task finished.
                if (continuation.isActive) {
                    if (it.isSuccessful) continuation.resume(
                        SuccessResponse(it.result)
                    )
                    else continuation.resume(ErrorResponse("Cannot get FCM token"))
                }
            }
    } catch (e: Exception) {
        // The exception's localized message becomes the error text, with an empty string when it
        // has none.
        if (continuation.isActive) continuation.resume(
            ErrorResponse(
                e.localizedMessage ?: ""
            )
        )
    }
}
