/*
 * Maps rows of a JDBC result set that holds ledger-master columns onto Ledgers objects. It can
 * either append every remaining row to a caller's list or read just the next row. Both methods
 * read the same columns by name, so the query behind the result set must return every one of them,
 * or the lookup throws SQLException. These methods advance the cursor, so a result set already
 * read to its end yields no new objects.
 */
package accounts.db.ledger;

import accounts.models.Ledgers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class LedgerDataSetter {
    public LedgerDataSetter(){}
    /**
     * Appends one Ledgers per remaining row to the given list and returns that same list, so the
     * list may already hold entries. With no rows, the list comes back unchanged. If an
     * SQLException is thrown partway, the rows read before it stay in the list.
     */
    public ArrayList<Ledgers> addToList(ArrayList<Ledgers> list, ResultSet rs) throws SQLException{
        while (rs.next()) {
            Ledgers lg = new Ledgers();
            lg.setId(rs.getLong("ID"));
            lg.setLedgerName(rs.getString("LEDGER_NAME"));
            lg.setLedgerAlias(rs.getString("LEDGER_ALIAS"));
            lg.setParentGroupId(rs.getLong("PARENT_GROUP_ID"));
            lg.setChildGroupId(rs.getLong("CHILD_GROUP_ID"));
            lg.setNature(rs.getString("NATURE"));
            lg.setGroupName(rs.getString("GROUP_NAME"));
            lg.setCreateBy(rs.getString("CREATE_BY"));
            // CREATE_ON and MODIFY_ON are read as long values. getLong gives 0 for SQL NULL, and
            // getDouble likewise gives 0 for the numeric columns below.
            lg.setCreateOn(rs.getLong("CREATE_ON"));
            lg.setModifyBy(rs.getString("MODIFY_BY"));
            lg.setModifyOn(rs.getLong("MODIFY_ON"));
            lg.setIsActive(rs.getString("IS_ACTIVE"));
            lg.setIsVisible(rs.getString("IS_VISIBLE"));
            
            lg.setInventoryValue(rs.getString("INVENTORY_VALUE"));
            lg.setCostCenter(rs.getString("COST_CENTER"));
            lg.setTaxRate(rs.getDouble("TAX_RATE"));
            lg.setInterestRate(rs.getDouble("INTEREST_RATE"));
            lg.setCredit_limit(rs.getDouble("CREDIT_LIMIT"));
            
            lg.setCan_edit_from_ledger_master(rs.getString("CAN_EDIT_FROM_LEDGER_MASTER"));
            lg.setShow_in_ledger_master(rs.getString("SHOW_IN_LEDGER_MASTER"));
            lg.setShow_in_sale(rs.getString("SHOW_IN_SALE"));
            
            // The summed debit and credit, the CRDR marker and the balance come from the same row
            // as the master fields.
            lg.setDebit(rs.getDouble("TOTAL_DEBIT"));
            lg.setCredit(rs.getDouble("TOTAL_CREDIT"));
            lg.setCrdr(rs.getString("CRDR"));
            lg.setBalance(rs.getDouble("BALANCE"));
            list.add(lg);
        }
        return list;
    }
    
    /**
     * Reads only the first remaining row and leaves any later rows unread. On an empty result set
     * it still returns a new Ledgers, never null, holding only its constructor defaults, so the
     * return value alone does not show whether a row was found.
     */
    public Ledgers getLedger(ResultSet rs) throws SQLException{
        Ledgers lg = new Ledgers();
        if (rs.next()) {
            lg.setId(rs.getLong("ID"));
            lg.setLedgerName(rs.getString("LEDGER_NAME"));
            lg.setLedgerAlias(rs.getString("LEDGER_ALIAS"));
            lg.setParentGroupId(rs.getLong("PARENT_GROUP_ID"));
            lg.setChildGroupId(rs.getLong("CHILD_GROUP_ID"));
            lg.setNature(rs.getString("NATURE"));
            lg.setGroupName(rs.getString("GROUP_NAME"));
            lg.setCreateBy(rs.getString("CREATE_BY"));
            lg.setCreateOn(rs.getLong("CREATE_ON"));
            lg.setModifyBy(rs.getString("MODIFY_BY"));
            lg.setModifyOn(rs.getLong("MODIFY_ON"));
            lg.setIsActive(rs.getString("IS_ACTIVE"));
            lg.setIsVisible(rs.getString("IS_VISIBLE"));
            
            lg.setInventoryValue(rs.getString("INVENTORY_VALUE"));
            lg.setCostCenter(rs.getString("COST_CENTER"));
            lg.setTaxRate(rs.getDouble("TAX_RATE"));
            lg.setInterestRate(rs.getDouble("INTEREST_RATE"));
            lg.setCredit_limit(rs.getDouble("CREDIT_LIMIT"));
            
            lg.setCan_edit_from_ledger_master(rs.getString("CAN_EDIT_FROM_LEDGER_MASTER"));
            lg.setShow_in_ledger_master(rs.getString("SHOW_IN_LEDGER_MASTER"));
            lg.setShow_in_sale(rs.getString("SHOW_IN_SALE"));
            
            lg.setDebit(rs.getDouble("TOTAL_DEBIT"));
            lg.setCredit(rs.getDouble("TOTAL_CREDIT"));
            lg.setCrdr(rs.getString("CRDR"));
            lg.setBalance(rs.getDouble("BALANCE"));
        }
        return lg;
    }
    
}
