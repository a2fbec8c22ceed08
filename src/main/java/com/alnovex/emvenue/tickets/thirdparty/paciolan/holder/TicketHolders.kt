package com.alnovex.emvenue.tickets.thirdparty.paciolan.holder

// The ticket account's models, read and written by Gson (the shapes of the box office's answers).

/** The signed-in patron, kept as JSON in emkit_info/patronInfo. */
class EmkitPaciolanInfo(var patronId: String? = null, var email: String? = null, var isFirstTimeCartFlag: Boolean = false)

class EmvenueTpPatron(var patronId: String? = null)

/** Whether the e-mail and password are a patron's; when not, errorDescription says why. */
class EmvenueTpMyTicketsSigninResponse(var valid: Boolean = false, var email: String? = null, var errorDescription: EmvenueTpErrorDescription? = null)

class EmvenueTpErrorDescription(var detail: String? = null)

class EmvenueTpMyTickets(
    var ticketId: String? = null,
    var eventName: String? = null,
    var eventDate: String? = null,
    var section: String? = null,
    var row: String? = null,
    var seat: String? = null,
    var barcode: String? = null
)

class EmvenueTpmyTicketsList(var myTickets: ArrayList<EmvenueTpMyTickets>? = null)

class EmvenueTpInitiateTransfer(var transferId: String? = null, var status: String? = null, var recipientEmail: String? = null)

class EmvenueTpMyTransfers(
    var transferId: String? = null,
    var status: String? = null,
    var senderName: String? = null,
    var recipientEmail: String? = null,
    var tickets: ArrayList<EmvenueTpMyTickets>? = null
)

class EmvenueTpMyTransfersList(var transfers: ArrayList<EmvenueTpMyTransfers>? = null)

class EmvenueTpRegularEventsList(var events: ArrayList<EmvenueTpRegularEvent>? = null)

class EmvenueTpRegularEvent(var seasonCode: String? = null, var eventCode: String? = null, var name: String? = null, var date: String? = null)

/** The best available seats (or parking spaces) for a quantity. */
class EmvenueTpFindTickets(var seasonCode: String? = null, var eventCode: String? = null, var seats: ArrayList<EmvenueTpSeat>? = null)

class EmvenueTpSeat(var section: String? = null, var row: String? = null, var seat: String? = null, var price: Double = 0.0)

/** A cart as kept by EmvenueExternalTicketMaster. */
open class EmvenueTpCartTicket(var cartId: Int = 0, var items: ArrayList<EmvenueTpSeat>? = null, var total: Double = 0.0)

/** A cart as the box office answers it; the Last-Modified of the answer goes with it. */
class EmvenueTpCartList(var lastModifiedDate: String? = null) : EmvenueTpCartTicket()

class EmvenueTpSaveCart(var cartId: Int = 0)

class EmvenueTpChargeTitles(var charges: ArrayList<EmvenueTpCharge>? = null)

class EmvenueTpCharge(var code: String? = null, var title: String? = null, var amount: Double = 0.0)
