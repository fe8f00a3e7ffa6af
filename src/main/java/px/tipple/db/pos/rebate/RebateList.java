/*
 * Maps rows of the joined rebate-and-voucher query into Rebate objects, one object per row.
 */
package px.tipple.db.pos.rebate;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import px.tipple.db.models.Rebate;

public class RebateList {

    /**
     * Reads the cursor to its end and appends to the list passed in, returning that same list, so
     * earlier entries are kept and an empty result adds nothing.
     */
    public ArrayList<Rebate> getList(ArrayList<Rebate> list, ResultSet rs) throws SQLException {

        while (rs.next()) {
            Rebate r = new Rebate();

            r.setMasterId(rs.getLong("MASTER_ID"));
            r.setRebateAmount(rs.getDouble("REBATE_AMOUNT"));
            r.setIsActive(rs.getString("IS_ACTIVE"));
            r.setPartyLegerId(rs.getLong("LEDGER_ID"));
            r.setPartyLedgerName(rs.getString("LEDGER_NAME"));
            r.setVchType(rs.getString("VCH_TYPE"));
            r.setVchNo(rs.getString("VOUCHER_NO"));
            r.setLongDate(rs.getLong("LONGDATE"));
            r.setBilledAmount(rs.getDouble("GRAND_TOTAL"));

            list.add(r);
        }
        return list;
    }

}
