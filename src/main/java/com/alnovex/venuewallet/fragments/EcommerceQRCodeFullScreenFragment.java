/*
 * Shows one wallet card full screen. onViewCreated reads the "card_id" argument and looks the card
 * up in the manager's two card lists. When the card is found, it draws that id as a 512 by 512 QR
 * bitmap. The back and delete buttons get listener objects that hold this fragment.
 * showDeleteAlertDialog asks for confirmation, then has WalletApiService delete the card; if the
 * fragment is still attached, it returns to the previous screen or shows a failure alert.
 */
package com.alnovex.venuewallet.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.alnovex.emvenue.utils.EmvenueUtility;
import com.alnovex.venuewallet.R;
import com.alnovex.venuewallet.VenueWalletManager;
import com.alnovex.venuewallet.model.VenueWalletCardsData;
import com.alnovex.venuewallet.utils.Utility;
import com.alnovex.venuewallet.utils.WalletApiService;

import java.util.ArrayList;

/**
 * One wallet card full screen: its name and its id as a QR code to scan at the venue. The card id
 * comes in the argument "card_id"; Back leaves the screen, Delete removes the card after a
 * confirmation.
 */
public class EcommerceQRCodeFullScreenFragment extends Fragment {
    public static final String CARD_ID = "card_id";
    private static final int QR_SIZE = 512;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ecommerce_qr_fullscreen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A missing arguments bundle or key leaves cardId null, and findCard treats null as no
        // match.
        String cardId = getArguments() != null ? getArguments().getString(CARD_ID) : null;
        VenueWalletCardsData card = findCard(cardId);
        TextView name = view.findViewById(R.id.ecom_qr_card_name);
        // A found card means cardId was non-null, so the QR encoder always gets text.
        if (card != null) {
            // A card without a name is labelled by operator and last four digits: operatorName
            // "Bank" and last4 "1234" give "Bank 1234".
            name.setText(card.getName() != null ? card.getName() : card.getOperatorName() + " " + card.getLast4());
            ((ImageView) view.findViewById(R.id.ecom_qr_image)).setImageBitmap(qrCode(cardId));
        } else {
            name.setText(R.string.ecom_card_unavailable);
        }
        view.findViewById(R.id.ecom_qr_back).setOnClickListener(new BackClickListener(this));
        view.findViewById(R.id.ecom_qr_delete).setOnClickListener(new DeleteClickListener(this));
    }

    /** The card among the wallet's stored-value and credit cards. */
    private VenueWalletCardsData findCard(String cardId) {
        VenueWalletManager manager = VenueWalletManager.getInstance(requireContext());
        // Stored-value cards go in before credit cards, so if both lists hold the same id, the
        // stored-value card is returned. A null list is skipped.
        ArrayList<VenueWalletCardsData> cards = new ArrayList<>();
        if (manager.getSvCardList() != null) cards.addAll(manager.getSvCardList());
        if (manager.getMainCardsList() != null) cards.addAll(manager.getMainCardsList());
        for (VenueWalletCardsData card : cards) {
            if (cardId != null && cardId.equals(card.getId())) return card;
        }
        return null;
    }

    /**
     * Encodes content as a QR code and copies it pixel by pixel into a 512 by 512 ARGB bitmap,
     * black for set modules and white for the rest, which takes 262,144 setPixel calls. Returns
     * null if ZXing cannot encode it, which leaves the image view empty.
     */
    private static Bitmap qrCode(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < QR_SIZE; x++) {
                for (int y = 0; y < QR_SIZE; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    /** Asks with [message]; on yes, deletes the card at the backend and leaves the screen. */
    void showDeleteAlertDialog(String message) {
        // The card id is read when the dialog is built and is captured by the yes handler.
        String cardId = getArguments() != null ? getArguments().getString(CARD_ID) : null;
        new AlertDialog.Builder(requireContext()).setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, (dialog, which) ->
                        new WalletApiService(requireContext()).deleteCard(cardId, deleted -> {
                            // Java lambdas for these Kotlin Unit callbacks must return a value,
                            // and the returned null is ignored. The answer can arrive after the
                            // fragment is detached, when requireContext() would throw, so it is
                            // dropped then.
                            if (!isAdded()) return null;
                            if (deleted) {
                                logFwkEvents(getLifecycleActivity(), "BUTTON_CLICK", "Wallet", "Card deleted");
                                // Logs the deletion, then goes back as if Back were pressed,
                                // because the shown card no longer exists.
                                getLifecycleActivity().onBackPressed();
                            } else {
                                Utility.showCustomAlertDialog(requireContext(), getString(R.string.ecom_delete_failed), true);
                            }
                            return null;
                        }))
                .show();
    }

    /**
     * Returns getActivity(), which is null once the fragment is detached; the delete callback
     * calls it only after isAdded().
     */
    FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    void logFwkEvents(Activity activity, String eventType, String category, String value) {
        EmvenueUtility.logButtonEvent(activity, eventType, category, value);
    }
}
