/*
 * Binds a list of ordering points of interest to RecyclerView rows, picking a vertical or carousel
 * row layout from a string resource. Each bind fills the title, wait time and image and colors the
 * first case-insensitive match of the current search text red. It also wires click handlers: the
 * whole row reports to an OnSelectedItemListener, while the heart icon toggles a favorite flag
 * held only in a text view. The list and the search text are swapped through setters, and the
 * adapter must be refreshed for rows to rebind with them.
 */
package com.alnovex.emvenue.mobileordering.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.alnovex.emvenue.R;
import com.alnovex.emvenue.mobileordering.model.OrderPoiList;
import com.alnovex.emvenue.mobileordering.utils.MobileOrderingVendorListStyle;
import com.alnovex.emvenue.mobileordering.utils.OrderUtils;
import com.lanmefen.utils.network.images.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

public class OrderVendorListAdapter extends RecyclerView.Adapter<OrderVendorListAdapter.OrderVendorListAdapterViewHolder> {
    /**
     * Reassigned with a freshly decoded launcher bitmap on every bind.
     */
    Bitmap bmp;
    Context context;
    int[] imageId;
    /**
     * A null or empty value means no highlighting.
     */
    String searchText = "";
    /**
     * Receives row clicks and is called without a null check, so it must be non-null.
     */
    OnSelectedItemListener notifier;
    /**
     * Holds the caller's list reference rather than a copy; a null list gives zero rows.
     */
    ArrayList<OrderPoiList> poiList;

    public OrderVendorListAdapter(OnSelectedItemListener onSelectedItemListener, Context activity, ArrayList<OrderPoiList> mPoiList, String searchText) {
        notifier = onSelectedItemListener;
        context = activity;
        poiList = mPoiList;
        this.searchText = searchText;
    }

    /**
     * Click handlers made here capture the bind-time position i, so a row click reports the index
     * the row had when it was last bound.
     */
    public void onBindViewHolder(@NonNull final OrderVendorListAdapterViewHolder myViewHolder, final int i) {
        if (poiList != null) {
            if (poiList.get(i).getPoiTitle() != null) {
                // The title fills both the offer text and the name text.
                myViewHolder.vendorOffer.setText(poiList.get(i).getPoiTitle());
            }
            if (poiList.get(i).getPoiTitle() != null) {
                myViewHolder.vendorNameTxt.setText(poiList.get(i).getPoiTitle());
            }

            if (poiList.get(i).getCustomMetadata6() != null && !poiList.get(i).getCustomMetadata6().isEmpty()) {
                myViewHolder.waitTimeTxt.setVisibility(View.VISIBLE);
                // The text is the order_waittime string, a space, then metadata 6 as given.
                myViewHolder.waitTimeTxt.setText(context.getResources().getString(R.string.order_waittime) + " " + poiList.get(i).getCustomMetadata6());
            } else {
                // INVISIBLE rather than GONE, so the row keeps its space when there is no wait
                // time.
                myViewHolder.waitTimeTxt.setVisibility(View.INVISIBLE);
            }

            // A null title is treated as empty here, so it matches no search text.
            String title = poiList.get(i).getPoiTitle() != null ? poiList.get(i).getPoiTitle().toLowerCase(Locale.getDefault()) : "";
            // Example: title Burger Hut with search hut gives the lowered title burger hut,
            // startPos 7 and endPos 10, so characters 7 to 9 turn red.
            if (searchText != null && !searchText.equalsIgnoreCase("")) {
                if (title.contains(searchText.toLowerCase())) {
                    int startPos = title.indexOf(searchText.toLowerCase());
                    int endPos = startPos + searchText.length();
                    // The span wraps the name text just set to this same title above, so the
                    // indexes found in the lowered title line up with it.
                    Spannable spanString = Spannable.Factory.getInstance().newSpannable(myViewHolder.vendorNameTxt.getText());
                    if (startPos != -1) {
                        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.order_vendor_red));
                        // EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the match is
                        // not colored.
                        spanString.setSpan(foregroundSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        myViewHolder.vendorNameTxt.setText(spanString, TextView.BufferType.SPANNABLE);
                    }
                }
            }

            if (poiList != null && poiList.get(i) != null && poiList.get(i).getPoiDetailImage() != null && !poiList.get(i).getPoiDetailImage().equalsIgnoreCase("")) {
                // A URL that fails to load falls back to the no-image drawable, as does a null or
                // empty URL in the branch below.
                ImageLoader.load(poiList.get(i).getPoiDetailImage()).error(R.drawable.order_vendor_noimage).into(myViewHolder.orderVendorImage);
            } else {
                ImageLoader.load(R.drawable.order_vendor_noimage).into(myViewHolder.orderVendorImage);
            }


            if (poiList.get(i).getPoi_description() != null) {
                myViewHolder.vendorInfo.setVisibility(View.GONE);
            } else {
                myViewHolder.vendorInfo.setVisibility(View.GONE);
            }



            // The launcher bitmap is decoded again on each bind through the instrumented
            // BitmapFactory wrapper.
            bmp = BitmapFactoryInstrumentation.decodeResource(context.getResources(),
                    R.mipmap.ic_order_lanmefen_launcher);
            int location[] = new int[2];

            // Each screen coordinate is clamped into the bitmap, so x of -5 becomes 0 and x of
            // 2000 on a 192-pixel-wide bitmap becomes 191, and getPixel never gets an out-of-range
            // point.
            myViewHolder.favoriteImg.getLocationOnScreen(location);
            // Checks the launcher bitmap pixel at the favorite icon's screen position
            Boolean mag = OrderUtils.isColorDark(bmp.getPixel(Math.min(Math.max(location[0], 0), bmp.getWidth() - 1),
                    Math.min(Math.max(location[1], 0), bmp.getHeight() - 1)));

            myViewHolder.favoriteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The favorite state lives only in orderFavText: 0 switches to the filled
                    // heart and sets 1, and any other text switches to the outline heart and sets
                    // 0.
                    if (myViewHolder.orderFavText.getText().toString().equals("0")) {
                        Drawable res = context.getResources()
                                .getDrawable(R.drawable.order_fav_heartshape);
                        myViewHolder.favoriteImg.setImageDrawable(res);
                        myViewHolder.orderFavText.setText("1");
                    } else {
                        Drawable res = context.getResources()
                                .getDrawable(R.drawable.order_fav_heartshape_stroke);

                        myViewHolder.favoriteImg.setImageDrawable(res);
                        myViewHolder.orderFavText.setText("0");
                    }
                }
            });

            myViewHolder.listMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A case-insensitive match of metadata 3 to the inactive marker reports that
                    // marker and false; anything else, including a null metadata 3, reports
                    // metadata 5 and true.
                    if (poiList.get(i).getCustomMetadata3() != null && poiList.get(i).getCustomMetadata3().equalsIgnoreCase("mobileOrder=inactive")) {
                        notifier.onClick(i, poiList.get(i).getCustomMetadata3(), false);
                    } else {
                        notifier.onClick(i, poiList.get(i).getCustomMetadata5(), true);
                    }
                }
            });

            /*Click listener on info icon of each vendor*/
            myViewHolder.vendorInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Shown only when the title equals the special-offers string, ignoring case; a null
            // title never matches, so the layout stays hidden.
            if (context.getResources().getString(R.string.order_spl_offers).equalsIgnoreCase(poiList.get(i).getPoiTitle())) {
                myViewHolder.vendorOfferLyt.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.vendorOfferLyt.setVisibility(View.GONE);
            }


        }
    }


    public int getItemCount() {
        if (poiList != null) {
            return poiList.size();
        }
        return 0;
    }


    /**
     * Replaces the reference only and makes no notify call, so the rows show the new list only
     * after the caller refreshes the adapter.
     */
    public void setVendorList(ArrayList<OrderPoiList> orderPoiList) {
        this.poiList = orderPoiList;
    }

    /**
     * Takes effect at the next bind; a null or empty value turns highlighting off.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }


    /**
     * vendor_list_style must parse as an integer, or Integer.valueOf throws NumberFormatException,
     * and it should equal one of the two style codes; any other value leaves view null when the
     * holder is built.
     */
    public OrderVendorListAdapter.OrderVendorListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = null;
        if (Integer.valueOf(context.getResources().getString(R.string.vendor_list_style)).intValue()
                == MobileOrderingVendorListStyle.LISTVIEW.styleCode) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.order_vendor_verticallist_adapter_layout, viewGroup, false);
        } else if (Integer.valueOf(context.getResources().getString(R.string.vendor_list_style)).intValue()
                == MobileOrderingVendorListStyle.CAROUSAL.styleCode) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.order_vendor_list_adapter_layout, viewGroup, false);
        }
        return new OrderVendorListAdapter.OrderVendorListAdapterViewHolder(view);
    }

    /**
     * position is the bind-time index, the second argument carries a metadata string from the
     * clicked item, and isActive tells which of the two metadata strings it is.
     */
    public interface OnSelectedItemListener {
        void onClick(int position, String venueId, Boolean isActive);
    }

    /**
     * Looks up every child view once per holder so binds only set values; binding uses each field
     * without a null check, so both row layouts need all of these ids.
     */
    class OrderVendorListAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView orderVendorImage;
        private TextView vendorOffer;
        private TextView vendorNameTxt;
        private TextView waitTimeTxt;
        private ImageView vendorInfo;
        RelativeLayout listMainLayout;
        private RelativeLayout vendorOfferLyt;
        private ImageView favoriteImg;
        private TextView orderFavText;

        public OrderVendorListAdapterViewHolder(View view) {
            super(view);
            listMainLayout = (RelativeLayout) view.findViewById(R.id.order_vendor_list_main_layout);
            orderVendorImage = (ImageView) view.findViewById(R.id.order_vendor_image);
            vendorOffer = (TextView) view.findViewById(R.id.order_vendor_offer);
            vendorNameTxt = (TextView) view.findViewById(R.id.order_vendor_name_txt);
            vendorInfo = (ImageView) view.findViewById(R.id.order_vendor_info);
            vendorOfferLyt = (RelativeLayout) view.findViewById(R.id.order_vendor_offer_lyt);
            favoriteImg = (ImageView) view.findViewById(R.id.order_favorite_img);
            orderFavText = (TextView) view.findViewById(R.id.order_fav_text);
            waitTimeTxt = (TextView) view.findViewById(R.id.order_vendor_waittime);
        }

    }
}
