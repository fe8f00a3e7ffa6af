/*
 * Records a contra voucher between two ledgers picked on the shared voucher-entry screen, with the
 * first as the debit side and the second as the credit side. A screen built with an id loads that
 * voucher through loadToEdit and later updates it. A screen built without one creates a new
 * numbered voucher. save copies the screen values into the inherited acVoucher, and insert or
 * update writes it. Only when the write reports at least one row does updateLedgers post the
 * matching debit, credit and optional tax entries.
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

public class Ac_Contra extends VoucherEntry{
    
    /**
     * Builds a screen for a new voucher; editMode stays false, so save numbers and inserts it.
     */
    public Ac_Contra() {
        
    }
    
    /**
     * Hands the id to the base screen and sets edit mode, so save updates the stored voucher
     * instead of numbering a new one.
     */
    public Ac_Contra(long id) {
        super(id);
        
        editMode = true;
    }

    @Override
    public void loadLedgers() {
        uiLedgerLoader = new UIAction__LedgerLoader(this, getTable());
        uiLedgerLoader.setSearchFields(getTfLedger1(), getTfLedger2());
        // Both ledger fields get the value 2 here, where the note and journal screens pass 0, 0;
        // UIAction__LedgerLoader decides what it selects.
        uiLedgerLoader.setLedgers(2, 2);
        uiLedgerLoader.setTFActions();
        uiLedgerLoader.setTableAction();

    }

    @Override
    public void setLabels() {
        getLHeadline().setText("CONTRA");
        
        getLLedger1().setText("Ledger A/c | Dr");
        getLLedger2().setText("Ledger A/c | Cr");
        
        getLMessage().setText("ENTER = NEXT | DOWN = SELECT LEDGER");
    }

    @Override
    public void setData() {
        // do nothing
    }

    @Override
    public void loadToEdit(long __id) {
   
        // The loaded voucher is kept in acVoucher, so a later save writes the edited values back
        // into this same object.
        acVoucher = new AcVoucherLoader().getAccountVoucher(__id);
        setAcVoucher(acVoucher);

        // set fields
        DecimalFormat df2 = new DecimalFormat("0.00");

        // Ledger 1 is always the debit side and ledger 2 the credit side, the same order that
        // setLabels shows and save writes back.
        ledger1 = new LedgerLoader().getLedger(acVoucher.getDr_ledgerId());
        ledger2 = new LedgerLoader().getLedger(acVoucher.getCrLedgerId());

        getTfLedger1().setText(ledger1.getLedgerName());
        getTfLedgerGroup1().setText(ledger1.getGroupName());

        getTfLedger2().setText(ledger2.getLedgerName());
        getTfLedgerGroup2().setText(ledger2.getGroupName());

        getTfAmount().setText(df2.format(acVoucher.getAmount()));
        getTfTaxAmount().setText(df2.format(acVoucher.getTaxAmount()));
        // A stored total of 0 falls back to the plain amount, so a voucher with amount 250 and no
        // total shows 250.00; the "0.00" pattern always prints two decimals, e.g. 1234.5 becomes
        // 1234.50.
        getTfTotalAmount().setText(acVoucher.getTotalAmount() == 0 ?
                df2.format(acVoucher.getAmount()) : df2.format(acVoucher.getTotalAmount()));
        
        getTfNote().setText(acVoucher.getParticulars());
        getDtPiker().setDateInMillis(acVoucher.getLogdate());
        
        // The refDetail, taxDetail and instDetail panels are filled from the same voucher.
        refDetail.setData(acVoucher);
        taxDetail.setData(acVoucher);
        instDetail.setData(acVoucher);
    }

    @Override
    public void save() {
        
        // When savable rejects the input nothing is copied or written, so the ledgers below are
        // only read after that check.
        if(!savable())
            return;
        
        // getting values
        
        acVoucher.setLogdate(getSelectedDate());
        acVoucher.setVoucherType(VOUCHER_TYPE);
        acVoucher.setDr_ledgerId(ledger1.getId());
        acVoucher.setCrLedgerId(ledger2.getId());
        acVoucher.setAmount(getAmount());
        acVoucher.setTaxAmount(getTaxAmount());
        acVoucher.setTotalAmount(getTotalAmount());
        acVoucher.setParticulars(getParticulars());
        
        // Only new vouchers get a number; an edited voucher keeps the one it was loaded with.
        if(!editMode) {
            setVoucherNo();
            insert();
        } else 
            update();
    }
    
    private void setVoucherNo() {
        
        // The number from getMaxNum for this voucher type is joined to Application.FISCAL_YEAR, so
        // a num of 15 gives "<fiscal year>/15", which is also shown in the voucher number label.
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
                // Ledger entries are posted only after the voucher row is written; with 0 rows
                // nothing else happens and the fields keep their input.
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
                    // Unlike insert, a successful update closes the screen instead of clearing it
                    // for another entry.
                    doDefaultCloseAction();
                } 
            }
        });
    }
    
    /**
     * Debits ledger 1 with the total and credits ledger 2 with the amount, each naming the other
     * ledger as particulars and carrying the entry id stored on the voucher. With amount 1000, tax
     * 180 and total 1180, ledger 1 gets a 1180 debit, ledger 2 a 1000 credit and the tax ledger a
     * 180 credit, so both sides come to 1180.
     */
    private void updateLedgers() {
        
        // debit Ledger
        AcUpdater drLedger = new AcUpdater()
                .setId(acVoucher.getAcIdDr())
                .setLedger(ledger1.getId())
                .setDate(getSelectedDate())
                .setVoucher("CONTRA", acVoucher.getVoucherNo())
                .setParticulars(ledger2.getLedgerName())
                .setNote(getParticulars())
                .setDebit(getTotalAmount());
        
        drLedger.save();
        
        // credit ledeger
        AcUpdater crLedger = new AcUpdater()
                .setId(acVoucher.getAcIdCr())
                .setLedger(ledger2.getId())
                .setDate(getSelectedDate())
                .setVoucher("CONTRA", acVoucher.getVoucherNo())
                .setParticulars(ledger1.getLedgerName())
                .setNote(getParticulars())
                .setCredit(getAmount());
        
        crLedger.save();
        
        // A statutory ledger id of 0 means the voucher has no tax ledger, so no tax entry is
        // posted.
        if(acVoucher.getStatutoryLedgerId() == 0) return;
        
        // tax ledeger insert/update
        AcUpdater tax = new AcUpdater()
                .setId(acVoucher.getAcIdTax())
                .setLedger(acVoucher.getStatutoryLedgerId())
                .setDate(getSelectedDate())
                .setVoucher("CONTRA", acVoucher.getVoucherNo())
                .setParticulars(ledger1.getLedgerName())
                .setNote(getParticulars())
                .setCredit(getTaxAmount());
        
        tax.save();
    }
    
    /**
     * Set only by the id constructor; save reads it to choose between insert and update.
     */
    boolean editMode = false;
    /**
     * Used as the stored voucher type and as the numbering key; updateLedgers passes the same text
     * as a literal, so the two must change together.
     */
    String VOUCHER_TYPE = "CONTRA";
}
