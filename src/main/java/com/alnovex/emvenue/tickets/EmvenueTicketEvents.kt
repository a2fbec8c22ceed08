/*
 * Gson model of the backend's ticketed event list: each event's ids, title, dates, venue and
 * optional wallet and ticket account settings. Every field is nullable and defaults to null, so a
 * key missing from the JSON leaves null.
 */
package com.alnovex.emvenue.tickets

/** The venue's ticketed events, as the SDK backend lists them. */
class EmvenueTicketEventList(var eventList: ArrayList<EmvenueTicketEvents>? = null)

class EmvenueTicketEvents(
    var externalEventId1: String? = null,
    var externalEventId2: String? = null,
    var externalEventId3: String? = null,
    var eventTitle: String? = null,
    var eventStartDate: String? = null,
    var eventEndDate: String? = null,
    var venue: Venue? = null,
    var walletConfig: WalletConfig? = null,
    var ticketMasterConfig: TicketMasterConfig? = null
) {
    class Venue(var venueName: String? = null, var venueAddress: String? = null)

    /**
     * These snake_case names match the JSON keys directly, since no SerializedName is used.
     */
    class WalletConfig(var discount_card_type: String? = null, var discount_percentage: String? = null, var copy_text: String? = null)

    class TicketMasterConfig(var buyTicketsAccountManagerConfig: BuyTicketsAccountManagerConfig? = null)

    class BuyTicketsAccountManagerConfig(var client_id: String? = null, var dsn: String? = null, var socialShareText: String? = null)
}
