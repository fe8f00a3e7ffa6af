/*
 * Writes changes to an existing INV_VOUCHER_MASTER row, or records the order a proforma was
 * converted into. update() turns the voucher into column and key maps through Map__VoucherMaster,
 * builds the UPDATE with DbQuery and runs it through DbUpdater. Both update methods report their
 * result through the shared success field, which the execute callback sets.
 */
package px.tipple.db.pos.vchmaster;

import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.util.Map;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.pos.Map__VoucherMaster;

public class Vch_Master__Updater {
    InvVoucherMaster VchMaster;
    long MasterId;
    
    public Vch_Master__Updater(InvVoucherMaster VchMaster, long MasterId) {        
        this.VchMaster = VchMaster;
        this.MasterId = MasterId;
    }
    
    public Vch_Master__Updater(InvVoucherMaster VchMaster) {
        this.VchMaster = VchMaster;
    }

    public boolean update() {
        Map__VoucherMaster vchMaster = new Map__VoucherMaster(VchMaster);
        Map[] maps = vchMaster.getUpdate();
        // maps[0] holds the columns to set and maps[1] the key for the WHERE clause. Column values
        // are bound before key values, matching the order of their placeholders.
        DbQuery dbQuery = new DbQuery("INV_VOUCHER_MASTER").build(maps[0], maps[1]);
        DbUpdater updater = new DbUpdater().setQuery(dbQuery.getQuery()).bindParam(dbQuery.getColumnValues()).bindParam(dbQuery.getParamValues());
        updater.execute(new OnUpdate.OnExecuteOK() {
            @Override
            public void success(boolean ok) {
                // A failed execute returns early and leaves success at whatever value it already
                // had.
                if(!ok)
                    return;
                success = true;
                System.out.println("Master Updated : "+VchMaster.getId());                
            }
        });
        
        return success;
    }

    public InvVoucherMaster getMaster() {
        return VchMaster;
    }
    boolean success = false;

    public boolean UpdateConvert(long proformaId, String orderId) {
        String QUERY_UPDATE_CONVERT = "UPDATE INV_VOUCHER_MASTER SET CONVERTED = ? WHERE ID = ? ";

        DbUpdater updater = new DbUpdater();
        
        // orderId fills the CONVERTED placeholder and proformaId the ID placeholder, in the order
        // they appear in the query.
        updater.setQuery(QUERY_UPDATE_CONVERT).bindParam(orderId).bindParam(proformaId);
        updater.execute(new OnUpdate.OnExecuteOK() {
            @Override
            public void success(boolean ok) {
                success = ok;
            }
        });        
        return success;
    }
    
}
