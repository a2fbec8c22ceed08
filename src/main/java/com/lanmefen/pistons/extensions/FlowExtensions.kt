package com.lanmefen.pistons.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Observes flow only within the given lifecycle. */
fun <T> SharedFlow<T>.onEachCollect(
    lifecycle: Lifecycle,
    scope: LifecycleCoroutineScope,
    action: suspend (T) -> Unit
) = onEach(action = action).flowWithLifecycle(lifecycle).launchIn(scope)
