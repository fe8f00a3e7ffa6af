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

    public Connection db() {
        try {
            // create=true makes an empty database the first time a new fiscal year is opened.
            return DriverManager.getConnection("jdbc:derby:" + path() + ";create=true");
        } catch (SQLException ex) {
            // Unchecked, so callers need no catch.
            throw new IllegalStateException("Database not available: " + ex.getMessage(), ex);
        }
    }

    /**
     * Shuts the year's database down, so its folder can be copied or replaced.
     */
    public void shutDownServer() {
        try {
            // path() is read now, so after FISCAL_YEAR or DATA_LOCATION changes this shuts the new
            // folder down, not the one in use.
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
