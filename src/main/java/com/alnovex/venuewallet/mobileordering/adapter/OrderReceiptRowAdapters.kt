package com.alnovex.venuewallet.mobileordering.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnovex.venuewallet.R
import com.alnovex.venuewallet.mobileordering.model.OrderCartItem
import com.alnovex.venuewallet.mobileordering.model.OrderConfirmationData

/** A receipt row: a name on the left and an amount on the right (order_receipt_row). */
abstract class OrderReceiptRowAdapter(private val context: Context) : RecyclerView.Adapter<OrderReceiptRowAdapter.Row>() {
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.order_row_name)!!
        val amount: TextView = view.findViewById(R.id.order_row_amount)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.order_receipt_row, parent, false))

    protected fun dollars(amount: String?) = context.getString(R.string.order_dollar_symbol) + (amount ?: "")
}

/** The cart's items (or fees): "2 x Hot Dog" and the line's price. */
class OrderConfirmationItemListAdapter(context: Context, private val items: List<OrderCartItem>) : OrderReceiptRowAdapter(context) {
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.name.text = "${items[position].quantity} x ${items[position].name}"
        holder.amount.text = dollars(items[position].price)
    }
}

/** How the order was paid: each payment's name and amount. */
class OrderPaymentListAdapter(context: Context, data: OrderConfirmationData) : OrderReceiptRowAdapter(context) {
    private val payments = data.payments.orEmpty()
    override fun getItemCount() = payments.size
    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.name.text = payments[position].name
        holder.amount.text = dollars(payments[position].amount)
    }
}

/** The offerings applied to the order, each with what it took off. */
class OrderOfferingsAdapter(context: Context, data: OrderConfirmationData) : OrderReceiptRowAdapter(context) {
    private val offerings = data.customOfferingsInfo.orEmpty()
    override fun getItemCount() = offerings.size
    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.name.text = offerings[position].name
        holder.amount.text = "-" + dollars(offerings[position].amount)
    }
}
