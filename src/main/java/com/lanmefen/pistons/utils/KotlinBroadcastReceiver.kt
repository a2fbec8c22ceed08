package com.lanmefen.pistons.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Null context is skipped; any registration exception is swallowed silently.
 */
class KotlinBroadcastReceiver(private val f: (context: Context?, intent: Intent?) -> Unit) : BroadcastReceiver() {

	override fun onReceive(context: Context?, intent: Intent?) {
		f.invoke(context, intent)
	}

	fun register(context: Context?, action: String) {
		register(context, IntentFilter(action))
	}

	fun register(context: Context?, intentFilter: IntentFilter) {
		if (context != null) {
			try {
				context?.registerReceiver(this, intentFilter)
			} catch (e: Exception) {
			}
		}
	}

	/**
	 * Unregistering a receiver that was never registered throws in Android; that exception is
	 * swallowed too.
	 */
	fun unregister(context: Context?) {
		if (context != null) {
			try {
				context?.unregisterReceiver(this)
			} catch (e: Exception) {
			}
		}
	}
}
