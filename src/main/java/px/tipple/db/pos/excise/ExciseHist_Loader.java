/*
 * Loads every EXCISE_UPLOAD_HIST row whose MONTH_NO and YEAR_NO match the arguments, bound in that
 * order, as ExciseUploadHist objects through the DbObject query helper.
 */
package px.tipple.db.pos.excise;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.tipple.db.models.pos.ExciseUploadHist;

public class ExciseHist_Loader {
    
    public ArrayList<ExciseUploadHist> loadbyMonth(int month , int year){       
        String query = "SELECT * FROM EXCISE_UPLOAD_HIST WHERE MONTH_NO = ? AND YEAR_NO = ? ";
        DbObject<ExciseUploadHist> db = new DbObject(ExciseUploadHist.class);
        db.setQuery(query);
        db.bindParam(month);
        db.bindParam(year);
        return db.getAll();        
    }
}
