package data;

import conf.Application;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Embedded Derby: one database folder per fiscal year under Application.DATA_LOCATION. Every
 * call to db() gives a new connection, which the caller closes.
 */
public class Kanexon {

    static {
        // Every write adds a SYNC_LOG row (its triggers), whose identity takes its numbers in
        // blocks; a point-of-sale save writes from two threads at once (voucher and stock), and
        // two of them taking a new block together fail with a lock timeout, losing that write.
        // Larger blocks make that rare.
        if (System.getProperty("derby.language.sequence.preallocator") == null) {
            System.setProperty("derby.language.sequence.preallocator", "1000");
        }
    }

    public Connection db() {
        try {
            return DriverManager.getConnection("jdbc:derby:" + path() + ";create=true");
        } catch (SQLException ex) {
            throw new IllegalStateException("Database not available: " + ex.getMessage(), ex);
        }
    }

    /**
     * Shuts the year's database down, so its folder can be copied or replaced.
     */
    public void shutDownServer() {
        try {
            DriverManager.getConnection("jdbc:derby:" + path() + ";shutdown=true");
        } catch (SQLException ex) {
            // 08006 is the normal answer to a shutdown
            if (!"08006".equals(ex.getSQLState())) {
                System.out.println("Shutdown: " + ex.getMessage());
            }
        }
    }

    private String path() {
        return Application.DATA_LOCATION + "/" + Application.FISCAL_YEAR;
    }
}
