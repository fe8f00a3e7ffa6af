/*
 * Maps rows of a ResultSet supplied at construction into AcVouchers objects. getModel takes only
 * the next row; getModelList takes every remaining row. Both advance the same cursor, so getModel
 * followed by getModelList yields the rows after the first. The caller keeps ownership of the
 * result set and closes it. Each column named must be present in the query result, or the getter
 * throws a SQLException that propagates to the caller.
 */
package accounts.db.acVoucher.loader;

import accounts.models.AcVouchers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class AcVch_DataSetter  {
    ResultSet rs;
    AcVouchers vch;
    ArrayList<AcVouchers> list;

    public AcVch_DataSetter(ResultSet rs) {
        this.rs = rs;
    }

    /**
     * When no row is left this returns a fresh AcVouchers with default values, not null. It does
     * not read DR_LEDGER_NAME or CR_LEDGER_NAME, so it works on results without those columns.
     */
    public AcVouchers getModel() throws SQLException {
        vch = new AcVouchers();
        if (rs.next()) {
            vch.setId(rs.getLong("ID"));
            vch.setLogdate(rs.getLong("LONGDATE"));
            vch.setPrefix(rs.getString("PREFIX"));
            vch.setFyear(rs.getString("FYEAR"));
            vch.setNum(rs.getInt("NUM"));
            vch.setVoucherNo(rs.getString("VCH_NO"));
            vch.setVoucherType(rs.getString("VCH_TYPE"));
            vch.setDr_ledgerId(rs.getLong("DR_LEDGER_ID"));
            vch.setCrLedgerId(rs.getLong("CR_LEDGER_ID"));
            vch.setParticulars(rs.getString("PARTICULARS"));
            vch.setAmount(rs.getDouble("AMOUNT"));
            vch.setMode(rs.getString("MODE"));
            vch.setInstNo(rs.getString("INST_NO"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setBankName(rs.getString("BANK_NAME"));
            vch.setRefType(rs.getString("REF_TYPE"));
            vch.setRefNo(rs.getString("REF_NO"));
            vch.setRefDate(rs.getString("REF_DATE"));
            vch.setRefAmount(rs.getDouble("REF_AMOUNT"));
            vch.setRefDueDate(rs.getString("REF_DUE_DATE"));
            vch.setCreateBy(rs.getString("CREATE_BY"));
            vch.setCreateOn(rs.getLong("CREATE_ON"));
            vch.setModifyBy(rs.getString("MODIFY_BY"));
            vch.setModifyOn(rs.getLong("MODIFY_ON"));
            vch.setIsActive(rs.getString("IS_ACTIVE"));

        }
        return vch;
    }

    /**
     * Each call replaces list with a new one; an exhausted or empty cursor gives an empty list,
     * not null.
     */
    public ArrayList<AcVouchers> getModelList() throws SQLException {
        list = new ArrayList<>();
        while (rs.next()) {
            // This local vch shadows the field, which this method leaves untouched.
            AcVouchers vch = new AcVouchers();
            vch.setId(rs.getLong("ID"));
            vch.setLogdate(rs.getLong("LONGDATE"));
            vch.setPrefix(rs.getString("PREFIX"));
            vch.setFyear(rs.getString("FYEAR"));
            vch.setNum(rs.getInt("NUM"));
            vch.setVoucherNo(rs.getString("VCH_NO"));
            vch.setVoucherType(rs.getString("VCH_TYPE"));
            vch.setDr_ledgerId(rs.getLong("DR_LEDGER_ID"));
            vch.setCrLedgerId(rs.getLong("CR_LEDGER_ID"));
            vch.setDr_ledgerName(rs.getString("DR_LEDGER_NAME"));
            vch.setCrLedgerName(rs.getString("CR_LEDGER_NAME"));
            vch.setParticulars(rs.getString("PARTICULARS"));
            // SQL NULL in numeric columns becomes 0 through getDouble and getLong.
            vch.setAmount(rs.getDouble("AMOUNT"));
            vch.setMode(rs.getString("MODE"));
            vch.setInstNo(rs.getString("INST_NO"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setInstDate(rs.getString("INST_DATE"));
            vch.setBankName(rs.getString("BANK_NAME"));
            vch.setRefType(rs.getString("REF_TYPE"));
            vch.setRefNo(rs.getString("REF_NO"));
            vch.setRefDate(rs.getString("REF_DATE"));
            vch.setRefAmount(rs.getDouble("REF_AMOUNT"));
            vch.setRefDueDate(rs.getString("REF_DUE_DATE"));
            vch.setCreateBy(rs.getString("CREATE_BY"));
            vch.setCreateOn(rs.getLong("CREATE_ON"));
            vch.setModifyBy(rs.getString("MODIFY_BY"));
            vch.setModifyOn(rs.getLong("MODIFY_ON"));
            vch.setIsActive(rs.getString("IS_ACTIVE"));
            list.add(vch);
        }
        return list;
    }

}
