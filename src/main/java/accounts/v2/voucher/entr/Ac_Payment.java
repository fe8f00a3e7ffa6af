/*
 * Screen for entering and editing payment vouchers: ledger1 is the account paid to (debit) and
 * ledger2 the account paid from (credit). save copies the form into the shared acVoucher. It
 * numbers the voucher only when it is new, then inserts or updates it through Save_Voucher. Only
 * when the database reports at least one affected row does the callback show the print preview and
 * post the debit, credit and optional tax entries. loadToEdit fills the form using the same ledger
 * mapping that save writes back, so the two must stay in step.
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

public class Ac_Payment extends VoucherEntry {

    /**
     * Creates new form Ac_Payment
     */
    public Ac_Payment() {
    }

    /**
     * Editing constructor; the flag makes save update the existing voucher instead of numbering
     * and inserting a new one.
     */
    public Ac_Payment(long id) {
        super(id);
        editMode = true;
    }

    @Override
    public void loadLedgers() {
        // Binds both ledger search fields and the shared table, so ledger1 and ledger2 can be
        // picked from the list.
        uiLedgerLoader = new UIAction__LedgerLoader(this, getTable());
        uiLedgerLoader.setSearchFields(getTfLedger1(), getTfLedger2());
        uiLedgerLoader.setLedgers(0, 2);

        uiLedgerLoader.setTFActions();
        uiLedgerLoader.setTableAction();

    }

    @Override
    public void setLabels() {
        getLHeadline().setText("PAYMENT");

        getLLedger1().setText("Pay to | Dr");
        getLLedger2().setText("Paid by | Cr");

        getLMessage().setText("ENTER = NEXT | DOWN = SELECT LEDGER");
    }

    @Override
    public void setData() {

    }

    /**
     * Fills every field from the stored voucher, taking ledger1 from the debit id and ledger2 from
     * the credit id, mirroring save.
     */
    @Override
    public void loadToEdit(long __id) {
        acVoucher = new AcVoucherLoader().getAccountVoucher(__id);
        setAcVoucher(acVoucher);

        DecimalFormat df2 = new DecimalFormat("0.00");

        ledger1 = new LedgerLoader().getLedger(acVoucher.getDr_ledgerId());
        ledger2 = new LedgerLoader().getLedger(acVoucher.getCrLedgerId());

        getLVoucherNo().setText(acVoucher.getVoucherNo());

        getTfLedger1().setText(ledger1.getLedgerName());
        getTfLedgerGroup1().setText(ledger1.getGroupName());

        getTfLedger2().setText(ledger2.getLedgerName());
        getTfLedgerGroup2().setText(ledger2.getGroupName());

        getTfAmount().setText(df2.format(acVoucher.getAmount()));
        getTfTaxAmount().setText(df2.format(acVoucher.getTaxAmount()));
        // A stored total of 0.0 falls back to the amount, e.g. amount 500 with total 0 shows
        // 500.00 rather than 0.00.
        getTfTotalAmount().setText(acVoucher.getTotalAmount() == 0.0
                ? df2.format(acVoucher.getAmount()) : df2.format(acVoucher.getTotalAmount()));

        getTfNote().setText(acVoucher.getParticulars());

        getDtPiker().setDateInMillis(acVoucher.getLogdate());

        refDetail.setData(acVoucher);
        taxDetail.setData(acVoucher);
        instDetail.setData(acVoucher);
    }

    @Override
    public void save() {
        if (!savable()) {
            return;
        }

        acVoucher.setLogdate(getSelectedDate());
        acVoucher.setVoucherType(VOUCHER_TYPE);
        acVoucher.setDr_ledgerId(ledger1.getId());
        acVoucher.setCrLedgerId(ledger2.getId());

        acVoucher.setDr_ledgerName(ledger1.getLedgerName());
        acVoucher.setCrLedgerName(ledger2.getLedgerName());

        acVoucher.setAmount(getAmount());
        acVoucher.setTaxAmount(getTaxAmount());
        acVoucher.setTotalAmount(getTotalAmount());
        acVoucher.setParticulars(getParticulars());

        // Only new vouchers get a number; an edited voucher keeps the one it was loaded with.
        if (!editMode) {
            setVoucherNo();
            insert();
        }   else    {
            update();
        }

    }

    private void setVoucherNo() {
        // The value from getMaxNum is used directly as this voucher's number, e.g. 15 gives the
        // fiscal year followed by "/15".
        int num = new Account_Voucher_Save().getMaxNum(VOUCHER_TYPE);
        String vchNo = Application.FISCAL_YEAR + "/" + num;

        acVoucher.setNum(num);
        acVoucher.setVoucherNo(vchNo);

        getLVoucherNo().setText(acVoucher.getVoucherNo());
    }

    //on Insert of a new voucher
    private void insert() {
        System.out.println("VOUCHER NO: " + acVoucher.getVoucherNo());
        Save_Voucher save = new Save_Voucher();
        // Follow-up steps run only for a positive row count, so ledger entries are not posted when
        // the insert changed nothing; the form is then cleared for the next entry.
        save.insert(acVoucher, (int rows) -> {
            if (rows > 0) {
                showPrintPreview();
                updateLedgers();
                System.out.println(rows + " rows inserted..");
                clearFields();
            }
        });
    }

    //on Update values
    private void update() {
        System.out.println("VOUCHER NO: " + acVoucher.getVoucherNo());
        Save_Voucher save = new Save_Voucher();
        save.update(acVoucher, new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                // Same follow-up as insert, but the window closes instead of clearing because the
                // edit is finished.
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

        // Shared narration, e.g. mode "cheque" with instrument number 4512 and an empty date gives
        // "BY CHEQUE | INST. NO. : 4512".
        StringBuilder bldr = new StringBuilder("BY " + acVoucher.getMode().toUpperCase());

        if (!acVoucher.getInstNo().isEmpty()) {
            bldr.append(" | INST. NO. : ").append(acVoucher.getInstNo());
        }
        if (!acVoucher.getInstDate().isEmpty()) {
            bldr.append(" | DT.: ").append(acVoucher.getInstDate());
        }

        // save into db
        AcUpdater drLedger = new AcUpdater()
                .setId(acVoucher.getAcIdDr())
                .setLedger(ledger1.getId())
                .setDate(getSelectedDate())
                .setVoucher("PAYMENT", acVoucher.getVoucherNo())
                .setParticulars(bldr.toString())
                .setNote(getParticulars())
                .setDebit(getTotalAmount()); // includes tax
        // Each posting passes the matching entry id held on the voucher, together with the ledger,
        // date, voucher type and number.
        drLedger.save();

        // The credit narration is prefixed with the debit ledger's name, so the paying account
        // shows whom it paid.
        AcUpdater crLedger = new AcUpdater()
                .setId(acVoucher.getAcIdCr())
                .setLedger(ledger2.getId())
                .setDate(getSelectedDate())
                .setVoucher("PAYMENT", acVoucher.getVoucherNo())
                .setParticulars(ledger1.getLedgerName() + " | " + bldr.toString())
                .setNote(getParticulars())
                .setCredit(getAmount()); // excludes tax
        crLedger.save();

        // A statutory ledger id of 0 means the voucher has no tax ledger, so no tax entry is
        // posted.
        if (acVoucher.getStatutoryLedgerId() == 0) {
            return;
        }

        //Save Tax
        AcUpdater tax = new AcUpdater()
                .setId(acVoucher.getAcIdTax())
                .setLedger(acVoucher.getStatutoryLedgerId())
                .setDate(getSelectedDate())
                .setVoucher("PAYMENT", acVoucher.getVoucherNo())
                .setParticulars(ledger1.getLedgerName())
                .setNote(getParticulars())
                .setCredit(getTaxAmount());

        // Tax is credited to the statutory ledger, narrated with the payee's name.
        tax.save();

    }

    /**
     * False for new vouchers; only the id constructor sets it.
     */
    boolean editMode = false;
    /**
     * Stored on the voucher and used to fetch the next number for this type.
     */
    String VOUCHER_TYPE = "PAYMENT";
}
