/*
 * Declares JDBC connection, database metadata, result-set, plain statement and prepared statement
 * fields, each starting as null.
 */
package px.tipple.db.pos.loaders.sales;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class SaleItemCounter {
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    
}
