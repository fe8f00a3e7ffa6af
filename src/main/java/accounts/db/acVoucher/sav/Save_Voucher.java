/*
 * Writes AC_VOUCHER rows and reads the next voucher number. Insert and update turn a model into
 * column maps through getIUMap and pass them to DbQuery and DbUpdater. Both deletes mark a row
 * inactive rather than removing it. The delete that returns a boolean uses plain JDBC on the
 * shared connection fields. getMaxNum gives the next NUM for a voucher type in the current fiscal
 * year.
 */
package accounts.db.acVoucher.sav;

import accounts.models.AcVouchers;

import app.db.query.DbLoader;
import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import conf.Application;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class Save_Voucher
{

    /**
     * These fields are used only by delete(long), which sets them on each call and closes them in
     * its finally block.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;

    Statement stmtt = null;
    PreparedStatement stmt = null;

    //DATA TRANSFER
    private Map[] getIUMap(AcVouchers vch)
    {
        //VALUE MAPS
        Map map = new HashMap();
        
        //PARAM MAPS
        Map prm = new HashMap();

        // Each key is an AC_VOUCHER column name, and each value is taken as the getter returns it.
        // ID is kept out of this map so that update can use it as the row key.
        map.put("LONGDATE", vch.getLogdate());
        map.put("PREFIX", vch.getPrefix());
        map.put("FYEAR", vch.getFyear());
        map.put("NUM", vch.getNum());
        map.put("VCH_NO", vch.getVoucherNo());
        map.put("VCH_TYPE", vch.getVoucherType());
        
        map.put("DR_LEDGER_ID", vch.getDr_ledgerId());
        map.put("CR_LEDGER_ID", vch.getCrLedgerId());
        map.put("ACID_DR", vch.getAcIdDr());
        map.put("ACID_CR", vch.getAcIdCr());
        map.put("ACID_TAX", vch.getAcIdTax());
        
        map.put("PARTICULARS", vch.getParticulars());
        map.put("NOTES", vch.getNotes());
        map.put("AMOUNT", vch.getAmount());

        map.put("MODE", vch.getMode());
        map.put("INST_NO", vch.getInstNo());
        map.put("INST_DATE", vch.getInstDate());
        map.put("BANK_NAME", vch.getBankName());

        map.put("REF_TYPE", vch.getRefType());
        map.put("REF_NO", vch.getRefNo());
        map.put("REF_DATE", vch.getRefDate());
        map.put("REF_AMOUNT", vch.getRefAmount());
        map.put("REF_DUE_DATE", vch.getRefDueDate());

        map.put("STATUTORY_ID", vch.getStatutoryId());
        map.put("STATUTORY_LEDGER_ID", vch.getStatutoryLedgerId());
        map.put("TAX_NAME", vch.getTaxName());
        
        map.put("TAX_TYPE", vch.getTaxType());
        map.put("TAX_PERCENTAGE", vch.getTaxPercentage());
        map.put("TAX_AMOUNT", vch.getTaxAmount());
        
        map.put("TOTAL_AMOUNT", vch.getTotalAmount());

        map.put("CREATE_ON", vch.getCreateOn());
        map.put("CREATE_BY", vch.getCreateBy());
        map.put("MODIFY_BY", vch.getModifyBy());
        map.put("MODIFY_ON", vch.getModifyOn());
        map.put("IS_ACTIVE", vch.getIsActive());
        
        //PARAMS
        prm.put("ID", vch.getId());
        
        // Index 0 holds the columns to write and index 1 the key; insert and update both read the
        // maps in this order.
        return new Map[] {map, prm};
    }

    public void insert(AcVouchers vch, OnUpdate.OnExecuteRow onExe)
    {
        Map[] maps = getIUMap(vch);
        Map cols = maps[0]; 
            // For an insert, ID is written as an ordinary column, so the new row takes the id the
            // model already carries.
            cols.put("ID", vch.getId());

        DbQuery q = new DbQuery("AC_VOUCHER").build(cols);
        DbUpdater updater = new DbUpdater()
                .setQuery(q.getQuery())
                .bindParam(q.getColumnValues());
        updater.execute(onExe);
    }

    public void update(AcVouchers vch, OnUpdate.OnExecuteRow onExe)
    {
        Map[] maps = getIUMap(vch);
        // The column values are bound before the ID, in the order of SET placeholders followed by
        // the WHERE key.
        DbQuery q = new DbQuery("AC_VOUCHER").build(maps[0], maps[1]);
        DbUpdater updater = new DbUpdater()
                .setQuery(q.getQuery())
                .bindParam(q.getColumnValues())
                .bindParam(q.getParamValues());
        updater.execute(onExe);
    }

    public void delete(long id, OnUpdate.OnExecuteRow onExe)
    {
        // Soft delete: IS_ACTIVE becomes "NO" and the modify fields record the current user and
        // time in milliseconds. The row itself stays in the table.
        String QUERY_DELETE = "UPDATE AC_VOUCHER SET IS_ACTIVE = ?, MODIFY_BY = ? , MODIFY_ON = ? WHERE ID = ? ";
        DbUpdater updater = new DbUpdater()
                .setQuery(QUERY_DELETE)
                .bindParam("NO") 
                .bindParam(Application.USERNAME)
                .bindParam(System.currentTimeMillis())
                .bindParam(id);
        updater.execute(onExe);
    }
    
    public int getMaxNum(String VoucherType) 
    {
        int number = 0;
        // If the highest NUM for this fiscal year and type is 41, the method returns 42.
        String Q = "SELECT MAX(NUM) FROM VIEW_AC_VOUCHER WHERE FYEAR = ? AND VCH_TYPE = ? ";
        DbLoader loader = new DbLoader();
        loader.setQuery(Q);
        loader.bindParam(Application.FISCAL_YEAR);
        loader.bindParam(VoucherType);
        number = loader.getIntValue(1);
        return number + 1;
    }

    //DELETE VOUCHER
    public boolean delete(long id)
    {
        //NOTE DELETING AC_VOUCHER IS NOT DELETING FROM DATABASE
        //BUT UPDATING AS INACTIVE
        boolean ok = false;
        try
        {
            conn = new Kanexon().db();
            // Auto-commit is turned off so that the update takes effect only at the commit below.
            conn.setAutoCommit(false);

            stmt = conn.prepareStatement(AcVouchers.QUERY_DELETE);
            stmt.setString(1, "NO");
            stmt.setString(2, Application.USERNAME);
            stmt.setLong(3, System.currentTimeMillis());
            stmt.setLong(4, id);
            stmt.executeUpdate();

            conn.commit();

            ok = true;
        }
        catch (SQLException ex)
        {
            // On failure the error is printed and ok stays false, which is what the caller
            // receives.
            System.out.println("AC_VOUCHER CANNOT BE UPDATED " + ex.toString());
        }
        finally
        {
            try
            {
                // If the connection or statement could not be created it is null here, so each is
                // checked before closing.
                if (stmt != null)
                {
                    stmt.close();
                }
                if (conn != null)
                {
                    conn.close();
                    conn.setAutoCommit(true);
                }
            }
            catch (SQLException ex)
            {

            }
        }

        return ok;
    }

}
