package com.lanmefen.pistons.extensions

import com.lanmefen.pistons.models.MessageModel

/** A copy of the list whose models are copies too, so their isSelected can change on their own. */
fun List<MessageModel>.cloneArray(): List<MessageModel> = map { it.copy() }
