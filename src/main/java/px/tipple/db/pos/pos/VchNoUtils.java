/*
 * Works out the next serial and voucher number for a voucher type by reading the highest SL_NO
 * stored for that type and fiscal year and adding one. Both lookup methods store their results in
 * the shared slNo and vchNo fields, so getSlNo and getVchNo report the last lookup.
 */
package px.tipple.db.pos.pos;

import app.db.query.DbLoader;

import conf.Application;

import px.tipple.db.models.InvVoucherMaster;

public class VchNoUtils {
    
    
    public void checkNumber(InvVoucherMaster master) {
        final String QUERY = "SELECT MAX(SL_NO) AS SL_NO FROM INV_VOUCHER_MASTER WHERE VCH_TYPE = "
                + "? "
                + "AND FYEAR = "
                + "?  ";
        
        DbLoader loader = new DbLoader()
                .setQuery(QUERY)
                .bindParam(1 , master.getVchType())
                .bindParam(2 ,master.getfYear());
        
        // For example, a stored maximum of 41 gives slNo 42 and a vchNo of FISCAL_YEAR followed by
        // "/42".
        slNo = loader.getIntValue(1) + 1;
        vchNo = Application.FISCAL_YEAR + "/" + slNo;
        
    }
    
    public String getNewVchNo(String vchType) {
        
        final String QUERY = "SELECT MAX(SL_NO) AS SL_NO FROM INV_VOUCHER_MASTER WHERE VCH_TYPE = "
                + "? "
                + "AND FYEAR = "
                + "?  ";
        
        DbLoader loader = new DbLoader()
                .setQuery(QUERY)
                .bindParam(vchType)
                .bindParam(Application.FISCAL_YEAR);
        
        slNo = loader.getIntValue(1) + 1;
        vchNo = Application.FISCAL_YEAR + "/" +slNo;
        
        return vchNo;
        
    }
    
    public int getSlNo() {
        return this.slNo;
    }
    
    public String getVchNo() {
        return vchNo;
    }
    
    int slNo;
    String vchType = "";
    String vchNo = "";
}
