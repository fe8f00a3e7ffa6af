/*
 * Backs a cheque book entry form: setupUI stores the fields and fills the bank combo from the
 * ledger loader, setActions chains Enter through name, bank, start number, last number and save,
 * and dataSavable checks the input. The chosen ledger id lives in a field shared by the combo's
 * Enter handler and dataSavable, where 0 means no bank. setupUI must run before the other two
 * methods, since both use the stored components.
 */
package accounts.hack.cheqbook;

import accounts.ledger_master.Ledger_MasterLoader;
import accounts.models.ViewModel_LedgerMaster;

import conf.Application;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import styles.ComboBoxItem;

import uiAction.focus.CBox;
import uiAction.focus.OnEnter;
import uiAction.focus.TField;

public class Cheqbook__Add {
    JInternalFrame frame;
    JTextField TF_Cheqbook_Name;
    JTextField TF_Start_No;
    JTextField TF_Last_No;
    JComboBox C_Bank_Leder_Name;
    JButton BtnSave;

    public Cheqbook__Add(JInternalFrame frame) {
        this.frame = frame;
        this.frame.setBackground(Application.FRAME_TRANSPARENT);
    }
    
    public void setupUI(JTextField TF_Cheqbook_Name, JComboBox C_Bank_Leder_Name, JTextField TF_Start_No,
            JTextField TF_Last_No, JButton BtnSave) {
        this.TF_Cheqbook_Name = TF_Cheqbook_Name;
        this.C_Bank_Leder_Name = C_Bank_Leder_Name;
        this.TF_Start_No = TF_Start_No;
        this.TF_Last_No = TF_Last_No;
        this.BtnSave = BtnSave;
        
        // Each bank ledger becomes a ComboBoxItem carrying its id and name, so the id can be read
        // back from the selection; an empty list leaves the combo with no items.
        ArrayList<ViewModel_LedgerMaster> list = new Ledger_MasterLoader().LoadBankList();
        for (ViewModel_LedgerMaster lm : list) {
            C_Bank_Leder_Name.addItem(new ComboBoxItem(lm.getId(), lm.getLedgerName()));
        }
    }

    public void setActions() {
        new TField(TF_Cheqbook_Name).moveTo(C_Bank_Leder_Name);
        // The ledger id is captured when Enter is pressed on the combo, and read again from the
        // selection before saving so that a bank picked with the mouse is used too.
        new CBox(C_Bank_Leder_Name).moveTo(TF_Start_No, new OnEnter() {
            @Override
            public void run() {
                ComboBoxItem item = (ComboBoxItem) C_Bank_Leder_Name.getSelectedItem();
                ledgderId = item.getId();
            }
        });
        new TField(TF_Start_No).moveTo(TF_Last_No);
        new TField(TF_Last_No).moveTo(BtnSave);
        AutoCompleteDecorator.decorate(C_Bank_Leder_Name);
    }
    
    long ledgderId = 0;

    /**
     * Checks the name, then the cheque numbers, then the bank, and stops at the first failure with
     * a red message and focus on the field to correct.
     */
    public boolean dataSavable(JLabel label) {
        label.setForeground(Color.red);

        //cheqbook name
        if (TF_Cheqbook_Name.getText().isEmpty()) {
            label.setText("Cheque book name can not be empty.");
            TF_Cheqbook_Name.grabFocus();
            return false;
        }
        
        //cheqbook number
        try {
            // Equal numbers pass: start 100 with last 100 is accepted, while start 100 with last
            // 50 is a conflict.
            if(Integer.parseInt(TF_Last_No.getText())<Integer.parseInt(TF_Start_No.getText())){
                label.setText("Cheque number conflict.");
                TF_Start_No.grabFocus();
                return false;
            }
        } catch (NumberFormatException e) {
            label.setText("Cheque number must be a number.");
            TF_Start_No.grabFocus();
            return false;
        }
        
        //bank ledger
        Object selected = C_Bank_Leder_Name.getSelectedItem();
        // Text typed into the autocomplete combo, or no selection at all, is not a ComboBoxItem
        // and gives 0.
        ledgderId = selected instanceof ComboBoxItem ? ((ComboBoxItem) selected).getId() : 0;
        if(ledgderId==0){
            label.setText("Ledger undefined.");
            C_Bank_Leder_Name.grabFocus();
            return false;
        }
        return true;
    }
}
