/*
 * Checks EcommerceWalletUtility's card-number grouping, expiry check, operator lookup by leading
 * digit and email validation. It then reads processor credentials, the payment URL and an XML
 * transaction body from the app's configuration for the dev variant.
 */
package com.alnovex.venuewallet.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EcommerceWalletUtilityTest {

    @Test
    fun cardNumbersGroupAndOldExpiriesHaveExpired() {
        // Spaces are dropped and a 16-digit number is regrouped 4-4-4-4 with dashes. The 15-digit
        // AmEx number below is grouped 4-6-5.
        assertEquals("4111-1111-1111-1111", EcommerceWalletUtility.formatTextVisaMasterCard("4111 1111 1111 1111"))
        assertEquals("3782-822463-10005", EcommerceWalletUtility.formatTextAmEx("378282246310005"))
        // Expiry is given as MM/yyyy. A long-past month counts as expired and a far-future one
        // does not, so the result does not depend on today's date.
        assertTrue(EcommerceWalletUtility.isCardExpired("01/2000"))
        assertFalse(EcommerceWalletUtility.isCardExpired("12/2999"))
        // Only the leading digit is passed, and a 3 maps to "Amex".
        assertEquals("Amex", EcommerceWalletUtility.getOperatorName("3"))
        assertTrue(EcommerceWalletUtility.isEmailValid("pat.rivera@team.test"))
        assertFalse(EcommerceWalletUtility.isEmailValid("pat.rivera@"))
    }

    /** vz_sdk_variant is "dev": the asset's dev block and the test processor's URLs. */
    @Test
    fun theProcessorSetupComesFromTheVariantsBlock() {
        val app = RuntimeEnvironment.getApplication()
        // The credentials come back as a map. The !! fails the test if the configuration yields
        // none.
        val credentials = EcommerceWalletUtility.getVantivCredentials(app)!!
        assertEquals("dev-account-1001", credentials["walletAccountId"])
        assertEquals("dev-terminal-01", credentials["walletTerminalId"])
        assertEquals("https://services-test.wallet.example/", EcommerceWalletUtility.getVantivPaymentUrl(app))
        // The map's keys fill the XML body, with the account id going into AccountID and the zip
        // going into BillingZipcode.
        val body = EcommerceWalletUtility.getTransactionPostData(app, hashMapOf("accountId" to credentials["walletAccountId"], "zip" to "48201"))
        assertTrue(body.contains("<AccountID>dev-account-1001</AccountID>") && body.contains("<BillingZipcode>48201</BillingZipcode>"))
    }
}
