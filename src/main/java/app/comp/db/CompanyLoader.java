/*
 * Reads the current company's row into a JSONObject inside the DbLoader callback, one key per
 * column under the name the metadata gives. When no row matches or the query fails, the object
 * comes back empty.
 */
package app.comp.db;

import app.db.query.DbLoader;
import conf.Application;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.json.JSONObject;

/**
 * The current company's row as JSON, column names as keys; empty when there is no row.
 */
public class CompanyLoader {

    public JSONObject getCompany() {
        JSONObject json = new JSONObject();
        new DbLoader().setQuery("SELECT * FROM COMPANY WHERE ID = ?").bindParam(Application.COMPANY_ID).load(rs -> {
            try {
                if (rs.next()) {
                    ResultSetMetaData meta = rs.getMetaData();
                    for (int i = 1; i <= meta.getColumnCount(); i++) {
                        // org.json's put removes the key for a null value, so NULL columns are
                        // absent rather than present as null.
                        json.put(meta.getColumnName(i), rs.getObject(i));
                    }
                }
            } catch (SQLException ex) {
                System.out.println("Company not read: " + ex.getMessage());
            }
        });
        return json;
    }
}
