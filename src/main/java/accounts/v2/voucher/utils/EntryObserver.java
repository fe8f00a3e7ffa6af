package accounts.v2.voucher.utils;

import accounts.models.AcVouchers;
import accounts.models.Ledgers;

/**
 * Callback contracts between the voucher entry screens and their helpers.
 */
public class EntryObserver {

    public interface UIChange {

        // when user select ledger, the program will call this
        void onLedger1Selected(Ledgers ledger);
        void onLedger2Selected(Ledgers ledger);

        // when user searching & click ledger button
        void setFocusedLedger(int INDEX);

        // return index when ledger button clicked
        int getFocusedLedger();

        // when call focus event for reference number
        void onRefEntered();

        // when call focus event for instrument like cheque number
        void onInstEntered();

        // when call focus event for tax field
        void onTaxEntered();
    }

    public interface VoucherModel {

        void setAcVoucher(AcVouchers acv);

        AcVouchers getAcVoucher();
    }
}
