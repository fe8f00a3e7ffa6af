/*
 * Backs the statutory tax setup form. The two setupUI overloads store the tax text fields and the
 * combo with save button, and both must run before AddActions, which chains Enter through the
 * fields. setApplicableFrom presets the date picker, and entering an integrated tax fills the
 * central and state fields with half of it.
 */
package accounts.hack.statutory;

import accounts.ui.statutory.Statutory_Setup;

import conf.Application;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import uiAction.focus.CBox;
import uiAction.focus.OnEnter;
import uiAction.focus.TField;

public class Statutory__Setup {
    //UI
    JInternalFrame frame;
    JTextField TF_TaxName;
    JTextField TF_Description;
    JTextField TF_ITax;
    JTextField TF_STax;
    JTextField TF_CTax;
    JTextField TF_Cess;
    JComboBox Box;
    JButton BtnSave;
    
    public Statutory__Setup(JInternalFrame frame){
        this.frame = frame;
        //make frame transparent
        this.frame.setBackground(Application.FRAME_TRANSPARENT);
    }
    
    public void setupUI(JTextField TF_TaxName, JTextField TF_Description, JTextField TF_ITax, JTextField TF_STax,
            JTextField TF_CTax, JTextField TF_Cess) {
        this.TF_TaxName = TF_TaxName;
        this.TF_Description = TF_Description;
        this.TF_ITax = TF_ITax;
        this.TF_STax = TF_STax;
        this.TF_CTax = TF_CTax;
        this.TF_Cess = TF_Cess;
    }

    public void setupUI(JComboBox Box, JButton BtnSave) {
        this.Box = Box;
        this.BtnSave = BtnSave;
    }
    
    /**
     * The picker always starts on the fixed date parsed from the string here and then shows dates
     * in Application.DATE_FORMAT.
     */
    public void setApplicableFrom(JXDatePicker pick) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String strDate = "01-07-2017";
        try {
            Date d = sdf.parse(strDate);
            pick.setDate(d);
            pick.setFormats(new String[]{Application.DATE_FORMAT});

        } catch (ParseException ex) {
            // A parse failure is logged under the Statutory_Setup class name and leaves the picker
            // unchanged.
            Logger.getLogger(Statutory_Setup.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public void AddActions() {
        new TField(TF_TaxName).moveTo(TF_Description);
        // Enter moves from name to description to the combo, then integrated tax, central, state,
        // cess and save.
        new TField(TF_Description).moveTo(Box);
        
        //when integrated tax enters like 12 it is divided by 2 in CGST and SGST n set value
        new TField(TF_ITax).moveTo(TF_CTax, new OnEnter() {
            @Override
            public void run() {
                // Half the integrated rate, rounded to two places with half-even: 18 gives 9.00, 5
                // gives 2.50 and 0.25 gives 0.12.
                BigDecimal aadha = new BigDecimal(TF_ITax.getText()).divide(new BigDecimal("2"), 2, RoundingMode.HALF_EVEN);
                TF_CTax.setText(df.format(aadha.doubleValue()));
                TF_STax.setText(df.format(aadha.doubleValue()));
            }
        });
        new TField(TF_CTax).moveTo(TF_STax);
        new TField(TF_STax).moveTo(TF_Cess);
        new TField(TF_Cess).moveTo(BtnSave);
        new CBox(Box).moveTo(TF_ITax);
        AutoCompleteDecorator.decorate(Box);
    }
    /**
     * Formats the halved rate for both fields, so 9 is shown as "9.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
}
