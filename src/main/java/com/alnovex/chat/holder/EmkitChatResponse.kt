package com.alnovex.chat.holder

/** The chat service's reply to one question. */
class EmkitChatResponse(var answer: String? = null)
