/*
 * Looks up the maximum wholesale and retail discount for one inventory batch in INVENTORY_PRICING
 * and returns them as a two-element array. Both values stay 0.00 when no row matches or the query
 * throws. The connection, statement and result set are instance fields, so calls running at the
 * same time on one instance would share them.
 */
package px.tipple.db.inv.pricing;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DiscountLoader {
    
    
    public double[] getDiscount(long invId, String batchNo, long godownId)
    {
         double ws =0.00, re = 0.00;
        String query = "SELECT MAX_WS_DISC, MAX_RE_DISC FROM INVENTORY_PRICING WHERE INV_ID = ? AND  BATCH_NO = ? ";
        
         try {
            
            
              conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, invId);
            stmt.setString(2, batchNo);
            rs = stmt.executeQuery();
            
            // Only the first matching row is read, even if several rows share the item and batch.
            if(rs.next())
            {
                ws = rs.getDouble("MAX_WS_DISC");
                re = rs.getDouble("MAX_RE_DISC");
            }
            
            
        } catch (SQLException ex) {System.out.println("INVENTORY_PRICING cannot be loaded."+ex.toString());
        } finally{
              // Close failures are ignored, so the method still returns the values it has already
              // read.
              try {
                  if (stmt != null) stmt.close();
                  if (conn != null) conn.close();
              } catch (SQLException ex) {
                  
              }
         }
        
        
        // Index 0 holds the wholesale discount and index 1 the retail discount.
        return new double[]{ws, re};
    }
    
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
