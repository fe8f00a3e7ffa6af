/*
 * Maps a result set whose columns are named LEDGER_ID, LEDGER_GROUP, DEBIT and CREDIT into a list
 * of Ledgers. Each object carries only id, name, both group ids, nature, group name and the debit
 * and credit totals.
 */
package accounts.db.ledger.loader;

import accounts.models.Ledgers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class X_DataSetter {
    public X_DataSetter(){}
    
    /**
     * Any SQLException is printed and swallowed. The caller gets the rows read before the failure,
     * possibly none, and never null.
     */
    public ArrayList<Ledgers> getList(ResultSet rs){
        ArrayList<Ledgers> list = new ArrayList<>();
        try{
            
            while(rs.next()){
                Ledgers lg = new Ledgers();
                lg.setId( rs.getLong("LEDGER_ID") );
                lg.setLedgerName( rs.getString("LEDGER_NAME") );
                lg.setParentGroupId( rs.getLong("PARENT_GROUP_ID") );
                // LEDGER_GROUP fills the child group id, so ListSum's group checks treat it as the
                // ledger's own group.
                lg.setChildGroupId( rs.getLong("LEDGER_GROUP") );
                lg.setNature( rs.getString("NATURE") );
                lg.setGroupName( rs.getString("GROUP_NAME") );
                lg.setDebit( rs.getDouble("DEBIT") );
                lg.setCredit( rs.getDouble("CREDIT") );
                list.add(lg);
            }
        }catch(SQLException ex){
            System.out.println("Error: X_DataSetter::getList \n "+ex.toString());
        }
        return list;
    }
}
