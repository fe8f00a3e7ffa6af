/*
 * Looks up the discount amount on the most recent voucher line, the one with the highest ID, for a
 * given item and ledger in VIEW_INV_VOUCHER. It opens and closes its own connection on each call.
 */
package px.tipple.db.pos.vchitem;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class InvVoucher_DiscountLoader {

	/**
	 * Returns {disc, disc}, with both slots 0.0 when no row matches or the query fails. invId
	 * binds to ITEM_ID and partyId binds to LEDGER_ID.
	 */
	public double[] getLastDiscount(long partyId, long invId) {

		
		double disc = 0.00;

		try {
			conn = new Kanexon().db();

			stmt = conn.prepareStatement(LAST_DISCOUNT_TO_PARTY);

			stmt.setLong(1, invId);

			stmt.setLong(2, partyId);

			rs = stmt.executeQuery();

			if (rs.next()) {
				
				disc=rs.getDouble("DISC_AMOUNT");
				
				System.out.println("DISCOUNT AMOUNT BY PARTY :" + disc);
			}

		} catch (SQLException ex) {
			System.err.println("Error: " + getClass().getName()
					+ " :: getLastDiscount(long partyId, long invId) "
					+ ex.toString());
		}finally {
			try {
			if (rs != null) rs.close();
			if (stmt != null) stmt.close();
			// Closes in the reverse order of opening, and a close failure is ignored.
			if (conn != null) conn.close();
			} catch (SQLException ex) {

			}

		}

		
		return new double[]{disc,disc};

	}

	

	
	String LAST_DISCOUNT_TO_PARTY="SELECT DISC_AMOUNT FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND LEDGER_ID = ? ORDER BY ID DESC FETCH FIRST 1 ROW ONLY";
	
	
	
	Connection conn = null;
	DatabaseMetaData md = null;
	ResultSet rs = null;
	Statement stmtt = null;
	PreparedStatement stmt = null;
}
