/*
 * Builds a fixed, ordered list of preference entries in memory and writes to PREFERENCE only the
 * entries whose list position is at or beyond the table's current row count. Each entry is an Ins
 * holding a category, a description and a value. insert fills iList and calls save, which counts
 * the existing rows through DbLoader and batches the rest in one JDBC transaction on a connection
 * from Kanexon. List positions double as IDs, so the order of entries is what ties the code to the
 * stored rows.
 */
package px.desktop.schema.ddata;

import app.db.query.DbLoader;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Preference {
    
    /**
     * Fills iList and then saves it. iList is an instance field, so calling this twice on one
     * object appends all 32 entries again after the first 32.
     */
    public void insert(){
        // Inventory Flag
        iList.add(new Ins("INVENTORY", "Default Supply Type", "GOODS"));         
        // New preferences must be appended after the last entry. Existing databases receive only
        // positions past their row count, so an entry inserted earlier would shift the others: it
        // would never be written, and the entry now at the end, already stored, would be written
        // again under a new ID.
        iList.add(new Ins("INVENTORY", "Maintain Stock", "YES"));         
        iList.add(new Ins("INVENTORY", "Maintain Batches in Inventory", "NO"));        
        iList.add(new Ins("INVENTORY", "Maintain Multiple Inventory Location/Godown", "NO"));         
        iList.add(new Ins("INVENTORY", "Add Price in Inventory Creation", "NO"));        
        iList.add(new Ins("INVENTORY", "Standard Pricing in Inventory", "NO"));
        iList.add(new Ins("INVENTORY", "Apply Tax in Inventory Groups", "NO"));
        iList.add(new Ins("INVENTORY", "Default Tax in Inventory", "GST"));
        iList.add(new Ins("INVENTORY", "Overwrite Tax in Inventory Creation", "YES"));
        iList.add(new Ins("INVENTORY", "Use Secondary Unit of Measure", "NO"));
        iList.add(new Ins("INVENTORY", "Items are Inclusive of Taxes", "YES"));
        iList.add(new Ins("INVENTORY", "Enable Packaging in Inventory Item", "NO"));
        iList.add(new Ins("INVENTORY", "Enable Company of Items", "NO"));        
        // Sale Flag
        iList.add(new Ins("SALE", "Use Default Price in Sale", "YES"));        
        iList.add(new Ins("SALE", "Allow Discount in Items", "NO"));        
        iList.add(new Ins("SALE", "Calculate Discount as Percentage", "YES"));        
        iList.add(new Ins("SALE", "Allow Adjustment in Total Amount", "YES"));        
        iList.add(new Ins("SALE", "Allow Extra Discount in Grand Total", "YES"));        
        iList.add(new Ins("SALE", "Check stock before selling an item", "NO"));        
        iList.add(new Ins("SALE", "Notify when an item is out of stock", "NO"));        
        iList.add(new Ins("SALE", "Allow Item Entry when Out of Stock", "YES"));        
        iList.add(new Ins("SALE", "Allow Different shipped and Billed Qnty", "NO"));        
        iList.add(new Ins("SALE", "Always Round Off Grand Total", "YES"));        
        iList.add(new Ins("SALE", "Allow Duplicate Entry In Invoice", "NO"));        
        iList.add(new Ins("SALE", "Enable Counter Sale Mode", "NO"));        
        
        // Inventory Flag
        iList.add(new Ins("INVENTORY", "Enable Reck Or Inhouse location", "NO"));        
        iList.add(new Ins("INVENTORY", "Enable Item Serial Nos", "NO"));        
        
        // Sale Flag
        iList.add(new Ins("SALE", "Enable Item Description", "NO"));        
        
        // Inventory Flag
        iList.add(new Ins("INVENTORY", "Default Valuation Method", "INC_TAX"));        
        // Purchase Flag
        iList.add(new Ins("PURCHASE", "Calculate TCS", "YES"));        
        iList.add(new Ins("PURCHASE", "Enable Item Rebate", "YES"));        
        iList.add(new Ins("PURCHASE", "Round Off Grand Total", "YES"));        
        
        
        // save must run after every entry is added, because it uses iList.size() as the loop's
        // upper bound.
        save();        
    }
    
    // Inserts only the entries beyond the rows already present in PREFERENCE
    private void save(){
        // With 28 rows stored and 32 entries listed, from is 28 and entries 29 to 32 are inserted
        // with IDs 29 to 32. With 32 or more rows stored, the loop adds nothing.
        int count = existingCount();
        int from = count;
        String query = "INSERT INTO PREFERENCE(ID, CATEGORY ,CONFIG_KEY, CONFIG_DISPLAY, CONFIG_DESCRIPTION, CONFIG_VALUE)  VALUES(?, ?, ?, ?, ?, ?)";
        try {
            conn = new Kanexon().db();
            // Auto-commit is off so the whole batch commits or rolls back together.
            conn.setAutoCommit(false);            
            stmt = conn.prepareStatement(query);            
            for (int i=from; i<iList.size(); i++) {
                // IDs are the list position plus one, which assumes the stored rows hold IDs 1 to
                // count.
                stmt.setLong(1, (i+1));
                stmt.setString(2, iList.get(i).getCategory());
                // CONFIG_KEY and CONFIG_DISPLAY are written as empty strings, and the entry's
                // description goes into CONFIG_DESCRIPTION.
                stmt.setString(3, "");
                stmt.setString(4, "");
                stmt.setString(5, iList.get(i).getDesc());
                stmt.setString(6, iList.get(i).getValue());                
                stmt.addBatch();                
            }
            stmt.executeBatch();
            conn.commit();            
        } catch (SQLException ex) {
            try {
                if (conn != null) {
                    conn.rollback();
                }
            } catch (SQLException rbEx) {
            }
            // A batch failure may chain the underlying cause through getNextException. The chained
            // exception is printed when present, otherwise the original one.
            SQLException cause = ex.getNextException() != null ? ex.getNextException() : ex;
            System.err.println("Failed to insert default data in PREFERENCE : " + cause.toString());
        } finally {
            try {
                // Cleanup runs even on failure; handles that were never opened are skipped.
                if (conn != null) conn.setAutoCommit(true);
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {                
            }
        }
    }
    
    /**
     * Counts every row in PREFERENCE, regardless of category.
     */
    private int existingCount(){
        int count = 0;
        String query = "SELECT COUNT(*) AS TOTAL FROM PREFERENCE ";
        DbLoader loader = new DbLoader().setQuery(query);
        count = loader.getCount();
        return count;
    }
    
    /**
     * Filled by insert and read by save; the order of entries sets each one's ID.
     */
    ArrayList<Ins> iList = new ArrayList<>();
    // DataBase
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    /**
     * Of these handles, only conn and stmt are used; save sets them and releases them in its
     * finally block.
     */
    PreparedStatement stmt = null;

    
    /**
     * A non-static inner class holding one preference entry. Its three fields start as empty
     * strings and are set by the constructor.
     */
    class Ins{
        public Ins(String category, String desc, String value){
            this.category = category;
            this.desc = desc;
            this.value = value;            
        }
        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
        
        String category = "";
        String desc = "";
        String value = "";
    }
    
}
