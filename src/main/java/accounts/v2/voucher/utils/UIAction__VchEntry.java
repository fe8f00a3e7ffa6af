/*
 * Drives a voucher-entry window. The setUI overloads hand in the window's widgets, and setObserver
 * hands in the voucher model that the amount listener and the print path both read and write.
 * setFocus and setTFActions dereference those widgets, so the setUI calls must come first. The
 * amount listener recalculates tax and total into the shared voucher. showPrint picks a report by
 * voucher type and fills its parameters from company data and the voucher on a separate thread.
 */
package accounts.v2.voucher.utils;

import accounts.models.AcVouchers;
import accounts.models.Ledgers;

import app.comp.db.Company;
import app.comp.db.CompanyData;

import globals.DateSetter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import print.PrintParameter;

import uiAction.focus.TField;
import uiAction.win.WinKeysAction;

public class UIAction__VchEntry {

    JTextField tf_ledger1;
    JTextField tf_ledger2;
    JTextField tf_ledgerGroup1;
    JTextField tf_ledgerGroup2;
    JTextField tf_amount;
    JTextField tf_taxAmount;
    JTextField tf_totalAmount;
    JTextField tf_note;
    JCheckBox chkPrint;
    JButton btnSave;
    JXDatePicker vchDate;

    ArrayList<Ledgers> ledger1;
    ArrayList<Ledgers> ledger2;

    /**
     * Shared voucher holder: the amount listener reads the voucher from it, updates tax and total,
     * and stores it back, and the print path later reads the same object.
     */
    EntryObserver.VoucherModel vchModel;

    public void setObserver(EntryObserver.VoucherModel vchModel) {
        this.vchModel = vchModel;
    }

    /**
     * The frame is kept only for the WinKeysAction built in setTFActions; its field is declared at
     * the bottom of the class.
     */
    public UIAction__VchEntry(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setUI(JTextField tf_ledger1, JTextField tf_ledger2, JTextField tf_ledgerGroup1, JTextField tf_ledgerGroup2) {
        this.tf_ledger1 = tf_ledger1;
        this.tf_ledger2 = tf_ledger2;
        this.tf_ledgerGroup1 = tf_ledgerGroup1;
        this.tf_ledgerGroup2 = tf_ledgerGroup2;
    }

    public void setUI(JTextField tf_amount, JTextField tf_taxAmount, JTextField tf_totalAmount, JTextField tf_note, JCheckBox chkPrint, JButton btnSave) {
        this.tf_amount = tf_amount;
        this.tf_taxAmount = tf_taxAmount;
        this.tf_totalAmount = tf_totalAmount;
        this.tf_note = tf_note;
        this.chkPrint = chkPrint;
        this.btnSave = btnSave;
    }

    public void setUI(JXDatePicker vchDate) {
        this.vchDate = vchDate;
    }

    /**
     * Each TField pairs a field with its predecessor and its successor, giving the chain date,
     * ledger 1, group 1, ledger 2, group 2, amount, note, save button; the tax and total fields
     * are not part of it.
     */
    public void setFocus() {
        new TField(tf_ledger1, vchDate).moveTo(tf_ledgerGroup1);
        new TField(tf_ledgerGroup1, tf_ledger1).moveTo(tf_ledger2);
        new TField(tf_ledger2, tf_ledgerGroup1).moveTo(tf_ledgerGroup2);
        new TField(tf_ledgerGroup2, tf_ledger2).moveTo(tf_amount);
        new TField(tf_amount, tf_ledgerGroup2).moveTo(tf_note);
        new TField(tf_note, tf_amount).moveTo(btnSave);
    }

    /**
     * Needs setObserver and all setUI calls first, since the listener reads vchModel and every
     * amount-related field.
     */
    public void setTFActions() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusDuration(vchDate);

        // Recalculate tax and total whenever the amount changes
        tf_amount.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Runs on each key release in the amount field, so tax and total track every edit.
                AcVouchers vch = vchModel.getAcVoucher();

                BigDecimal HUNDRED = new BigDecimal("100.00");
                BigDecimal taxP = new BigDecimal(vch.getTaxPercentage());
                // An empty field counts as zero; text that is not a plain decimal makes the
                // BigDecimal constructor throw, and the voucher and fields stay unchanged for that
                // keystroke.
                BigDecimal Amount = tf_amount.getText().isEmpty() ? BigDecimal.ZERO : new BigDecimal(tf_amount.getText());
                // Tax is percentage times amount over 100, rounded half-even to two places: 18 and
                // 250 give 4500 / 100 = 45.00, and the total becomes 295.00.
                BigDecimal taxA = ((taxP.multiply(Amount)).divide(HUNDRED, 2, RoundingMode.HALF_EVEN));
                vch.setTaxAmount(taxA.doubleValue());
                vch.setTotalAmount(taxA.add(Amount).doubleValue());

                // Shown through df2, so values always have two decimals, e.g. 45.0 displays as
                // 45.00.
                tf_taxAmount.setText(df2.format(vch.getTaxAmount()));
                tf_totalAmount.setText(df2.format(vch.getTotalAmount()));

                vchModel.setAcVoucher(vch);

            }
        });

    }

    public void showPrint() {

        // Report lookup, map building and preview all run off the calling thread, reading vchModel
        // from there.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Report path is built from getFileName; an unmatched type yields
                // info/print/.jasper.
                String file = "info/print/" + getFileName() + ".jasper";
                AcVouchers vch = vchModel.getAcVoucher();
                HashMap maps = generatePrint(vch);

                PrintParameter pp = new PrintParameter();
                pp.printPreview(file, maps);

            }

        };
        new Thread(r).start();

    }

    public String getFileName() {

        // Matching is exact and case-sensitive on the stored voucher type; any other value leaves
        // the empty name.
        String vchType = vchModel.getAcVoucher().getVoucherType();
        String fileName = "";

        switch (vchType) {
            case "PAYMENT":
                fileName = "vch_payment";
                break;
            case "RECEIPT":
                fileName = "vch_receipt";
                break;
            case "CREDIT NOTE":
                fileName = "vch_cr_note";
                break;
            case "DEBIT NOTE":
                fileName = "vch_dr_note";
                break;
        }
        return fileName;
    }

    public HashMap generatePrint(AcVouchers vch) {

        Company c = CompanyData.getCompany();

        // Address starts with the base address and appends city, state and zip each behind ", "
        // only when non-empty: address A, city C, empty state, zip Z gives "A, C, Z".
        StringBuilder addrs = new StringBuilder(c.getAddress());

        addrs.append(c.getCity().isEmpty() ? "" : ", " + c.getCity());
        addrs.append(c.getState().isEmpty() ? "" : ", " + c.getState());
        addrs.append(c.getZip().isEmpty() ? "" : ", " + c.getZip());

        // Every value is stored as a String through "" concatenation, so a null getter result
        // appears in the report as the text "null".
        HashMap map = new HashMap();
        map.put("COMPANY_NAME", "" + c.getCompanyName());
        map.put("COMPANY_ADDRESS", "" + addrs.toString());
        map.put("COMPANY_PHONE", "" + c.getPhoneNo());
        map.put("COMPANY_GSTN", "" + c.getGstn());

        // The voucher's log date is converted to text through DateSetter.
        map.put("LONGDATE", "" + ds.LongToStrDate(vch.getLogdate()));
        map.put("PREFIX", "" + vch.getPrefix());
        map.put("FYEAR", "" + vch.getFyear());
        map.put("NUM", "" + vch.getNum());
        map.put("VCH_NO", "" + vch.getVoucherNo());
        map.put("VCH_TYPE", "" + vch.getVoucherType());

        map.put("VCH_TYPE", "" + vch.getVoucherType());
        map.put("DR_LEDGER_ID", "" + vch.getDr_ledgerId());
        map.put("CR_LEDGER_ID", "" + vch.getCrLedgerId());

        map.put("DR_LEDGER_NAME", "" + vch.getDr_ledgerName());
        map.put("CR_LEDGER_NAME", "" + vch.getCrLedgerName());
        map.put("PARTICULARS", "" + vch.getParticulars());
        map.put("NOTES", "" + vch.getNotes());
        map.put("AMOUNT", "" + vch.getAmount());
        map.put("MODE", "" + vch.getMode());
        map.put("INST_NO", "" + vch.getInstNo());
        map.put("INST_DATE", "" + vch.getInstDate());
        map.put("BANK_NAME", "" + vch.getBankName());
        map.put("REF_TYPE", "" + vch.getRefType());
        map.put("REF_NO", "" + vch.getRefNo());
        map.put("REF_DATE", "" + vch.getRefDate());
        map.put("REF_AMOUNT", "" + vch.getRefAmount());
        map.put("REF_DUE_DATE", "" + vch.getRefDueDate());
        map.put("STATUTORY_ID", "" + vch.getStatutoryId());
        map.put("STATUTORY_LEDGER_ID", "" + vch.getStatutoryId());
        map.put("TAX_NAME", "" + vch.getTaxName());
        map.put("TAX_TYPE", "" + vch.getTaxType());
        map.put("TAX_PERCENTAGE", "" + vch.getTaxPercentage());
        map.put("TAX_AMOUNT", "" + vch.getTaxAmount());
        map.put("TOTAL_AMOUNT", "" + vch.getTotalAmount());
        map.put("CREATE_ON", "" + vch.getCreateOn());
        map.put("CREATE_BY", "" + vch.getCreateBy());
        map.put("MODIFY_BY", "" + vch.getModifyBy());
        map.put("MODIFY_ON", "" + vch.getModifyOn());

        return map;

    }

    /**
     * Two-decimal pattern used for the tax and total fields, e.g. 0.5 becomes 0.50.
     */
    DecimalFormat df2 = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();
    JInternalFrame frame;
}
