/*
 * Styles a pair of side-by-side balance-sheet tables, one for liabilities and one for assets, the
 * same way. The constructor keeps both tables and their models. prepare then strips the headers
 * and borders, fixes the column widths and right-aligns the amount columns.
 */
package accounts.v2.bsheet.utils;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class BSheetTable {
    
    DefaultTableModel tModelL;
    DefaultTableModel tModelA;
    JTable tblL,  tblA;

    public BSheetTable(JTable tableL, JTable tableA) {
        tblL = tableL;
        tblA = tableA;
        
        tModelL = (DefaultTableModel)tblL.getModel();
        tModelA = (DefaultTableModel)tblA.getModel();
    }
    
    /**
     * Call this only after the tables' columns exist, because every step looks up columns by
     * indexes 0 to 4.
     */
    public void prepare(){
        removeHeader();
        colSize();
        aligns();
    }
    
    private void removeHeader(){
        tblL.setTableHeader(null);
        tblA.setTableHeader(null);
        // DARK GREEN - 006666
        tblL.setSelectionBackground(new Color(0, 102, 102));
        tblA.setSelectionBackground(new Color(0, 102, 102));
        tblL.setBorder(null);
        tblA.setBorder(null);
    }
    
    /**
     * Column 2 is left unconstrained, so it takes whatever width the hidden and fixed columns
     * leave over.
     */
    private void colSize(){
        // hide id and isPrimary
        setColumnWidth(tblL, 0, 0);
        setColumnWidth(tblL, 1, 0);
        setColumnWidth(tblL, 3, 120);
        setColumnWidth(tblL, 4, 120);
        
        // hide id and isPrimary
        setColumnWidth(tblA, 0, 0);
        setColumnWidth(tblA, 1, 0);
        setColumnWidth(tblA, 3, 120);
        setColumnWidth(tblA, 4, 120);
    }
    
    private void aligns(){
        cellAlign(tblL, 3);
        cellAlign(tblL, 4);
        
        cellAlign(tblA, 3);
        cellAlign(tblA, 4);
    }
    
     /**
      * Width, preferred, minimum and maximum all get one value, so neither the user nor
      * auto-resize can change the column, and a width of 0 keeps it hidden.
      */
     public void setColumnWidth(JTable table, int col, int width){   
        table.getColumnModel().getColumn(col).setWidth(width);
        table.getColumnModel().getColumn(col).setPreferredWidth(width);
        table.getColumnModel().getColumn(col).setMinWidth(width);
        table.getColumnModel().getColumn(col).setMaxWidth(width); 
    }
     
     /**
      * Each call installs a fresh renderer, so aligning one column leaves the others untouched.
      */
     public void cellAlign(JTable table, int column){
         DefaultTableCellRenderer rend = new DefaultTableCellRenderer();
         rend.setHorizontalAlignment(SwingConstants.RIGHT);
         table.getColumnModel().getColumn(column).setCellRenderer(rend);
     }
    
}
