/*
 * Writes INV_VOUCHER_DELIVERY rows over JDBC with connections from Kanexon. Insert runs one
 * transaction that adds the row, reads the highest SL_NO for the voucher type, and rewrites the
 * new row's serial and voucher number from it. Update rewrites the shipping and total fields of
 * the rows for a master ID. Both return true only after a commit, print SQL errors instead of
 * throwing them, and close the connection in finally.
 */
package px.tipple.db.pos.inv_voucher_delivery;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.tipple.db.models.InvVoucher_Delivery;

public class Inv_Voucher_Delivery_Save {    
    
    /**
     * Shared JDBC handles, reassigned by each call, so an instance keeps only the last call's
     * statement and result set.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    
    
    /**
     * Mutates del: after the serial step, its SlNo and VoucherNo hold the recomputed values rather
     * than those passed in.
     */
    public boolean Insert(InvVoucher_Delivery del){
        
        long genId = 0;
        boolean ok = false;
        
        // The twenty placeholders are bound by position in the order of this column list, so
        // VOUCHER_NO is index 4 and PREFIX is index 5. Adding a column means adding a placeholder
        // and renumbering the setters after it.
        String query = "INSERT INTO INV_VOUCHER_DELIVERY ("
                               
                       + "FYEAR , "
                       + "VCH_TYPE , "
                       + "SL_NO , "
                       + "VOUCHER_NO , "
                       + "PREFIX ,  "
                       + "DATE_OF_DELIVERY , "
                       + "MASTER_ID , "
                       + "SHIPPED_TO , "
                       + "SHIPPED_ADDRESS ,  "
                       + "SHIPPED_PHONE , "
                       + "DELIVERY_MODE , "
                       + "DELIVERY_BY , "
                       + "VEHICLE_DETAIL ,  "
                       + "NOTE , "
                       + "TOTAL_ITEM, "
                       + "TOTAL_QNTY, "
                       + "TOTAL_BL, "
                       + "TOTAL_LPL, "
                       + "IS_DELIVERED , "
                       + "IS_ACTIVE)  "  
                
                       + "VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?) ";   
        
                        
            try {
                conn = new Kanexon().db();
                // Auto-commit is off so that the insert and the serial update below succeed or
                // roll back together.
                conn.setAutoCommit(false);
                
                // RETURN_GENERATED_KEYS makes the database hand back the new ID, which the serial
                // update uses to find this row.
                stmt = conn.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
                
                stmt.setString(1, del.getfYear());
                stmt.setString(2, del.getVchType());
                stmt.setInt(3, del.getSlNo());
                stmt.setString(4, del.getVoucherNo());
                stmt.setString(5, del.getPrefix());
                stmt.setLong(6, del.getDateOfDelivery());                
                stmt.setLong(7, del.getMasterId());
                stmt.setString(8, del.getShippedTo());
                stmt.setString(9, del.getShippedAddress());
                stmt.setString(10, del.getShippedPhone());
                stmt.setString(11, del.getDeliveryMode());
                stmt.setString(12, del.getDeliveryBy());
                stmt.setString(13, del.getVehicleDetail());
                stmt.setString(14, del.getNote());
                stmt.setInt(15, del.getTotalItem());
                stmt.setString(16, del.getTotalQnty());
                stmt.setString(17, del.getTotalBl());
                stmt.setString(18, del.getTotalLpl());
                stmt.setString(19, del.getIsDelivered());
                stmt.setString(20, del.getIsActive());
                stmt.executeUpdate();
                
                rs = stmt.getGeneratedKeys();
                
                // If the driver returns no key, genId keeps its initial 0.
                if(rs.next()){
                    genId = rs.getLong(1);
                }
                
                // =============== UPDATE SLNO
                
                String querySelectMaxSl = "SELECT MAX(SL_NO) AS SL_NO FROM INV_VOUCHER_DELIVERY WHERE VCH_TYPE = ? ";
                
                // The MAX runs in the same transaction, so it already sees the row just inserted
                // with its passed-in SL_NO.
                stmt = conn.prepareStatement(querySelectMaxSl);
                stmt.setString(1, del.getVchType());
                rs = stmt.executeQuery();
                
                // getInt gives 0 for a SQL NULL maximum, so in that case the serial becomes 1.
                int SlNo = 0;
                if(rs.next()){
                    SlNo = rs.getInt("SL_NO");
                }
                
                // Worked example: if the highest SL_NO for this VCH_TYPE is 7, the row gets serial
                // 8 and a voucher number of fYear followed by "/8". PREFIX is not part of the
                // voucher number.
                del.setSlNo(SlNo + 1);
                del.setVoucherNo(del.getfYear() + "/" + del.getSlNo());
                
                String queryUpdate = "UPDATE INV_VOUCHER_DELIVERY SET SL_NO = ?, VOUCHER_NO = ? WHERE ID = ? ";
                stmt = conn.prepareStatement(queryUpdate);
                stmt.setInt(1, del.getSlNo());
                stmt.setString(2, del.getVoucherNo());
                stmt.setLong(3, genId);
                stmt.executeUpdate();
                
                // Without commit nothing would be saved, as auto-commit is off; on error the
                // transaction is rolled back before the connection is closed.
                conn.commit();
                ok = true;
                
            } catch (SQLException ex) {
                System.out.println(""+ex.toString());
                try {
                    // Rolls back the insert and any serial update already run, so a failure leaves
                    // no half-numbered row.
                    if (conn != null) conn.rollback();
                } catch (SQLException ex2) {
                }
            }finally{
                try {
                    if(conn != null) conn.setAutoCommit(true);
                    if(stmt != null) stmt.close();
                    if(conn != null) conn.close();
                } catch (SQLException ex) {
                }
            }
        
        return ok;
    }
    
    /**
     * Matches on MASTER_ID, so every delivery row of that master gets the same values. FYEAR,
     * VCH_TYPE, SL_NO, PREFIX, VOUCHER_NO, MASTER_ID and IS_ACTIVE are not changed.
     */
    public boolean Update(InvVoucher_Delivery del){
           
        boolean ok = false;
        
        String query = "UPDATE INV_VOUCHER_DELIVERY SET "  
                      
                      
                       + "  DATE_OF_DELIVERY = ? , "                  
                      
                       + "SHIPPED_TO = ? , "
                       + "SHIPPED_ADDRESS = ? ,  "
                       + "SHIPPED_PHONE = ? , "
                       + "DELIVERY_MODE = ? , "
                       + "DELIVERY_BY = ? , "
                       + "VEHICLE_DETAIL = ? ,  "
                       + "NOTE = ? , "
                       + "IS_DELIVERED = ?, "
                       + "TOTAL_ITEM = ?, "
                       + "TOTAL_QNTY = ?, "
                       + "TOTAL_BL = ?, "
                       + " TOTAL_LPL = ? "
                              
                       + "WHERE MASTER_ID = ? ";
                        
            try {
                conn = new Kanexon().db();
                conn.setAutoCommit(false);
                
                stmt = conn.prepareStatement(query);               
                
                stmt.setLong(1, del.getDateOfDelivery());                       
                stmt.setString(2, del.getShippedTo());
                stmt.setString(3, del.getShippedAddress());
                stmt.setString(4, del.getShippedPhone());
                stmt.setString(5, del.getDeliveryMode());
                stmt.setString(6, del.getDeliveryBy());
                stmt.setString(7, del.getVehicleDetail());
                stmt.setString(8, del.getNote());
                stmt.setString(9, del.getIsDelivered());
                stmt.setInt(10, del.getTotalItem());
                stmt.setString(11, del.getTotalQnty());
                stmt.setString(12, del.getTotalBl());
                stmt.setString(13, del.getTotalLpl());
                // Parameter 14 is the WHERE key. The first thirteen follow the SET list order, in
                // which IS_DELIVERED comes before the TOTAL_ columns, unlike in Insert.
                stmt.setLong(14, del.getMasterId());
                stmt.executeUpdate();              
                
                conn.commit();
                ok = true;
                
            } catch (SQLException ex) {
                System.out.println(""+ex.toString());
            }finally{
                try {
                    if(conn != null) conn.setAutoCommit(true);
                    if(stmt != null) stmt.close();
                    if(conn != null) conn.close();
                } catch (SQLException ex) {
                }
            }
        
        return ok;
    }
    
    
}
