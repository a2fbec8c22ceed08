package com.alnovex.initv2.model

/** A listing of inbox messages. */
class EmkitMessageObjectData(var content: List<EmkitMessageObject>? = null)
