/*
 * Sealed result type; SuccessResponse and ErrorResponse are the subclasses shown here.
 */
package com.lanmefen.pistons.models.sealed

sealed class Response<out T>
