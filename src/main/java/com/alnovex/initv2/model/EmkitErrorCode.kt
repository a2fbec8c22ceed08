package com.alnovex.initv2.model

/** Why an SDK call failed. */
enum class EmkitErrorCode {
    /** The backend could not be reached or sent an unreadable answer. */
    NETWORK_ERROR,
    /** The call needs a session and there is none. */
    NO_SESSION,
    /** An argument was malformed, e.g. a date that does not parse. */
    INVALID_INPUT,
    /** The backend does not know what was asked for. */
    NOT_FOUND,
    /** The backend refused or failed the request. */
    SERVER_ERROR,
    /** The link is not one of the SDK's own. */
    NOT_SDK_LINK,
    /** The link is the SDK's own, but no screen answers it (such as emkitvenue://seat), or the chat could not open. */
    SCREEN_UNAVAILABLE
}
