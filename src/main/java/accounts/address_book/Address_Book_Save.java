/*
 * Saves contact and tax details for a ledger. The class extends Address_Book, so the caller sets
 * the fields on this instance and then calls save, insert or update with the ledger id. save asks
 * CheckAlreadyExits whether the ledger already has an entry, then updates or inserts. Each write
 * opens its own connection from Kanexon, runs a single-entry batch in a manual transaction,
 * commits, and returns false on an SQLException.
 */
package accounts.address_book;

import accounts.models.Address_Book;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Address_Book_Save extends Address_Book {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /*
     * Insert into address book
     *
     */
    // inserting into address book
    public boolean insert(long ledgerId) {
        // Becomes true only after the commit succeeds.
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            // Positions follow QUERY_INSERT: the ledger id first, state before city, and the state
            // code last as an int.
            stmt = conn.prepareStatement(Address_Book.QUERY_INSERT);
            stmt.setLong(1, ledgerId);
            stmt.setString(2, this.getContactPerson());
            stmt.setString(3, this.getAddress());
            stmt.setString(4, this.getState());
            stmt.setString(5, this.getCity());
            stmt.setString(6, this.getZip());
            stmt.setString(7, this.getPhoneNo());
            stmt.setString(8, this.getEmail());
            stmt.setString(9, this.getGstn());
            stmt.setString(10, this.getPanItNo());
            stmt.setString(11, this.getSalesTaxNo());
            stmt.setString(12, this.getCstNo());
            stmt.setInt(13, this.getStateCode());
            // The batch holds one row, so executeBatch runs a single insert.
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("ADDRESS BOOK CANNOT BE UPDATE" + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            } catch (SQLException e) {
            }
        }
        return ok;
    }

    /*
     * Update address book by ledger id
     *
     */
    // updating address book
    public boolean update(long ledgerId) {
        // Becomes true only after the commit; a ledger with no row still counts as success.
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            // The same fields as insert minus the ledger id, which is bound last at 13 as the key.
            stmt = conn.prepareStatement(Address_Book.QUERY_UPDATE);
            stmt.setString(1, this.getContactPerson());
            stmt.setString(2, this.getAddress());
            stmt.setString(3, this.getState());
            stmt.setString(4, this.getCity());
            stmt.setString(5, this.getZip());
            stmt.setString(6, this.getPhoneNo());
            stmt.setString(7, this.getEmail());
            stmt.setString(8, this.getGstn());
            stmt.setString(9, this.getPanItNo());
            stmt.setString(10, this.getSalesTaxNo());
            stmt.setString(11, this.getCstNo());
            stmt.setInt(12, this.getStateCode());
            stmt.setLong(13, ledgerId);
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("ADDRESS BOOK CANNOT BE UPDATE" + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            } catch (SQLException e) {
            }
        }
        return ok;
    }

    // check whether an address book exists for the ledger
    public boolean CheckAlreadyExits(long ledgerId) {
        // A query error is swallowed and leaves false, so save would go on to insert.
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Address_Book.QUERY_CHECK_ALREADY_EXIT);
            stmt.setLong(1, ledgerId);
            rs = stmt.executeQuery();
            // Any returned row counts as existing; its contents are not read.
            if (rs.next()) {
                ok = true;
            }
        } catch (SQLException e) {
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException e) {
            }
        }
        return ok;
    }

    /*
     * update if an entry exists, otherwise insert a new record
     *
     */
    // save or update address book
    public boolean save(long ledgerId) {
        boolean ok = false;
        // The check and the write use separate connections and are not in one transaction, so
        // another writer could add an entry in between.
        if (CheckAlreadyExits(ledgerId)) {
            ok = this.update(ledgerId);
        } else {
            ok = this.insert(ledgerId);
        }
        return ok;
    }

    /*
     * Delete from address book by id
     *
     */
    // deleting address book
    public boolean delete(long id) {
        // Becomes true only after the commit succeeds, even if no row matched.
        boolean ok = false;
        try {
            conn = new Kanexon().db();
            conn.setAutoCommit(false);
            // Deletes by the address book row ID, not by ledger id as the other methods do.
            stmt = conn.prepareStatement(Address_Book.QUERY_DELETE);
            stmt.setLong(1, id);
            stmt.addBatch();
            stmt.executeBatch();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("Faile To Delete on ADDRESS BOOK" + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (conn != null) conn.setAutoCommit(true);
            } catch (SQLException e) {
            }
        }
        return ok;
    }
}
