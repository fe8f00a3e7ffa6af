/*
 * Loads the address book entry tied to a ledger. loadByLedgerId opens a connection from Kanexon,
 * runs the ledger-id query defined on Address_Book, and if a row comes back, passes it to setModel
 * to copy the columns across. A missing row or a failed query leaves the caller with an empty
 * Address_Book.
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

public class Address_Book_Loader {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /*
     *
     * To load an address book using its ledger id
     */
    public Address_Book loadByLedgerId(long LedgerId) {
        // Default result when nothing matches.
        Address_Book address = new Address_Book();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Address_Book.QUERY_LOAD_BY_LEDGER_ID);
            stmt.setLong(1, LedgerId);
            rs = stmt.executeQuery();
            // Only the first matching row is used, even if the ledger has several.
            if (rs.next()) {
                address = this.setModel(address, rs);
            }
        } catch (SQLException ex) {
            System.out.println("ADDRESS BOOK CANNOT BE LOADED" + ex.toString());
        } finally {
            try {
                // Handles that were never opened are skipped, so a failed connect or prepare
                // still returns the empty model.
                if (stmt != null) {
                    stmt.close();
                }
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return address;
    }

    /*
     ~ set data into model
     */
    public Address_Book setModel(Address_Book book, ResultSet r) throws SQLException {
        // Does not move the cursor; the caller must already have put r on a row. Because it is
        // public, other code can reuse it for its own result sets.
        book.setId(r.getLong("ID"));
        book.setLedgerId(r.getLong("LEDGER_ID"));
        book.setContactPerson(r.getString("CONTACT_PERSON"));
        book.setAddress(r.getString("ADDRESS"));
        book.setCity(r.getString("CITY"));
        book.setState(r.getString("STATE"));
        book.setStateCode(r.getInt("STATE_CODE"));
        book.setPhoneNo(r.getString("PHONE_NO"));
        book.setZip(r.getString("ZIP"));
        book.setEmail(r.getString("EMAIL"));
        book.setGstn(r.getString("GSTN"));
        book.setPanItNo(r.getString("PAN_IT_NO"));
        book.setSalesTaxNo(r.getString("SALES_TAX_NO"));
        book.setCstNo(r.getString("CST_NO"));
        return book;
    }
}
