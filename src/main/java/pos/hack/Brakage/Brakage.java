package pos.hack.Brakage;

import accounts.models.ViewModel_LedgerMaster;

import java.util.ArrayList;

import javax.swing.JComboBox;

import styles.ComboBoxItem;

/**
 * Holds the ledger combo box wired in by setupUI and fills it from a list of ledger view models.
 */
public class Brakage {

    public void setupUI(JComboBox C_Ledger_Name) {
        this.C_Ledger_Name = C_Ledger_Name;
    }

    /**
     * Populates the ledger combo box
     *
     * @param rLeger ledgers to add
     */
    public void LoadLedgers(ArrayList<ViewModel_LedgerMaster> rLeger) {
        // Items are appended, not replaced, so calling this twice lists every ledger twice; an
        // empty list adds nothing.
        for (ViewModel_LedgerMaster l : rLeger) {
            C_Ledger_Name.addItem(new ComboBoxItem(l.getId(), l.getLedgerName()));
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Globals">
    JComboBox C_Ledger_Name;
    //</editor-fold > 
}
