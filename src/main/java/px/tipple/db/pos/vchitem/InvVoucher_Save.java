/*
 * Declares only JDBC connection, metadata, result set and statement fields, all null, and no
 * methods that use them.
 */
package px.tipple.db.pos.vchitem;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class InvVoucher_Save {

	Connection conn = null;
	DatabaseMetaData md = null;
	ResultSet rs = null;
	Statement stmtt = null;
	PreparedStatement stmt = null;
}
