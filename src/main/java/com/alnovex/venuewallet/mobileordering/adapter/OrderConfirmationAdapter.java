/*
 * Renders a mobile-order confirmation as one RecyclerView row that summarizes the item list, tip,
 * discount, total, other fees, tax, subtotal, payments and offerings. The binder reads the cart
 * from OrderConfirmationData and uses Gson to parse the finalize-vendor response JSON into a
 * MobileOrderingProcessResponse, which supplies the amounts. Nested RecyclerViews get adapters
 * built on each bind, while the view holder looks up every view once and sets the item list's
 * layout manager up front. Rows with no positive amount are hidden rather than left empty.
 */
package com.alnovex.venuewallet.mobileordering.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alnovex.venuewallet.R;
import com.alnovex.venuewallet.mobileordering.model.MobileOrderingProcessResponse;
import com.alnovex.venuewallet.mobileordering.model.OrderConfirmationData;
import com.alnovex.venuewallet.utils.EcommerceWalletUtility;

public class OrderConfirmationAdapter extends RecyclerView.Adapter<OrderConfirmationAdapter.OrderConfirmationAdapterViewHolder> {
    /**
     * Used for resources and for building the nested adapters and layout managers; the view
     * holder's constructor also reads it.
     */
    Context context;
    /**
     * May be null, in which case binding leaves the inflated row untouched.
     */
    OrderConfirmationData orderConfirmationData;


    public OrderConfirmationAdapter(Context item, OrderConfirmationData orderConfirmationData) {
        this.context = item;
        this.orderConfirmationData = orderConfirmationData;
    }


    @Override
    public OrderConfirmationAdapter.OrderConfirmationAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_confirmation_recycler, parent, false);
        return new OrderConfirmationAdapter.OrderConfirmationAdapterViewHolder(view);

    }

    @Override
    public void onBindViewHolder(OrderConfirmationAdapter.OrderConfirmationAdapterViewHolder holder, int position) {
        // Everything below needs a cart with contents; without one the inflated row is shown
        // exactly as laid out.
        if (orderConfirmationData != null && orderConfirmationData.getShoppingCart() != null &&
                orderConfirmationData.getShoppingCart().getContents() != null) {
            //Ui for ItemList
            OrderConfirmationItemListAdapter orderConfirmationItemListAdapter = new OrderConfirmationItemListAdapter(context,
                    orderConfirmationData.getShoppingCart().getContents());
            holder.orderedItemList.setAdapter(orderConfirmationItemListAdapter);
            orderConfirmationItemListAdapter.notifyDataSetChanged();
            Gson gson = new Gson();

            String finalizeVProRes = orderConfirmationData.getFinalizeVendorProcessResponse();
            // Tip, discount, total and item prices all come from this parsed response rather than
            // from the cart.
            MobileOrderingProcessResponse Response = gson.fromJson(finalizeVProRes, MobileOrderingProcessResponse.class);

            //setting tip amount
            if (Response.getTipAmount() != null && Double.valueOf(Response.getTipAmount()) > 0) {
                holder.orderTip.setText(context.getResources().getString(R.string.order_dollar_symbol) + EcommerceWalletUtility.roundTwoDecimals(Double.valueOf(Response.getTipAmount())));
                holder.ordertiplyt.setVisibility(View.VISIBLE);
            } else {
                holder.ordertiplyt.setVisibility(View.GONE);
            }

            //setting discounts
            if (Response.getDeductableDiscountAmount() != null && Double.valueOf(Response.getDeductableDiscountAmount()) > 0) {
                holder.orderedDiscount.setText("-" + context.getResources().getString(R.string.order_dollar_symbol) + EcommerceWalletUtility.roundTwoDecimals(Double.valueOf(Response.getDeductableDiscountAmount())));
                holder.orderDiscontLyt.setVisibility(View.VISIBLE);
            } else {
                holder.orderDiscontLyt.setVisibility(View.GONE);
            }


            //setting totalamount
            if (Response.getChargeableFinalAmount() != null) {
                holder.orderItemTotal.setText(context.getResources().getString(R.string.order_dollar_symbol) + EcommerceWalletUtility.roundTwoDecimals(Double.valueOf(Response.getChargeableFinalAmount())));
            }

            // Fees reuse the item-list adapter type with the cart's fee contents; with no fees,
            // nothing is set on the fee list.
            if (orderConfirmationData.getShoppingCart().getFeesContents() != null && orderConfirmationData.getShoppingCart().getFeesContents().size() > 0) {
                OrderConfirmationItemListAdapter orderConfirmationotherFeesAdapter = new OrderConfirmationItemListAdapter(context,
                        orderConfirmationData.getShoppingCart().getFeesContents());
                holder.otherFeesRecyler.setAdapter(orderConfirmationotherFeesAdapter);
                holder.otherFeesRecyler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                orderConfirmationotherFeesAdapter.notifyDataSetChanged();
            }

            // Tax must be non-empty and parse as a float above zero; unlike the other amounts, its
            // string is shown as received, without rounding.
            if (orderConfirmationData != null && orderConfirmationData.getTotalTax() != null && orderConfirmationData.getTotalTax().length() > 0 && Float.parseFloat(orderConfirmationData.getTotalTax()) > 0) {
                holder.orderTaxCost.setText(context.getResources().getString(R.string.order_dollar_symbol)+ orderConfirmationData.getTotalTax());
                holder.orderTaxLayout.setVisibility(View.VISIBLE);
            } else {
                holder.orderTaxLayout.setVisibility(View.GONE);
            }

            // The service-fee row is hidden on every bind.
            holder.orderServiceFeeLayout.setVisibility(View.GONE);

            // The subtotal is the sum of quantity times unit price over the response items, e.g. 2
            // × 3.50 plus 1 × 4.00 gives 11.00 before rounding.
            if (Response.getItems() != null) {
                // Starts as null so that the first item sets the sum instead of adding to it.
                Double priceServiceFee = null;
                for (int i = 0; i < Response.getItems().size(); i++) {
                    int qunatity = Response.getItems().get(i).getQuantity();
                    Double unitPrice = Double.valueOf(Response.getItems().get(i).getUnitPrice());

                    if (priceServiceFee != null) {
                        priceServiceFee = priceServiceFee + (qunatity * unitPrice);
                    } else {
                        priceServiceFee = qunatity * unitPrice;
                    }

                }
                holder.orderSubtotalCost.setText(context.getResources().getString(R.string.order_dollar_symbol) + EcommerceWalletUtility.roundTwoDecimals(priceServiceFee));
            } else {
                // Without an item list in the response, the whole subtotal row is hidden.
                holder.orderSubtotalLyt.setVisibility(View.GONE);
            }
            // The payments and offerings adapters receive the whole confirmation data and are kept
            // on the holder.
            holder.orderPaymentListAdapter = new OrderPaymentListAdapter(context,
                    orderConfirmationData);
            holder.orderedPaymentsListRecyler.setAdapter(holder.orderPaymentListAdapter);
            holder.orderedPaymentsListRecyler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // The offerings list shows only when there is at least one custom offering.
            if (orderConfirmationData != null && orderConfirmationData.getCustomOfferingsInfo() != null &&
                    orderConfirmationData.getCustomOfferingsInfo().size() > 0) {
                holder.orderedOfferingsRecyler.setVisibility(View.VISIBLE);
                holder.orderOfferingsAdapter = new OrderOfferingsAdapter(context, orderConfirmationData);
                holder.orderedOfferingsRecyler.setAdapter(holder.orderOfferingsAdapter);
                holder.orderedOfferingsRecyler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            } else {
                holder.orderedOfferingsRecyler.setVisibility(View.GONE);
            }


        }



    }

    /**
     * Always returns 1: the whole confirmation is a single row, whatever the cart holds.
     */
    public int getItemCount() {
        if (orderConfirmationData != null && orderConfirmationData.getShoppingCart() != null &&
                orderConfirmationData.getShoppingCart().getContents() != null) {
            orderConfirmationData.getShoppingCart().getContents().size();
        }

        return 1;
    }

    /**
     * Holds every view of the confirmation row, looked up once when the row is created, plus the
     * payments and offerings adapters set during binding.
     */
    class OrderConfirmationAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView orderItemTotal;
        private TextView orderTaxCost, orderServiceFee;
        private RecyclerView orderedItemList;
        private TextView orderSubtotalCost;
        private TextView orderedDiscount;
        private TextView orderTip;
        private RelativeLayout orderDiscontLyt;
        private RelativeLayout ordertiplyt;
        private RecyclerView orderedPaymentsListRecyler,otherFeesRecyler;
        private RecyclerView orderedOfferingsRecyler;
        private RelativeLayout orderSubtotalLyt;
        private RelativeLayout orderTaxLayout;
        private RelativeLayout orderServiceFeeLayout;
        private OrderPaymentListAdapter orderPaymentListAdapter;
        private OrderOfferingsAdapter orderOfferingsAdapter;

        public OrderConfirmationAdapterViewHolder(View v) {
            super(v);
            orderItemTotal = v.findViewById(R.id.order_total_cost);
            orderTaxCost = v.findViewById(R.id.order_tax_cost);
            orderServiceFee = v.findViewById(R.id.order_servicefee_cost);
            orderSubtotalCost = v.findViewById(R.id.order_subtotal_cost);
            orderSubtotalLyt = v.findViewById(R.id.order_subtotal_lyt);
            orderedDiscount = v.findViewById(R.id.order_discount_cost);
            orderTip = v.findViewById(R.id.order_tip_cost);
            orderDiscontLyt = v.findViewById(R.id.order_discount_lyt);
            ordertiplyt = v.findViewById(R.id.order_tip_lyt);
            orderedItemList = v.findViewById(R.id.ordered_itemlist_recyler);
            // Only the item list gets its layout manager here; the other nested lists receive
            // theirs in onBindViewHolder. As an inner class, the holder reads the adapter's
            // context.
            orderedItemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            orderedPaymentsListRecyler = v.findViewById(R.id.ordered_paymentslist_recyler);
            orderedOfferingsRecyler = v.findViewById(R.id.ordered_offerings_recyler);
            otherFeesRecyler = v.findViewById(R.id.other_fees_recyler);
            orderTaxLayout = v.findViewById(R.id.order_tax_lyt);
            orderServiceFeeLayout = v.findViewById(R.id.order_servicefee_lyt);
        }
    }
}
