package app.db.query;

import java.sql.ResultSet;

/**
 * Receives the open result set of a DbLoader query, before its first row.
 */
@FunctionalInterface
public interface OnLoad {

    /**
     * The set is closed once result returns, so rows must be read here.
     */
    void result(ResultSet rs);
}
