/*
 * Records a credit note in which the first chosen ledger is credited and the second debited, the
 * reverse of the debit note and journal screens. A screen built with an id loads an existing
 * voucher for editing, and one built without an id numbers and inserts a new one. save copies the
 * screen values and both ledger ids and names into acVoucher. Once the write reports rows, the
 * save callback shows a print preview and then posts the credit, debit and optional tax entries
 * through updateLedgers.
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

public class Ac_CreditNote extends VoucherEntry{
    
    public Ac_CreditNote() {
        
    }
    
    /**
     * Hands the id to the base screen and sets edit mode, so save updates instead of inserting.
     */
    public Ac_CreditNote(long id) {
        super(id);
        
        editMode = true;
    }

    @Override
    public void loadLedgers() {
        uiLedgerLoader = new UIAction__LedgerLoader(this, getTable());
        uiLedgerLoader.setSearchFields(getTfLedger1(), getTfLedger2());
        // Both ledger fields get the value 0, the same as the debit note and journal screens;
        // UIAction__LedgerLoader decides what it selects.
        uiLedgerLoader.setLedgers(0, 0);
        uiLedgerLoader.setTFActions();
        uiLedgerLoader.setTableAction();
    }

    @Override
    public void setLabels() {
        getLHeadline().setText("CREDIT NOTE");
                
        getLLedger1().setText("Ledger A/c | Cr");
        getLLedger2().setText("Ledger A/c | Dr");
        
        getLMessage().setText("ENTER = NEXT | DOWN = SELECT LEDGER");
    }

    @Override
    public void setData() {
        // data is not required
    }

    @Override
    public void loadToEdit(long __id) {
        
        acVoucher = new AcVoucherLoader().getAccountVoucher(__id);
        setAcVoucher(acVoucher);
        
        // set fields
        DecimalFormat df2 = new DecimalFormat("0.00");
        
        // Here ledger 1 comes from the voucher's credit ledger and ledger 2 from its debit ledger,
        // so the Cr and Dr labels in setLabels line up with the stored sides.
        ledger1 = new LedgerLoader().getLedger(acVoucher.getCrLedgerId());
        ledger2 = new LedgerLoader().getLedger(acVoucher.getDr_ledgerId());

        getTfLedger1().setText(ledger1.getLedgerName());
        getTfLedgerGroup1().setText(ledger1.getGroupName());

        getTfLedger2().setText(ledger2.getLedgerName());
        getTfLedgerGroup2().setText(ledger2.getGroupName());

        getTfAmount().setText(df2.format(acVoucher.getAmount()));
        getTfTaxAmount().setText(df2.format(acVoucher.getTaxAmount()));
        // A stored total of 0 shows the amount instead, e.g. amount 400 with total 0 shows 400.00;
        // every amount is shown with two decimals.
        getTfTotalAmount().setText(acVoucher.getTotalAmount() == 0 ?
                df2.format(acVoucher.getAmount()) : df2.format(acVoucher.getTotalAmount()));
        
        getTfNote().setText(acVoucher.getParticulars());
        getDtPiker().setDateInMillis(acVoucher.getLogdate());
        
        // The refDetail, taxDetail and instDetail panels are filled from the same loaded voucher.
        refDetail.setData(acVoucher);
        taxDetail.setData(acVoucher);
        instDetail.setData(acVoucher);
    }

    @Override
    public void save() {
        // Returns before touching acVoucher or the ledgers when savable rejects the input.
        if(!savable()) return;
        
        acVoucher.setLogdate(getSelectedDate());
        acVoucher.setVoucherType(VOUCHER_TYPE);
        // Credit and debit ids and names are taken in the reversed order of the debit note screen,
        // ledger 1 to credit and ledger 2 to debit.
        acVoucher.setCrLedgerId(ledger1.getId());
        acVoucher.setDr_ledgerId(ledger2.getId());
        acVoucher.setCrLedgerName(ledger1.getLedgerName());
        acVoucher.setDr_ledgerName(ledger2.getLedgerName());
        acVoucher.setAmount(getAmount());
        acVoucher.setTaxAmount(getTaxAmount());
        
        acVoucher.setTotalAmount(getTotalAmount());
        
        acVoucher.setParticulars(getParticulars());
        
        // Only a new voucher gets a number; an edited one keeps the number it was loaded with.
        if(!editMode) {
            setVoucherNo();
            insert();
        } else 
            update();
    }
    
    private void setVoucherNo() {
        
        // The getMaxNum result for this voucher type is prefixed with Application.FISCAL_YEAR and
        // a slash, e.g. num 8 gives "<fiscal year>/8", and the label shows it.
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
                // With 0 rows nothing happens. Otherwise the print preview is shown before the
                // ledger entries are posted, and the screen is then cleared for the next note.
                if(rows > 0) {
                    showPrintPreview();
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
                    showPrintPreview();
                    updateLedgers();
                    System.out.println(rows + " rows updated..");
                    // After a successful update the screen closes rather than clearing.
                    doDefaultCloseAction();
                } 
            }
        });
    }
    
    /**
     * Credits ledger 1 with the total and debits ledger 2 with the amount, each naming the other
     * ledger as particulars and reusing the entry id stored on the voucher. With amount 1000, tax
     * 180 and total 1180, the tax ledger takes a 180 debit, so the debits of 1000 and 180 match
     * the 1180 credit.
     */
    private void updateLedgers() {
        
        // credit Ledger
        AcUpdater crLedger = new AcUpdater()
                .setId(acVoucher.getAcIdCr())
                .setLedger(ledger1.getId())
                .setDate(getSelectedDate())
                .setVoucher("CREDIT NOTE", acVoucher.getVoucherNo())
                .setParticulars(ledger2.getLedgerName())
                .setNote(getParticulars())
                .setCredit(getTotalAmount());
        
        crLedger.save();
        
        // debit ledeger
        AcUpdater drLedger = new AcUpdater()
                .setId(acVoucher.getAcIdDr())
                .setLedger(ledger2.getId())
                .setDate(getSelectedDate())
                .setVoucher("CREDIT NOTE", acVoucher.getVoucherNo())
                .setParticulars(ledger1.getLedgerName())
                .setNote(getParticulars())
                .setDebit(getAmount());
        
        drLedger.save();
        
        // A statutory ledger id of 0 means no tax ledger was chosen, so the tax entry is skipped.
        if(acVoucher.getStatutoryLedgerId() == 0) return;
        
        // tax ledeger
        AcUpdater tax = new AcUpdater()
                .setId(acVoucher.getAcIdTax())
                .setLedger(acVoucher.getStatutoryLedgerId())
                .setDate(getSelectedDate())
                .setVoucher("CREDIT NOTE", acVoucher.getVoucherNo())
                .setParticulars(ledger1.getLedgerName())
                .setNote(getParticulars())
                .setDebit(getTaxAmount());
        
        tax.save();
    }
    
    /**
     * True only when built with an id; save uses it to pick update over insert.
     */
    boolean editMode = false;
    /**
     * Stored as the voucher type and used to look up the next number; updateLedgers repeats the
     * same text, so the two must stay equal.
     */
    String VOUCHER_TYPE = "CREDIT NOTE";
}
