/*
 * Prints the voucher currently shown in a POS window, either through a preview window or straight
 * to the printer. Each public entry point first stores a document type in fileType, and the
 * private print paths read that shared field later. The preview passes the type with the parameter
 * map to Print_Param, while silent printing turns the type into the default layout file. The
 * parameter map is rebuilt on every print from the master id held by posComponent, so it reflects
 * whichever voucher is loaded at that moment.
 */
package px.tipple.pos.entr.util;

import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import print.PrintParameter;

import printDb.PrintSetup;
import printDb.PrintSetup_Loader;

import reports.preview.ui.Print_Param;

import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

public class POS_Print {

    /**
     * Document type keys passed to the print setup lookup and to Print_Param; they are public and
     * not final, so other code can reassign them.
     */
    public static String TAX_INVOICE = "invoice";
    public static String PURCHASE_INVOICE = "purchase_inv";
    public static String SALE_RETURN = "sale_return_inv";
    public static String PURCHASE_RETURN = "purchase_return_inv";
    public static String SALE_ORDER = "sale_order";
    public static String PURCHASE_ORDER = "purchase_order";
    public static String CHALLAN = "challan";
    public static String PROFORMA = "proforma";
    public static String QUOTATION = "quotation";

    POS_Components posComponent;
    JInternalFrame frame;
    String app_dir = System.getProperty("user.dir");
    String filePath = "info/print/";
    String fileType = "";
    PrintSetup_Loader setupLoader = new PrintSetup_Loader();

    public POS_Print(JInternalFrame frame, POS_Components posComponent) {
        this.frame = frame;
        this.posComponent = posComponent;
    }

    /**
     * Binds the frame's CTRL_P key to a silent print. fileType is read when the key is pressed,
     * not when it is bound, so a later call to Sale or another entry method changes what the
     * shortcut prints.
     */
    public void printWithShortcut(String FileType) {
        this.fileType = FileType;
        (new WinKeys(frame)).setKey(80, 128,"CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                printSilent();
            }
        });        
    }


    /**
     * Every entry method below follows the same pattern: set fileType, then preview when
     * showPreview is true or print silently otherwise.
     */
    public void Sale(boolean showPreview) {
        fileType = TAX_INVOICE;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }
    
    public void SaleOrder(boolean showPreview) {
        fileType = SALE_ORDER;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void Purchase(boolean showPreview) {
        fileType = PURCHASE_INVOICE;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void PurchaseOrder(boolean showPreview) {
        fileType = PURCHASE_ORDER;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void PurchaseReturn(boolean showPreview) {
        fileType = PURCHASE_RETURN;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }
    public void SaleReturn(boolean showPreview) {
        fileType = SALE_RETURN;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void Challan(boolean showPreview) {
        fileType = CHALLAN;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void Proforma(boolean showPreview) {
        fileType = PROFORMA;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    private void printWithPreview() {
        (new WindowOpener(frame)).Open(new Print_Param(fileType,getMap()));
    }

    private void printSilent() {
        PrintParameter pp = new PrintParameter();
        pp.printSilent(getFileName(), getMap());
    }

    
    /**
     * Looks up the default layout for fileType on every call, so a setup file name such as "bill"
     * becomes "info/print/bill.jasper". When the setup's file name is empty, a dialog reports it
     * and the empty string is returned to printSilent.
     */
    private String getFileName() {
        String fileName = "";
        PrintSetup setup = new PrintSetup_Loader().LoadDefaultPrint(fileType);
        if (setup.getFileName().isEmpty()) {
            JOptionPane.showMessageDialog(null,"No default print format found");
        } else {
            fileName = "info/print/" + setup.getFileName() + ".jasper";
        }
        return fileName;
    }
    /**
     * Builds a fresh map for the master id that posComponent holds at the moment of printing.
     */
    private Map getMap() {
        return new POS_PrintMap(posComponent.getMaster().getId()).getMap();
    }

}
