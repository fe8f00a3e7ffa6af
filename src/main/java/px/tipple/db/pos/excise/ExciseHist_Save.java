/*
 * Writes and checks EXCISE_UPLOAD_HIST rows through the DbUpdater and DbLoader helpers. getCols
 * turns a model into the column map that both insert and update use. insertMonth builds one row
 * per calendar day and passes each one through insert, while monthExists and rowExists count
 * matching rows.
 */
package px.tipple.db.pos.excise;

import app.db.query.AutoIncrement;
import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.utils.xtra.DateTimes;

import java.util.HashMap;
import java.util.Map;

import px.tipple.db.models.pos.ExciseUploadHist;

public class ExciseHist_Save {
    /**
     * The ID column always takes a fresh AutoIncrement value here, so any ID already set on hist
     * is not the one written. The row count from executeRow is returned.
     */
    public int insert(ExciseUploadHist hist){       
        Map cols = getCols(hist);        
        cols.put("ID", AutoIncrement.get().getId());        
        DbUpdater updater = new DbUpdater();       
        updater.setQuery("EXCISE_UPLOAD_HIST", cols);
        int row = updater.executeRow();        
        return row;
    }
    
    /**
     * Writes every column from getCols to the row whose ID equals hist.getId(); ID itself is never
     * changed.
     */
    public int update(ExciseUploadHist hist){       
        Map cols = getCols(hist);               
        Map prms = new HashMap();
        prms.put("ID", hist.getId());        
        DbUpdater updater = new DbUpdater();       
        updater.setQuery("EXCISE_UPLOAD_HIST", cols,prms);
        int row = updater.executeRow();        
        return row;
    }
    
    /**
     * The day count comes from getMonthDays. strDate has no zero padding, so day 5 of month 3
     * gives "5-3-" followed by the year. The result is the sum of the per-day insert counts.
     */
    public int insertMonth(int month,int year){    
        int rows = 0;
        int days = new DateTimes().getMonthDays(month, year);
        for(int i = 0 ; i < days; i++){
            
            String strDate = (i + 1) + "-" + month +"-" + year;
            long longdate = new DateTimes().getLongDate(strDate);
            ExciseUploadHist hist = new ExciseUploadHist();
            hist.setId(AutoIncrement.get().getId());
            hist.setDay(i + 1);
            hist.setMonth(month);
            hist.setYear(year);
            hist.setStrDate(strDate);
            hist.setLongdate(longdate);        
            rows += insert(hist);            
        }     
        return rows;
    }
    
    public boolean monthExists(int month,int year){
        String query = "SELECT COUNT(*) AS TOTAL FROM EXCISE_UPLOAD_HIST WHERE MONTH_NO = ? AND YEAR_NO = ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query);
        db.bindParam(month);
        db.bindParam(year);
        return db.getIntValue(1) > 0;
    }
    
    public boolean rowExists(String strDate){
        String query = "SELECT COUNT(*) AS TOTAL FROM EXCISE_UPLOAD_HIST WHERE STRDATE = ? ";
        DbLoader db = new DbLoader();
        db.setQuery(query).bindParam(strDate);
        return db.getCount() > 0;
    }
    
    /**
     * ID is left out so that insert can add a new one and update can use it only as the key.
     */
    private Map getCols(ExciseUploadHist hist){
        Map cols = new HashMap();        
        cols.put("DAY_NO",hist.getDay());
        cols.put("MONTH_NO",hist.getMonth());
        cols.put("YEAR_NO",hist.getYear());
        cols.put("LONGDATE",hist.getLongdate());
        cols.put("STRDATE",hist.getStrDate());
        cols.put("UPLOAD_TIME",hist.getUploadTime());        
        cols.put("IS_ACTIVE",hist.getIsActive());
        return cols;        
    }  
}
