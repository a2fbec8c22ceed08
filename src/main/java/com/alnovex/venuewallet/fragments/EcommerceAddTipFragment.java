package com.alnovex.venuewallet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alnovex.venuewallet.R;

/**
 * The tip panel that slides up at checkout. Its height, once laid out, is kept in previousHeight so
 * the panel can be restored to it.
 */
public class EcommerceAddTipFragment extends Fragment {
    int previousHeight;
    View originalBottomUpLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ecommerce_add_tip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        originalBottomUpLayout = view.findViewById(R.id.ecom_tip_panel);
        // Runs after the layout pass, when the panel has been measured.
        originalBottomUpLayout.post(new PreviousHeightUpdater(this));
    }
}
