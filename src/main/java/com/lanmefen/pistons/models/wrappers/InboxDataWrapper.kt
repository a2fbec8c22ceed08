/*
 * Carries messages and a scroll-to-top flag that defaults to false; both fields can be reassigned.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.MessageModel

class InboxDataWrapper(var messages: List<MessageModel>, var scrollToTop: Boolean = false)
