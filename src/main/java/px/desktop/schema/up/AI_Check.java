/*
 * Converts auto-increment ID columns into plain BIGINT primary keys, reporting progress on a Swing
 * label. check walks every table from DbTables, skips four fixed tables, and asks DbColumns
 * whether each remaining table has auto increment. Matching tables go through dropAI, which adds
 * X__ID, copies ID into it row by row, drops ID, renames X__ID to ID and marks it primary. The
 * counter fields feed the label text, and the conn, stmt and rs fields hold the JDBC objects of
 * the current updateRow call.
 */
package px.desktop.schema.up;

import app.db.query.DbLoader;
import app.db.schema.DbColumns;
import app.db.schema.DbTables;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/**
 * 
 * This will drop ID column having autoincrement
 * 
 */
public class AI_Check {

	JLabel lMsg;

	public AI_Check(JLabel label) {
		this.lMsg = label;
	}

	public void check() {
		// totalTable is set before the loop because copyValues reads it for its progress text.
		tables = new DbTables().getTableList();
		totalTable = tables.size();
		for (String table : tables) {
			// workingTable starts at 1, so with 3 tables the label reads 1 of 3, 2 of 3, then 3 of
			// 3.
			lMsg.setText("Upgrading " + workingTable + " of " + tables.size());
			System.out.println("Checking table: " + table);
			checkAI(table);
			workingTable++;
		}
	}

	private void checkAI(String table) {
		
		// Any exception, including the IllegalStateException from copyValues, is printed here, so
		// the loop goes on to the next table.
		try {
			if (table.equals("SYNC_LOG")) {
				return;
			}

			if (table.equals("SERVER_LOG")) {
				return;
			}

			if (table.equals("USER_LOGIN")) {
				return;
			}

			if (table.equals("USERS")) {
				return;
			}

			boolean hasAI = new DbColumns(table).checkAutoIncrement();
			if (hasAI) {
				System.out.println("Table: " + table + " has auto increment");
				dropAI(table);
			}
		} catch (Exception ex) {
			System.out.println("Error: " + ex.toString());
		}
	}

	private void dropAI(String tableName) {

		DbColumns cols = new DbColumns(tableName);

		// 1. add new col
		lMsg.setText("Adding new column");
		// The steps must run in this order: ID can be dropped only after its values sit in X__ID,
		// and the rename needs ID gone.
		cols.add("X__ID", "BIGINT");

		// 2.copy value to this col
		lMsg.setText("Coping value..");
		copyValues(tableName);

		// 3.drop existing col
		lMsg.setText("Dropping existing column");
		cols.dropColumn("ID");

		// 4.rename new col X__ID to ID
		lMsg.setText("Renaming...");
		cols.rename("X__ID", "ID");

		// 5. set primary id
		lMsg.setText("Setting as primary id...");
		cols.setPrimary("ID");
	}

	private void copyValues(String tableName) {
		// Only rows whose X__ID is still NULL are counted, so a rerun counts just the rows not yet
		// copied.
		DbLoader countLoader = new DbLoader()
				.setQuery("SELECT COUNT(*) AS TOTAL FROM " + tableName + " WHERE X__ID IS NULL");
		rowCount = countLoader.getCount();
		rowUpdated = 0;
		System.out.println("Row count: " + rowCount);
		// updateRow handles one row per call, so a count of 3 takes three calls; a return of 0
		// throws instead of looping forever.
		while (rowCount > rowUpdated) {
			int row = updateRow(tableName);
			if (row == 0) throw new IllegalStateException("Could not copy values for table " + tableName);
			rowUpdated += row;
			lMsg.setText("Upgrading " + workingTable + " of " + totalTable + " / Updated " + rowUpdated + " of " + rowCount);
		}
	}

	private List<Long> getIds(String tableName) {
		List<Long> list = new ArrayList<>();

		DbLoader loader = new DbLoader();
		loader.setQuery("SELECT ID FROM " + tableName + " WHERE X__ID IS NULL FETCH FIRST 20 ROWS ONLY");

		loader.load(rs -> {
			try {

				while (rs.next()) {
					list.add(rs.getLong("ID"));
				}
			} catch (SQLException ex) {
				System.out.println("Error in loading ids: " + ex.toString());
			}

		});

		return list;
	}

	private int updateRow(String tableName) {
		int row = 0;
		long start = System.currentTimeMillis();

		// An updatable cursor on one pending row lets the value be written back with updateRow.
		String query = "SELECT ID, X__ID FROM " + tableName + " WHERE X__ID IS NULL FETCH FIRST 1 ROW ONLY";
		try {
			conn = new Kanexon().db();
			conn.setAutoCommit(false);
			stmt = conn.prepareStatement(query, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
			rs = stmt.executeQuery();
			if (rs.next()) {
				long id = rs.getLong("ID");
				rs.updateLong("X__ID", id);
				rs.updateRow();
			}

			row = 1;

			long end = System.currentTimeMillis();
			System.out.println("Row updated in " + (end - start) + " millis");

			conn.commit();

		} catch (SQLException ex) {
			System.out.println("Error: " + ex.toString());
		} finally {
			
				try {
					conn.setAutoCommit(true);
					if(stmt != null) {
						stmt.close();
					}
					if(rs != null) {
						rs.close();
					}
					if(conn != null) {
						conn.close();
					}
				} catch (SQLException ex) {
					System.out.println("Error: " + ex.toString());
				}
			}


		return row;
	}

	int workingTable = 1;
	int totalTable = 0;
	int rowCount = 0;
	int rowUpdated = 0;
	List<String> tables = new ArrayList<>();

	ResultSet rs;
	PreparedStatement stmt;
	Connection conn;
}
