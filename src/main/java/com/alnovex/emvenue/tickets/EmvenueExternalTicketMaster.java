/*
 * Serves as a single shared entry point for the Paciolan screens and keeps cart, ticket and
 * sign-in state in memory between them. Each screen is started from the static context most
 * recently passed to getInstance, with FLAG_ACTIVITY_NEW_TASK set. The cart count and raw cart
 * JSON live only in this object and are reset by clearDataCache. The patron record, including its
 * first-time cart flag, is stored as Gson JSON under "patronInfo" in the "emkit_info" shared
 * preferences. Ticket and transfer lookups run asynchronously: results are stored on the instance,
 * handed to a caller's notifier, or placed in the transfer activity's static list before that
 * screen starts.
 */
package com.alnovex.emvenue.tickets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.alnovex.emvenue.R;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.EmvenueTpBuyTicketsActivity;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.EmvenueTpSigninActivity;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.EmvenueTpTicketsActivity;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.EmvenueTpTransferActivity;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmkitPaciolanInfo;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpCartTicket;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTransfers;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpRegularEventsList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpSaveCart;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpmyTicketsList;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpMyTicketsListNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpMyTransferCallApiNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpReceivedTransfersNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpSignInNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.utils.EmvenueTpAPIService;
import com.alnovex.emvenue.utils.EmvenueUtility;
import com.alnovex.initv2.EmProgressActivity;
import com.alnovex.initv2.utility.InitV2Utility;

import java.util.ArrayList;

/**
 * This class is responsible for Paciolan thirdparty module display.
 */
public class EmvenueExternalTicketMaster {
	/**
	 * Created by the first getInstance call and reused afterwards.
	 */
	public static EmvenueExternalTicketMaster emvenueExternalTicketMaster = null;
	/**
	 * Overwritten by every getInstance call, so every method uses the context passed most
	 * recently.
	 */
	public static Context context;
    private  EmvenueTpSaveCart emvenueTpSaveCartRes=null;
	/**
	 * -1 means no count is cached; clearDataCache restores this value and getCartCount returns the
	 * field unchanged.
	 */
	private  int cartCacheCount = -1;
	/**
	 * Raw cart JSON; getCartInfo parses it again on each call.
	 */
	private  String cartCacheResponse = null;
	private EmvenueTpmyTicketsList ticketsList = null;
	private EmvenueTpRegularEventsList buyTicketsList = null;
	/**
	 * Set by loginWithPaciolan before the sign-in screen opens, and kept until it is replaced.
	 */
	private EmvenueTpSignInNotifier emvenueSignInNotifier = null;

	private String previousView = null;
	public EmvenueTpmyTicketsList getTicketsList() {
		return ticketsList;
	}

	public void setTicketsList(EmvenueTpmyTicketsList pactiolanTicketsList) {
		this.ticketsList = pactiolanTicketsList;
	}

	public int getCartCacheCount() {
		return cartCacheCount;
	}

	public void setCartCacheCount(int cartCacheCount) {
		this.cartCacheCount = cartCacheCount;
	}

	public String getCartCacheResponse() {
		return cartCacheResponse;
	}

	public void setCartCacheResponse(String cartCacheResponse) {
		this.cartCacheResponse = cartCacheResponse;
	}
	
	public EmvenueTpSignInNotifier getEmvenueSignInNotifier() {
		return emvenueSignInNotifier;
	}

	public void setEmvenueSignInNotifier(
			EmvenueTpSignInNotifier emvenueSignInNotifier) {
		this.emvenueSignInNotifier = emvenueSignInNotifier;
	}
	
	public EmvenueTpRegularEventsList getBuyTicketsList() {
		return buyTicketsList;
	}

	public void setBuyTicketsList(EmvenueTpRegularEventsList buyTicketsList) {
		this.buyTicketsList = buyTicketsList;
	}
	public String getPreviousView() {
		return previousView;
	}

	public void setPreviousView(String previousView) {
		this.previousView = previousView;
	}
	/**
	 * It is responsible to create singleton instance of Paciolan module
	 *
	 * @param mContext
	 * @return Paciolan SDK instance
	 */
	public static EmvenueExternalTicketMaster getInstance(Context mContext) {

		// The context is replaced even when the instance already exists.
		context = mContext;
		if (emvenueExternalTicketMaster == null) {
			emvenueExternalTicketMaster = new EmvenueExternalTicketMaster();
		}
		return emvenueExternalTicketMaster;
	}

	/**
	 * It is responsible to display paciolan views
	 *
	 */
	public void openPaciolanModule() {
		// With no stored patron id the sign-in screen opens; otherwise the tickets screen opens
		// directly.
		if(EmvenueUtility.getInstance(context).getMyPatronId() == null){
			Intent intent = new Intent(context, EmvenueTpSigninActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else{
			Intent intent = new Intent(context, EmvenueTpTicketsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			
		}
	}
	/**
	 * The notifier is stored before the activity starts, so it is in place when the sign-in screen
	 * runs.
	 */
	public void loginWithPaciolan(EmvenueTpSignInNotifier emvenueTpSignInNotifier){
		emvenueSignInNotifier = emvenueTpSignInNotifier;
		Intent intent = new Intent(context, EmvenueTpSigninActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	public void openPaciolanBuyTicketsModule() {
		Intent intent = new Intent(context, EmvenueTpBuyTicketsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putString("buyFrom", "tickets");
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	public void openPaciolanBuyParkingModule() {
		Intent intent = new Intent(context, EmvenueTpBuyTicketsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putString("buyFrom", "parking");
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	/**
	 * buy is compared case-insensitively: "parking" opens parking, "ticket" or "tickets" opens
	 * tickets, and any other value opens nothing. For example, ("Tickets", "42") starts the buy
	 * screen with buyFrom "tickets" and teamId "42".
	 */
	public void openPaciolanBuyModule(String buy,String teamid) {
		if(buy.equalsIgnoreCase("parking")){
			Intent intent = new Intent(context, EmvenueTpBuyTicketsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putString("buyFrom", "parking");
			bundle.putString("teamId", teamid);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}else if(buy.equalsIgnoreCase("ticket") || buy.equalsIgnoreCase("tickets")){
			Intent intent = new Intent(context, EmvenueTpBuyTicketsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putString("buyFrom", "tickets");
			bundle.putString("teamId", teamid);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}

	
	
	//cart info clear cache
	public void clearDataCache(){
		// Returns both cache fields to their initial empty state.
		cartCacheCount =-1;
		cartCacheResponse=null;
	}
	
	/**
	 * Replaces only the JSON; the cached count is left as it was.
	 */
	public void saveCartInfo(String cartInfo){
		cartCacheResponse = cartInfo;
	}
	
	public EmvenueTpCartTicket getCartInfo(){
		// Each call parses a fresh object, so changes made to the returned cart are not written
		// back to the cached JSON.
		if(cartCacheResponse != null){
			Gson gson = new Gson();
			EmvenueTpCartTicket cartres=gson.fromJson(cartCacheResponse, EmvenueTpCartTicket.class);
			return cartres;
		}else
		return null;
	}
	
    /**
     * get Cart Count
     *
     * @return
     */
    public int getCartCount() {
    	return cartCacheCount;
	}

    /**
     * this is responsible to offer expire
     *
     */
    public boolean isTicketOfferExpired() {
    	// Always returns false.
    	return false;
    }
    
    public void openTransferDetails(final String skey) {
    	// The progress screen opens before the request; both callbacks hide it through
    	// InitV2Utility before doing anything else.
    	Intent in = new Intent(context, EmProgressActivity.class);
    	in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	context.startActivity(in);
    	 new EmvenueTpAPIService(context). receivedTransfers(skey, new EmvenueTpReceivedTransfersNotifier() {
         	
     		@Override
     		public void onResponseSuccess(final EmvenueTpMyTransfers data) {
     			InitV2Utility.getInstance(context).hideProgress();
     	         		Intent i = new Intent(context, EmvenueTpTransferActivity.class);
     	                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     	                i.putExtra("tickets_details","");
     	                i.putExtra("clicked_position", 0);
     	                i.putExtra("transferId", skey);
     	                // The one transfer is wrapped in a one-element static list before the
     	                // activity starts, and clicked_position 0 points at that element.
     	                ArrayList<EmvenueTpMyTransfers> recreatedList = new ArrayList<>();
     	                recreatedList.add(data);
     	                EmvenueTpTransferActivity.emvenueTpmyTicketsLists = recreatedList;
     	                context.startActivity(i);
     		}

     		@Override
     		public void onResponseFailure(String message) {
     			/*show alert invalid transfer id */
     			InitV2Utility.getInstance(context).hideProgress();
     			// An unknown transfer id produces an OK-only alert showing the transfer-not-found
     			// string.
     			AlertDialog.Builder builder = new AlertDialog.Builder(context);
     			builder.setMessage(context.getString(R.string.emvenue_tp_transfer_id_not_found));
     			builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
     				@Override
     				public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
     			AlertDialog dialog = builder.create();
     			dialog.show();
     			
     		}
     	});
    }
    
    
    public void callMyTicketsListAPI() {
		String myPatronId = EmvenueUtility.getInstance(context).getMyPatronId();
		new EmvenueTpAPIService(context).getMyTicketsList(myPatronId, new EmvenueTpMyTicketsListNotifier() {
			
			@Override
			public void getMyTicketsListSuccess(EmvenueTpmyTicketsList data) {
				// The stored list is replaced only when the data and its ticket list are both
				// non-null; a failure keeps the earlier list.
				if(data != null && data.getMyTickets() != null){
					setTicketsList(data);
				}
			}
			
			@Override
			public void getMyTicketsListFailure(String message) {
				
			}
		});
	}
	public void callMyTicketsListAPI(final EmvenueTpMyTransferCallApiNotifier emvenueTpMyTransferCallApiNotifier) {
		String myPatronId = EmvenueUtility.getInstance(context).getMyPatronId();
		new EmvenueTpAPIService(context).getMyTicketsList(myPatronId, new EmvenueTpMyTicketsListNotifier() {
			
			@Override
			public void getMyTicketsListSuccess(EmvenueTpmyTicketsList data) {
				// When the data or its ticket list is null, the caller's notifier receives neither
				// callback.
				if(data != null && data.getMyTickets() != null){
					setTicketsList(data);
					emvenueTpMyTransferCallApiNotifier.emvenueMyTicketcallApiSuccess(data);
				}
			}
			
			@Override
			public void getMyTicketsListFailure(String message) {
				emvenueTpMyTransferCallApiNotifier.emvenueMyTicketcallApiFailure();
			}
		});
	}
	/**
	 * set the flag firsttime cart to true
	 */
	public void setFirstTimeFlag(boolean flag){
		// Reads, edits and rewrites the stored patron JSON; when no patron record exists, the call
		// has no effect.
		SharedPreferences sp = context.getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
		String patronDetailsobj = sp.getString("patronInfo", null);
		if(patronDetailsobj != null){
			Gson gson = new Gson();
			EmkitPaciolanInfo emkitpacinfo;
			emkitpacinfo= gson.fromJson(patronDetailsobj, EmkitPaciolanInfo.class);
			emkitpacinfo.setFirstTimeCartFlag(flag);
			saveSignInResponse(emkitpacinfo);
		}
	}
    
    public void  saveSignInResponse(EmkitPaciolanInfo signInResponse){
    	
    	SharedPreferences.Editor editor = context.getSharedPreferences("emkit_info", Context.MODE_PRIVATE).edit();
		 Gson gson = new Gson();
		 // The whole object replaces any earlier "patronInfo" value, and apply writes it
		 // asynchronously.
		 String signInRes=gson.toJson(signInResponse); 
		 editor.putString("patronInfo", signInRes);
 		 editor.apply();
    	
    }
    /**
     * return the current patron value of getfirstimetime cartflag
     * @return
     */
    public boolean getFirstTimeCartFlag() {
		SharedPreferences sp = context.getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
		String patronDetailsobj = sp.getString("patronInfo", null);
		
		// Returns false when no patron record has been stored.
		if(patronDetailsobj != null){
			Gson gson = new Gson();
			EmkitPaciolanInfo obj = gson.fromJson(patronDetailsobj, EmkitPaciolanInfo.class);
			return obj.isFirstTimeCartFlag();
		}
		return false;
    }
    /**
     * Held in memory only; nothing here persists it.
     */
    public void setEmvenueTpSaveCart(EmvenueTpSaveCart cart){
    	emvenueTpSaveCartRes = cart;
    }
    public EmvenueTpSaveCart getEmvenueTpSaveCart(){
		
    	return emvenueTpSaveCartRes;
    }
    
}
