/*
 * Pairs a possibly null message object with a mutable selection flag.
 */
package com.lanmefen.pistons.models

import com.alnovex.initv2.model.EmkitMessageObject

data class MessageModel(
    var emkitMessageObject: EmkitMessageObject?,
    var isSelected: Boolean
)
