/*
 * Prepares a cheque book table in an internal frame by styling its header, clearing its rows and
 * hiding column index 2.
 */
package accounts.hack.cheqbook;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import uistyle.table.style.TableStyle;

public class Cheqbook__List {
    JInternalFrame frame;
    JTable table;
    
    public Cheqbook__List(JInternalFrame frame){
        this.frame = frame;
    }
    
    public void setupUI(JTable table){
        this.table = table;
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.HideColumn(2);
    }
    
    public void loadAll(){
    }
}
