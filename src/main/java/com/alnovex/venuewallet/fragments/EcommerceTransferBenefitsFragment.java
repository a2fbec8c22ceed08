/*
 * Lets the user pass on part of one benefit. onViewCreated finds the benefit by the "benefit_id"
 * argument in the manager's benefit and coupon lists, then shows its name and balance. It also
 * attaches helper listener objects to the amount field and the Complete button.
 * validateTransferData parses the amount, checks it against the balance and the sharing limit, and
 * sends the transfer through WalletApiService. The backend's updated benefit then replaces the
 * shown balance and the amount field is cleared.
 */
package com.alnovex.venuewallet.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alnovex.emvenue.utils.EmvenueUtility;
import com.alnovex.venuewallet.R;
import com.alnovex.venuewallet.VenueWalletManager;
import com.alnovex.venuewallet.model.BenefitCardData;
import com.alnovex.venuewallet.utils.EcommerceWalletUtility;
import com.alnovex.venuewallet.utils.Utility;
import com.alnovex.venuewallet.utils.WalletApiService;

import java.util.ArrayList;

/**
 * Passes part of a shareable benefit (id in the argument "benefit_id") on to someone else: a "$"
 * amount and the recipient's e-mail; Complete sends it when the amount is above $0 and within the
 * benefit's balance and sharing limit.
 */
public class EcommerceTransferBenefitsFragment extends Fragment {
    public static final String BENEFIT_ID = "benefit_id";
    EditText transferAmountEdit;
    private EditText recipientEdit;
    private TextView balanceText;
    /**
     * Null when no benefit matches the argument's id; name and balance then stay unset and every
     * amount fails validation.
     */
    private BenefitCardData benefit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ecommerce_transfer_benefits, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for a missing key, so with no argument the lookup is for id 0.
        benefit = findBenefit(getArguments() != null ? getArguments().getInt(BENEFIT_ID) : 0);
        transferAmountEdit = view.findViewById(R.id.ecom_transfer_amount);
        recipientEdit = view.findViewById(R.id.ecom_transfer_recipient);
        balanceText = view.findViewById(R.id.ecom_transfer_balance);
        if (benefit != null) {
            ((TextView) view.findViewById(R.id.ecom_transfer_name)).setText(benefit.getName());
            showBalance();
        }
        transferAmountEdit.addTextChangedListener(new DollarPrefixWatcher(this));
        transferAmountEdit.setOnFocusChangeListener(new AmountFocusListener(this));
        view.findViewById(R.id.ecom_transfer_complete).setOnClickListener(new CompleteClickListener(this));
    }

    private BenefitCardData findBenefit(int id) {
        VenueWalletManager manager = VenueWalletManager.getInstance(requireContext());
        ArrayList<BenefitCardData> benefits = new ArrayList<>();
        // Benefits are searched before coupons; the first id match wins and null lists are
        // skipped.
        if (manager.getBenefitsList() != null) benefits.addAll(manager.getBenefitsList());
        if (manager.getBenefitsCouponList() != null) benefits.addAll(manager.getBenefitsCouponList());
        for (BenefitCardData data : benefits) {
            if (data.getId() == id) return data;
        }
        return null;
    }

    private void showBalance() {
        // A null balance is shown as 0, through the same two-decimal formatting.
        double balance = benefit.getBalance() != null ? benefit.getBalance() : 0;
        balanceText.setText(getString(R.string.order_dollar_symbol) + EcommerceWalletUtility.roundTwoDecimals(balance));
    }

    /** Sends the transfer, or shows why the amount can't be passed on. */
    void validateTransferData() {
        double amount;
        try {
            // The "$" prefix is removed before parsing: "$12.50" gives 12.5. Empty or non-numeric
            // text gives 0, which is rejected below.
            amount = Double.parseDouble(transferAmountEdit.getText().toString().replace("$", "").trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        double balance = benefit != null && benefit.getBalance() != null ? benefit.getBalance() : 0;
        // With balance 25 and sharing limit 10, an amount of 12 fails and 8 passes; a null limit
        // leaves only the balance as the cap. A null benefit counts as balance 0, so the first two
        // tests reject every amount before getSharingLimit() is reached.
        if (amount <= 0 || amount > balance || (benefit.getSharingLimit() != null && amount > benefit.getSharingLimit())) {
            Utility.showCustomAlertDialog(requireContext(), getString(R.string.ecom_transfer_invalid_amount), true);
            return;
        }
        new WalletApiService(requireContext()).transferBenefit(benefit.getId(), amount, recipientEdit.getText().toString(), updated -> {
            // The answer may come after the fragment is detached, when requireContext() would
            // throw, so it is ignored then.
            if (!isAdded()) return null;
            if (updated != null) {
                // The new balance comes from the backend's answer, not from subtracting the amount
                // locally.
                benefit.setBalance(updated.getBalance());
                showBalance();
                transferAmountEdit.setText("");
            } else {
                Utility.showCustomAlertDialog(requireContext(), getString(R.string.ecom_transfer_failed), true);
            }
            return null;
        });
    }

    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the amount field's window token to close the soft keyboard for this screen.
        imm.hideSoftInputFromWindow(transferAmountEdit.getWindowToken(), 0);
    }

    FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    void logFwkEvents(Activity activity, String eventType, String category, String value) {
        EmvenueUtility.logButtonEvent(activity, eventType, category, value);
    }
}
