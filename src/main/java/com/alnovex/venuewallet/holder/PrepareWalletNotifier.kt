/*
 * Reports the outcome of preparing a wallet: success, or an error with or without an
 * EmkitErrorCode.
 */
package com.alnovex.venuewallet.holder

import com.alnovex.initv2.model.EmkitErrorCode

/** Answer to EmkitMaster.callWalletAPI. */
interface PrepareWalletNotifier {
    fun onWalletPrepareSuccess()
    fun onWalletPrepareError()
    fun onWalletPrepareError(errorCode: EmkitErrorCode?)
}
