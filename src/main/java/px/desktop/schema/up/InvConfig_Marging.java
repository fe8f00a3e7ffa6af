package px.desktop.schema.up;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import javax.swing.JLabel;

/**
 * Copies item settings from INVENTORY_CONFIG into INVENTORY_MASTER, one item at a time.
 */
public class InvConfig_Marging {

	JLabel msgLbl;

	public InvConfig_Marging(JLabel msgLbl) {
		this.msgLbl = msgLbl;
	}

	/**
	 * A row counts as pending while PACKING is NULL; each pending row is taken once, in ID
	 * order, until updatable returns 0.
	 */
	public void runUpgrade() {
		System.out.println("Checking Pricing Marging");
		long id = 0;
		while ((id = updatable(id)) != 0) {
			System.out.println("Row: " + id + " will be updated.");
			msgLbl.setText("Row: " + id + " will be updated.");

			int rows = 0;

			rows += updateCol("PACKING", id);
			rows += updateCol("STRENGTH", id);
			rows += updateCol("L_PROOF", id);
			rows += updateCol("LPL_IN_UNIT", id);
			rows += updateCol("BL_IN_UNIT", id);
			rows += updateCol("LPL_IN_SUB_UNIT", id);
			rows += updateCol("BL_IN_SUB_UNIT", id);
			rows += updateCol("UNIT", id);
			rows += updateCol("SUB_UNIT", id);
			rows += updateCol("SUB_UNIT_VALUE", id);

			System.out.println(rows + " Rows updated");
			msgLbl.setText(rows + " Rows updated");
		}
	}

	/**
	 * Sets one column from the config row whose INV_ID equals the master ID; with no such row the
	 * column becomes NULL.
	 */
	private int updateCol(String colName, long id) {
		String query = "UPDATE INVENTORY_MASTER SET " + colName + " = (SELECT " + colName
				+ " FROM INVENTORY_CONFIG WHERE INV_ID = " + id + " ) WHERE ID = " + id;
		return new DbUpdater().setQuery(query).executeRow();
	}

	/**
	 * Returns the first ID after the given one whose PACKING is NULL; 0 means no row is left.
	 */
	public long updatable(long after) {
		String count = "SELECT ID FROM INVENTORY_MASTER WHERE PACKING IS NULL AND ID > ? ORDER BY ID";

		DbLoader db = new DbLoader();
		db.setQuery(count).bindParam(after);

		return db.getLongValue(1);
	}

	boolean requiresUpdate = false;
}
