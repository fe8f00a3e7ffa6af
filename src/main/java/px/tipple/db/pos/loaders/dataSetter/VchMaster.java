/*
 * Maps each row of a JDBC result set onto a new InvVoucherMaster by copying the voucher columns by
 * label, and collects the objects in a list that the class keeps as its own state. A caller runs a
 * query whose columns carry these labels, then passes the open result set to setList. It gets back
 * the same list instance that the field holds, not a copy.
 */
package px.tipple.db.pos.loaders.dataSetter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import px.tipple.db.models.InvVoucherMaster;

public class VchMaster {
    /**
     * This list is shared across calls and never cleared, so a second setList call appends its
     * rows after the first call's rows and returns the same list object.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    /**
     * Reads the cursor through to its end, so an empty result set leaves the list unchanged. A
     * missing column label makes the getter throw SQLException, and any rows already added stay in
     * the list.
     */
    public ArrayList<InvVoucherMaster> setList(ResultSet rs) throws SQLException{
        
            while(rs.next()){
                InvVoucherMaster master = new InvVoucherMaster();
              
                // Numeric getters return 0 for SQL NULL while getString returns null, so a missing
                // id, ledger or amount reads as zero rather than absent.
                master.setId(rs.getLong("ID"));
                master.setfYear(rs.getString("FYEAR"));
                master.setVchType(rs.getString("VCH_TYPE"));
                master.setSlNo(rs.getInt("SL_NO"));
                master.setCategory(rs.getString("CATEGORY"));
                master.setGoDown_id(rs.getLong("GODOWN_ID"));
                master.setPerFix(rs.getString("PREFIX"));
                master.setVoucherNo(rs.getString("VOUCHER_NO"));
                master.setLongDate(rs.getLong("LONGDATE"));
                master.setLedgerId(rs.getLong("LEDGER_ID"));
                master.setLedgerName(rs.getString("LEDGER_NAME"));
                master.setOrderNo(rs.getString("ORDER_NO"));
                master.setOrderDate(rs.getString("ORDER_DATE"));
                master.setName(rs.getString("NAME"));
                master.setAddress(rs.getString("ADDRESS"));
                master.setPhoneNo(rs.getString("PHONE_NO"));
                master.setBillNo(rs.getString("BILL_NO"));
                master.setBillDate(rs.getString("BILL_DATE"));
                master.setConvered(rs.getString("CONVERTED"));
                master.setWeight(rs.getString("WEIGHT"));
                master.setPkt(rs.getInt("PKT"));
                master.setDeliveryMode(rs.getString("DELIVERY_MODE"));
                master.setDeliveryAdderss(rs.getString("DELIVERY_ADDRESS"));
                master.setDeliveryNote(rs.getString("DELIVERY_NOTE"));
                master.setOtherNote(rs.getString("OTHER_NOTE"));
                // Money columns are read as double, so amounts carry binary floating-point
                // rounding; OTHER_CHARGE is read as text.
                master.setTotalAmountBilled(rs.getDouble("TOTAL_AMOUNT_BILLED"));
                master.setTotalAmountShipped(rs.getDouble("TOTAL_AMOUNT_SHIPPED"));
                master.setTotalAmountUnbilled(rs.getDouble("TOTAL_AMOUNT_UNBILLED"));
                master.setItemTotal(rs.getDouble("ITEM_TOTAL"));
                master.setDiscountPercentage(rs.getDouble("DISCOUNT_PERCENTAGE"));
                master.setDiscountAmount(rs.getDouble("DISCOUNT_AMOUNT"));
                master.setAmountAfterDiscount(rs.getDouble("AMOUNT_AFTER_DISCOUNT"));
                master.setOtherCharge(rs.getString("OTHER_CHARGE"));
                master.setChargedAmount(rs.getDouble("CHARGED_AMOUNT"));
                master.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
                master.setAdjustment(rs.getDouble("ADJUSTMENT"));
                master.setRoundOff(rs.getDouble("ROUND_OFF"));
                master.setGrandTotal(rs.getDouble("GRAND_TOTAL"));
                master.setCreateOn(rs.getLong("CREATE_ON"));
                master.setCreateBy(rs.getString("CREATE_BY"));
                master.setModifyOn(rs.getLong("MODIFY_ON"));
                master.setMOdifyBy(rs.getString("MODIFY_BY"));
                master.setIsActive(rs.getString("IS_ACTIVE"));
                master.setAdvLevy(rs.getDouble("ADV_LEVY"));
                master.setFees(rs.getDouble("FEES"));
                master.setVat(rs.getDouble("VAT"));
                master.setTcs(rs.getDouble("TCS"));
                master.setTotalTax(rs.getDouble("TOTAL_TAX"));
                master.setTotalTax(rs.getDouble("TOTAL_TAX"));
                list.add(master);

            }      
        
        return list;
    }

}
