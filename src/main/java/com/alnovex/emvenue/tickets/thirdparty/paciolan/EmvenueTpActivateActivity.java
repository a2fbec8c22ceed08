/*
 * Shows the account activation screen. When EmvenueMobileOrderMaster already holds access page
 * details with a branding image address, it makes the logo visible and loads that image into it.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnovex.emvenue.R;
import com.alnovex.emvenue.mobileordering.EmvenueMobileOrderMaster;
import com.alnovex.emvenue.mobileordering.model.OrderSaveInfo;
import com.lanmefen.utils.network.images.ImageLoader;

/** How to activate a ticket account, with the access page's logo; Cancel closes it. */
public class EmvenueTpActivateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emvenue_tp_activate_activity);
        findViewById(R.id.emvenue_tp_activate_cancel).setOnClickListener(new ActivateFinishClickListener(this));
        // Reads only cached state and starts no fetch. The details exist only after a successful
        // getAccessPageDetails.
        OrderSaveInfo info = EmvenueMobileOrderMaster.getInstance(this).getOrderSaveInfo();
        // Each link in the chain may be null. In that case the logo keeps the visibility its
        // layout gives it.
        if (info != null && info.getAccessPageDetails() != null && info.getAccessPageDetails().getAccessPageBrandingImageUrl() != null) {
            ImageView logo = findViewById(R.id.emvenue_tp_activate_logo);
            logo.setVisibility(View.VISIBLE);
            ImageLoader.load(info.getAccessPageDetails().getAccessPageBrandingImageUrl()).into(logo);
        }
    }
}
