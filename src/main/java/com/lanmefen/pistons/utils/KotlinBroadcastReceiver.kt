/*
 * Wraps a lambda as a BroadcastReceiver, so broadcasts can be handled without subclassing:
 * onReceive passes both arguments straight to the lambda. register and unregister take a nullable
 * Context, do nothing when it is null, and discard any exception the platform throws. The same
 * instance is the handle for both calls.
 */
package com.lanmefen.pistons.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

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
				// From Android 13 a receiver says whether other apps may reach it; Android 14 refuses one that doesn't.
				if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED)
				else context.registerReceiver(this, intentFilter)
			} catch (e: Exception) {
			}
		}
	}

	fun unregister(context: Context?) {
		if (context != null) {
			try {
				// Unregistering an instance that is not registered makes the platform throw
				// IllegalArgumentException, which the catch absorbs.
				context?.unregisterReceiver(this)
			} catch (e: Exception) {
			}
		}
	}
}
