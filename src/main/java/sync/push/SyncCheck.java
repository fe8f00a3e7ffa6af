/*
 * Walks a fixed list of 24 schema classes, reading each one's table name and annotated column
 * types while pausing and publishing push status. check sleeps 15 seconds, calls createTable for
 * each class in order, then sets done. createTable sleeps 2 seconds per class, so status goes
 * PUSH_STATUS_STOPPED then PUSH_STATUS_RUNNING each time. A full check blocks its thread for about
 * 63 seconds (15 + 24 × 2). The instance and the done flag are static, shared state.
 */
package sync.push;

import app.db.schema.DataType;
import app.db.schema.Table;

import conf.Application;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.json.JSONObject;

import px.desktop.schema.tables.acc.T__AcVoucher;
import px.desktop.schema.tables.acc.T__AddressBook;
import px.desktop.schema.tables.acc.T__LedgerAccount;
import px.desktop.schema.tables.acc.T__LedgerDetail;
import px.desktop.schema.tables.acc.T__LedgerGroup;
import px.desktop.schema.tables.acc.T__LedgerMaster;
import px.desktop.schema.tables.inv.T__InvCategory;
import px.desktop.schema.tables.inv.T__InvConfig;
import px.desktop.schema.tables.inv.T__InvGodown;
import px.desktop.schema.tables.inv.T__InvMaster;
import px.desktop.schema.tables.inv.T__InvPricing;
import px.desktop.schema.tables.inv.T__InvStock;
import px.desktop.schema.tables.inv.T__InvTax;
import px.desktop.schema.tables.inv.T__InvType;
import px.desktop.schema.tables.invvch.T__InvVoucher;
import px.desktop.schema.tables.invvch.T__InvVoucherMaster;
import px.desktop.schema.tables.invvch.T__InvVoucherRebate;
import px.desktop.schema.tables.xtra.T__Company;
import px.desktop.schema.tables.xtra.T__Preference;
import px.desktop.schema.tables.xtra.T__ServerLog;
import px.desktop.schema.tables.xtra.T__Statutory;
import px.desktop.schema.tables.xtra.T__SyncLog;
import px.desktop.schema.tables.xtra.T__UserLogin;
import px.desktop.schema.tables.xtra.T__Users;

public class SyncCheck 
{
    static SyncCheck syncCheck;
    
    private SyncCheck() {
    }
    
    /**
     * Lazy singleton, created without synchronization.
     */
    public static SyncCheck get() {
        if(syncCheck == null) 
        {
             syncCheck = new SyncCheck();
        }
        return syncCheck;
    }
    
    /**
     * done is static, so it stays true once any check has finished.
     */
    public boolean isDone() {
        return done;
    }
    
  /**
   * Sync bookkeeping tables come first, then company and user tables, accounting, inventory and
   * inventory vouchers. Returns true unless a call throws.
   */
  public boolean check() {
            sleep(15000);
            
            createTable(T__SyncLog.class);
            createTable(T__ServerLog.class);
            createTable(T__Company.class);
            createTable(T__Users.class);
            createTable(T__UserLogin.class);
            createTable(T__Preference.class);
        
            createTable(T__LedgerGroup.class);
            createTable(T__LedgerMaster.class);
            createTable(T__LedgerDetail.class);
            createTable(T__AddressBook.class);
            createTable(T__LedgerAccount.class);
            createTable(T__Statutory.class);
        
            createTable(T__AcVoucher.class);        
        
            createTable(T__InvCategory.class);
            createTable(T__InvType.class);
            createTable(T__InvGodown.class);
            createTable(T__InvMaster.class);
            createTable(T__InvConfig.class);
            createTable(T__InvPricing.class);
        
            createTable(T__InvTax.class);
            createTable(T__InvStock.class);
        
            createTable(T__InvVoucher.class);
            createTable(T__InvVoucherMaster.class);
            createTable(T__InvVoucherRebate.class);
            done = true;
            return isDone();
    }
  
  // Builds the table description (name and column types) from the schema annotations.
  public void createTable(Class klass)
  {
      sleep(2000);
      SyncStatus.getInstance().getPushPub().onNext(SyncStatus.PUSH_STATUS_RUNNING);
      
      // A class without @Table is skipped only after its pause and status message.
      if(!klass.isAnnotationPresent(Table.class)) return;
      Table table = (Table) klass.getAnnotation(Table.class);
      String tName = table.tableName();
      JSONObject json = new JSONObject();
      
      // getFields returns public fields only, including inherited ones, so non-public annotated
      // fields are not read.
      Field[] fields = klass.getFields();
      for(Field f : fields)
      {
          if(f.isAnnotationPresent(DataType.class))
          {
              String col = f.getName(); 
              String dType = f.getAnnotation(DataType.class).type();
              // The key is the Java field name as written; the value is the DataType type string.
              json.put(col, dType);              
          }                    
      }
      
      HashMap<String, String> data = new HashMap<String, String>();
      
      // The database key joins company ID and fiscal year with a slash.
      data.put("db_name", Application.COMPANY_ID+"/"+Application.FISCAL_YEAR);
      data.put("table_name", tName);
      data.put("columns", json.toString());
  }
  

  
  /**
   * Publishes PUSH_STATUS_STOPPED before each pause. An interruption prints a message and ends the
   * pause early.
   */
  private static void sleep(long ms) {
        try{
               SyncStatus.getInstance().getPushPub().onNext(SyncStatus.PUSH_STATUS_STOPPED);
               Thread.sleep(ms);
          } catch(InterruptedException ex) {
            System.out.println("Error in sleeping..");
        }

  }
  
  static boolean done = false;
}
