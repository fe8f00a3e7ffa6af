package px.desktop.schema.up;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import javax.swing.JLabel;

/**
 * Copies tax values from INVENTORY_TAX into INVENTORY_PRICING, one pricing row at a time.
 */
public class InvPrice_Marging {

	JLabel msgLbl;

	public InvPrice_Marging(JLabel msgLbl) {
		this.msgLbl = msgLbl;
	}

	/**
	 * A row counts as pending while VAT_IN_UNIT is NULL; each pending row is taken once, in ID
	 * order, until updatable returns 0.
	 */
	public void runUpgrade() {
		System.out.println("Checking Pricing Marging");
		long id = 0;
		while ((id = updatable(id)) != 0) {
			System.out.println("Row: " + id + " will be updated.");
			msgLbl.setText("Row: " + id + " will be updated.");

			int rows = 0;

			rows += updateCol("VAT_IN_UNIT", id);
			rows += updateCol("VAT_IN_SUB_UNIT", id);
			rows += updateCol("ADV_LAVY_IN_SUB_UNIT", id);
			rows += updateCol("ADV_LAVY_IN_UNIT", id);
			rows += updateCol("FEES_IN_SUBUNIT", id);
			rows += updateCol("FEES_IN_UNIT", id);

			System.out.println(rows + " Rows updated");
		}
	}

	/**
	 * Sets one column from the tax row whose PRICING_ID equals the pricing ID; with no such row
	 * the column becomes NULL.
	 */
	private int updateCol(String colName, long id) {
		String query = "UPDATE INVENTORY_PRICING SET " + colName + 
				" = (SELECT " + colName + " FROM INVENTORY_TAX WHERE PRICING_ID = " + id + " ) WHERE ID = " + id;
		return new DbUpdater().setQuery(query).executeRow();
	}

	/**
	 * Returns the first ID after the given one whose VAT_IN_UNIT is NULL; 0 means no row is left.
	 */
	public long updatable(long after) {
		String count = "SELECT ID FROM INVENTORY_PRICING WHERE VAT_IN_UNIT IS NULL AND ID > ? ORDER BY ID";

		DbLoader db = new DbLoader();
		db.setQuery(count).bindParam(after);

		return db.getLongValue(1);
	}

	boolean requiresUpdate = false;
}
