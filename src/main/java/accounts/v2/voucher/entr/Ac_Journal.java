/*
 * Records a journal voucher with the first chosen ledger debited and the second credited. A screen
 * built with an id is in edit mode and fills its fields from the stored voucher in loadToEdit. A
 * screen built without one numbers and inserts a new voucher. save copies the screen values into
 * acVoucher and writes it. Only when the write reports rows does updateLedgers post the debit,
 * credit and optional tax entries, after which the screen clears for a new entry or closes after
 * an edit.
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

public class Ac_Journal extends VoucherEntry{
    
    public Ac_Journal() {

    }
    
    /**
     * Hands the id to the base screen and sets edit mode, so save updates the stored voucher
     * instead of inserting.
     */
    public Ac_Journal(long id) {
        super(id);
        
        editMode = true;
    }

    @Override
    public void loadLedgers() {
        uiLedgerLoader = new UIAction__LedgerLoader(this, getTable());
        uiLedgerLoader.setSearchFields(getTfLedger1(), getTfLedger2());
        // Both ledger fields get the value 0, as on the note screens; what that selects is decided
        // by UIAction__LedgerLoader.
        uiLedgerLoader.setLedgers(0, 0);
        uiLedgerLoader.setTFActions();
        uiLedgerLoader.setTableAction();
    }

    @Override
    public void setLabels() {
        getLHeadline().setText("JOURNAL");
                
        getLLedger1().setText("Ledger A/c | Dr");
        getLLedger2().setText("Ledger A/c | Cr");
        
        getLMessage().setText("ENTER = NEXT | DOWN = SELECT LEDGER");
    }

    @Override
    public void setData() {
        // do nothing
        // need no data
    }

    @Override
    public void loadToEdit(long __id) {
        
        acVoucher = new AcVoucherLoader().getAccountVoucher(__id);
        setAcVoucher(acVoucher);
        
        // set fields
        DecimalFormat df2 = new DecimalFormat("0.00");

        // Ledger 1 is taken from the debit side and ledger 2 from the credit side, the same order
        // save stores them in.
        ledger1 = new LedgerLoader().getLedger(acVoucher.getDr_ledgerId());
        ledger2 = new LedgerLoader().getLedger(acVoucher.getCrLedgerId());

        getTfLedger1().setText(ledger1.getLedgerName());
        getTfLedgerGroup1().setText(ledger1.getGroupName());

        getTfLedger2().setText(ledger2.getLedgerName());
        getTfLedgerGroup2().setText(ledger2.getGroupName());

        getTfAmount().setText(df2.format(acVoucher.getAmount()));
        getTfTaxAmount().setText(df2.format(acVoucher.getTaxAmount()));
        // A total of 0 is shown as the amount, e.g. amount 90 with total 0 shows 90.00; every
        // amount is shown with two decimals.
        getTfTotalAmount().setText(acVoucher.getTotalAmount() == 0 ?
                df2.format(acVoucher.getAmount()) : df2.format(acVoucher.getTotalAmount()));
        
        getTfNote().setText(acVoucher.getParticulars());
        getDtPiker().setDateInMillis(acVoucher.getLogdate());
        
        // The refDetail, taxDetail and instDetail panels are filled from the same voucher object.
        refDetail.setData(acVoucher);
        taxDetail.setData(acVoucher);
        instDetail.setData(acVoucher);
    }

    @Override
    public void save() {
        
        // If savable rejects the input, the method returns before any value is copied or written.
        if(!savable())
            return;
        
        // getting values
        
        acVoucher.setLogdate(getSelectedDate());
        acVoucher.setVoucherType(VOUCHER_TYPE);
        // Only the ledger ids are stored on the voucher here; unlike the note screens, this save
        // sets no ledger names.
        acVoucher.setDr_ledgerId(ledger1.getId());
        acVoucher.setCrLedgerId(ledger2.getId());
        acVoucher.setAmount(getAmount());
        acVoucher.setTaxAmount(getTaxAmount());
        acVoucher.setTotalAmount(getTotalAmount());
        acVoucher.setParticulars(getParticulars());
        
        // Only a new voucher is numbered; an edited one keeps its stored number.
        if(!editMode) {
            setVoucherNo();
            insert();
        } else 
            update();
        
    }

    private void setVoucherNo() {
        
        // The number from getMaxNum for "JOURNAL" is prefixed with Application.FISCAL_YEAR and a
        // slash, e.g. num 21 gives "<fiscal year>/21", which the label then shows.
        int num = new Account_Voucher_Save().getMaxNum(VOUCHER_TYPE);
        String vchNo = Application.FISCAL_YEAR + "/" + num;
        
        acVoucher.setNum(num);
        acVoucher.setVoucherNo(vchNo);
        getLVoucherNo().setText(acVoucher.getVoucherNo());
    }
    
    private void insert() {
        Save_Voucher save = new Save_Voucher();
        save.insert(acVoucher, new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                // With 0 rows nothing further happens; otherwise the ledger entries are posted and
                // clearFields readies the screen for the next voucher.
                if(rows > 0) {
                    updateLedgers();
                    System.out.println(rows + " rows inserted..");
                    clearFields();
                } 
            }
        });
    }
    
    private void update() {
        Save_Voucher save = new Save_Voucher();
        save.update(acVoucher, new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                if(rows > 0) {
                    updateLedgers();
                    System.out.println(rows + " rows updated..");
                    // A successful update closes the screen instead of clearing it.
                    doDefaultCloseAction();
                } 
            }
        });
    }
    
    /**
     * Debits ledger 1 with the total and credits ledger 2 with the amount, each naming the other
     * ledger as particulars and carrying the entry id kept on the voucher. With amount 1000, tax
     * 180 and total 1180, ledger 1 gets a 1180 debit, ledger 2 a 1000 credit and the tax ledger a
     * 180 credit, keeping both sides at 1180.
     */
    private void updateLedgers() {
        
        // debit Ledger
        AcUpdater drLedger = new AcUpdater()
                .setId(acVoucher.getAcIdDr())
                .setLedger(ledger1.getId())
                .setDate(getSelectedDate())
                .setVoucher("JOURNAL", acVoucher.getVoucherNo())
                .setParticulars(ledger2.getLedgerName())
                .setNote(getParticulars())
                .setDebit(getTotalAmount());
        
        drLedger.save();
        
        // credit ledeger
        AcUpdater crLedger = new AcUpdater()
                .setId(acVoucher.getAcIdCr())
                .setLedger(ledger2.getId())
                .setDate(getSelectedDate())
                .setVoucher("JOURNAL", acVoucher.getVoucherNo())
                .setParticulars(ledger1.getLedgerName())
                .setNote(getParticulars())
                .setCredit(getAmount());
        
        crLedger.save();
        
        // With a statutory ledger id of 0 there is no tax ledger, so no tax entry is written.
        if(acVoucher.getStatutoryLedgerId() == 0) return;
        
        // tax ledeger insert/update
        AcUpdater tax = new AcUpdater()
                .setId(acVoucher.getAcIdTax())
                .setLedger(acVoucher.getStatutoryLedgerId())
                .setDate(getSelectedDate())
                .setVoucher("JOURNAL", acVoucher.getVoucherNo())
                .setParticulars(ledger1.getLedgerName())
                .setNote(getParticulars())
                .setCredit(getTaxAmount());
        
        tax.save();
    }
    
    /**
     * Set only by the id constructor; save uses it to choose between insert and update.
     */
    boolean editMode = false;
    /**
     * Stored as the voucher type and used as the numbering key; updateLedgers passes the same text
     * as a literal, so both must stay equal.
     */
    String VOUCHER_TYPE = "JOURNAL";
}
