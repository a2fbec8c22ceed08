/*
 * Holds one process-wide set of network service objects, built once from a Context. Each one is
 * exposed through a read-only companion property typed by its interface, so callers depend only on
 * the interfaces while this class picks the concrete managers. initialize must run before any of
 * those properties is read, because they all go through getInstance and the lateinit INSTANCE.
 */
package com.lanmefen.pistons.network

import android.content.Context
import com.lanmefen.pistons.network.indentity.IdentityCore
import com.lanmefen.pistons.network.indentity.IdentityManager
import com.lanmefen.pistons.network.menu.MenuCore
import com.lanmefen.pistons.network.menu.MenuManger
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsCore
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsManager
import com.lanmefen.pistons.network.sports_fwk.SportsFwkCore
import com.lanmefen.pistons.network.sports_fwk.SportsFwkManager
import com.lanmefen.pistons.network.twitter.TwitterCore
import com.lanmefen.pistons.network.twitter.TwitterManager
import com.lanmefen.pistons.network.venueFwk.VenueFwkCore
import com.lanmefen.pistons.network.venueFwk.VenueFwkManager
import java.util.concurrent.atomic.AtomicBoolean

class CoreConfig private constructor(context: Context){

	companion object {
		private lateinit var INSTANCE: CoreConfig
		private val isInitialized = AtomicBoolean()

		val identityCore: IdentityCore
			get() = getInstance().identityManager

		val menuCore: MenuCore
			get() = getInstance().menuManager

		val nbaStatsCore: NbaStatsCore
			get() = getInstance().nbaStatsManager

		val sportsFwkManager: SportsFwkCore
			get() = getInstance().sportsFwkManger

		val twitterManager: TwitterCore
			get() = getInstance().twitterManger

		val venueFwkManager: VenueFwkCore
			get() = getInstance().venueFwkManager


		private fun getInstance(): CoreConfig {
			return INSTANCE
		}

		// Only the first call creates the shared instance
		fun initialize(context: Context) {
			// getAndSet sets the flag and returns its old value in one atomic step. A second or
			// later call therefore sees true and skips construction, and the Context passed to
			// that call is ignored.
			if (!isInitialized.getAndSet(true)) {
				INSTANCE = CoreConfig(context)
			}
		}
	}

	/**
	 * The manager fields are var, and the companion getters read them on every access. Replacing
	 * one of them here changes what callers receive from then on.
	 */
	var identityManager: IdentityCore = IdentityManager(context)

	var menuManager: MenuCore = MenuManger(context)

	var nbaStatsManager: NbaStatsCore = NbaStatsManager()

	var sportsFwkManger: SportsFwkCore = SportsFwkManager()

	var twitterManger: TwitterCore = TwitterManager()

	var venueFwkManager: VenueFwkCore = VenueFwkManager()

}
