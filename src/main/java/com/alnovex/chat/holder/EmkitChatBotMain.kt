package com.alnovex.chat.holder

/** The chat settings in the app's assets/appConfig.json. */
class EmkitChatBotMain(
    /** The chat service's base address, ending in "/". */
    var chatBotUrl: String? = null,
    /** Exchanges older than this many days are dropped from the history. */
    var clearHistoryDays: Int = 30
)
