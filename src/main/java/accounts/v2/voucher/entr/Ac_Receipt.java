/*
 * Screen for entering and editing receipt vouchers: ledger1 is the account received from (credit)
 * and ledger2 the account received into (debit), the reverse of the payment screen's slot order.
 * save copies the form into the shared acVoucher and assigns a number only for new vouchers, then
 * inserts or updates it. After a positive row count, the callback shows the print preview and
 * posts the ledger entries. It then clears the form for a new voucher or closes the window after
 * an edit. loadToEdit reads the credit id into ledger1 and the debit id into ledger2, matching
 * what save writes.
 */
package accounts.v2.voucher.entr;

import accounts.account_voucher.Account_Voucher_Save;
import accounts.db.acVoucher.loader.AcVoucherLoader;
import accounts.db.acVoucher.sav.Save_Voucher;
import accounts.db.account.sav.AcUpdater;
import accounts.db.ledger.LedgerLoader;
import accounts.v2.voucher.utils.UIAction__LedgerLoader;

import app.db.query.OnUpdate;

import conf.Application;

import java.text.DecimalFormat;

public class Ac_Receipt extends VoucherEntry {

    /**
     * Creates new form Ac_Receipt
     */
    public Ac_Receipt() {
    }

    /**
     * Editing constructor; the flag makes save update the existing voucher rather than number and
     * insert a new one.
     */
    public Ac_Receipt(long id) {
        super(id);
        editMode = true;
    }

    @Override
    public void loadLedgers() {
        // Binds both ledger search fields and the shared table, so each slot can be filled by
        // picking a ledger.
        uiLedgerLoader = new UIAction__LedgerLoader(this, getTable());
        uiLedgerLoader.setSearchFields(getTfLedger1(), getTfLedger2());
        uiLedgerLoader.setLedgers(0, 2);

        uiLedgerLoader.setTFActions();
        uiLedgerLoader.setTableAction();
    }

    @Override
    public void setLabels() {
        getLHeadline().setText("RECEIPT");

        getLLedger1().setText("Receive From | Cr.");
        getLLedger2().setText("Received By | Dr.");

        getLMessage().setText("ENTER = NEXT | DOWN = SELECT LEDGER");
    }

    @Override
    public void setData() {

    }

    @Override
    public void loadToEdit(long __id) {
        acVoucher = new AcVoucherLoader().getAccountVoucher(__id);
        setAcVoucher(acVoucher);

        DecimalFormat df2 = new DecimalFormat("0.00");

        // The lookup crosses over: the credit ledger fills slot 1 and the debit ledger slot 2, the
        // same way save stores them.
        ledger1 = new LedgerLoader().getLedger(acVoucher.getCrLedgerId());
        ledger2 = new LedgerLoader().getLedger(acVoucher.getDr_ledgerId());

        getTfLedger1().setText(ledger1.getLedgerName());
        getTfLedgerGroup1().setText(ledger1.getGroupName());

        getTfLedger2().setText(ledger2.getLedgerName());
        getTfLedgerGroup2().setText(ledger2.getGroupName());

        getTfAmount().setText(df2.format(acVoucher.getAmount()));
        getTfTaxAmount().setText(df2.format(acVoucher.getTaxAmount()));
        // A stored total of 0.0 falls back to the amount, e.g. amount 1200 with total 0 shows
        // 1200.00.
        getTfTotalAmount().setText(acVoucher.getTotalAmount() == 0.0
                ? df2.format(acVoucher.getAmount()) : df2.format(acVoucher.getTotalAmount()));

        getTfNote().setText(acVoucher.getParticulars());

        getDtPiker().setDateInMillis(acVoucher.getLogdate());

        // The reference, tax and instrument panels read their own values from the same voucher
        // object.
        refDetail.setData(acVoucher);
        taxDetail.setData(acVoucher);
        instDetail.setData(acVoucher);
    }

    @Override
    public void save() {
        // Nothing is written when savable rejects the form.
        if (!savable())    {
            return;
        }
        acVoucher.setLogdate(getSelectedDate());
        acVoucher.setVoucherType(VOUCHER_TYPE);
        // Slot 1 is written as the credit side and slot 2 as the debit side, unlike the payment
        // screen.
        acVoucher.setCrLedgerId(ledger1.getId());
        acVoucher.setDr_ledgerId(ledger2.getId());

        acVoucher.setCrLedgerName(ledger1.getLedgerName());
        acVoucher.setDr_ledgerName(ledger2.getLedgerName());

        acVoucher.setAmount(getAmount());
        acVoucher.setTaxAmount(getTaxAmount());
        acVoucher.setTotalAmount(getTotalAmount());
        acVoucher.setParticulars(getParticulars());

        // Only new vouchers are numbered; an edited voucher keeps its loaded number.
        if (!editMode) {
            setVoucherNo();
            insert();
        }   else    {
            update();
        }

    }

    private void setVoucherNo() {
        // The value from getMaxNum becomes this voucher's number, e.g. 7 gives the fiscal year
        // followed by "/7".
        int num = new Account_Voucher_Save().getMaxNum(VOUCHER_TYPE);
        String vchNo = Application.FISCAL_YEAR + "/" + num;

        acVoucher.setNum(num);
        acVoucher.setVoucherNo(vchNo);

        getLVoucherNo().setText(acVoucher.getVoucherNo());
    }

    //on Insert of a new voucher
    private void insert() {
        Save_Voucher save = new Save_Voucher();
        // Ledger entries are posted only after the insert reports at least one row, and the form
        // is then cleared for the next receipt.
        save.insert(acVoucher, new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                if (rows > 0) {
                    showPrintPreview();
                    updateLedgers();
                    System.out.println(rows + " rows inserted..");
                    clearFields();
                }
            }
        });
    }

    //on Update values
    private void update() {
        Save_Voucher save = new Save_Voucher();
        save.update(acVoucher, new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                // On a successful update, the window closes instead of clearing, since the edit is
                // complete.
                if (rows > 0) {
                    showPrintPreview();
                    updateLedgers();
                    System.out.println(rows + " rows updated..");
                    doDefaultCloseAction();
                }
            }
        });
    }

    private void updateLedgers() {
        //update CR Ledger
        StringBuilder bldr = new StringBuilder("BY "+acVoucher.getMode().toUpperCase());

        // Instrument number and date are appended only when non-empty, e.g. mode "cash" with both
        // empty gives just "BY CASH".
        if (!acVoucher.getInstNo().isEmpty()) {
            bldr.append(" | INST. NO. : ").append(acVoucher.getInstNo());
        }
        if (!acVoucher.getInstDate().isEmpty()) {
            bldr.append(" | DT.: ").append(acVoucher.getInstDate());
        }
        // save into db
        AcUpdater crLedger = new AcUpdater()
                .setId(acVoucher.getAcIdCr())
                .setLedger(ledger1.getId())
                .setDate(getSelectedDate())
                .setVoucher("RECEIPT", acVoucher.getVoucherNo())
                .setParticulars(bldr.toString())
                .setNote(getParticulars())
                .setCredit(getTotalAmount());
        // The received-from ledger is credited with the total, while the debit below gets only the
        // amount and the tax ledger the tax.
        crLedger.save();

        //update Dr ledger
        StringBuilder bldr2 = new StringBuilder(ledger1.getLedgerName());
        bldr2.append(acVoucher.getMode().isEmpty() ? "" : " | BY " + acVoucher.getMode().toUpperCase());
        bldr2.append(acVoucher.getInstNo().isEmpty() ? "" : " | INST. NO. : " + acVoucher.getInstNo());
        bldr2.append(acVoucher.getInstDate().isEmpty() ? "" : " | DT.: " + acVoucher.getInstDate());

        AcUpdater drLedger = new AcUpdater()
                .setId(acVoucher.getAcIdDr())
                .setLedger(ledger2.getId())
                .setDate(getSelectedDate())
                .setVoucher("RECEIPT", acVoucher.getVoucherNo())
                .setParticulars(ledger1.getLedgerName() + " | " + bldr.toString())
                .setNote(getParticulars())
                .setDebit(getAmount());
        // The debit narration is the credit ledger's name followed by the same mode text, e.g. a
        // name, then " | BY CASH".
        drLedger.save();

        // A statutory ledger id of 0 means there is no tax ledger, so the tax entry is skipped.
        if (acVoucher.getStatutoryLedgerId() == 0) {
            return;
        }

        //Save Tax
        AcUpdater tax = new AcUpdater()
                .setId(acVoucher.getAcIdTax())
                .setLedger(acVoucher.getStatutoryLedgerId())
                .setDate(getSelectedDate())
                .setVoucher("RECEIPT", acVoucher.getVoucherNo())
                .setParticulars(ledger1.getLedgerName())
                .setNote(getParticulars())
                .setDebit(getTaxAmount());

        // Tax is debited to the statutory ledger, narrated with the name of the ledger received
        // from.
        tax.save();
    }

    /**
     * False for new vouchers; only the id constructor sets it.
     */
    boolean editMode = false;
    /**
     * Stored on the voucher and passed to getMaxNum to number receipts separately.
     */
    String VOUCHER_TYPE = "RECEIPT";
}
