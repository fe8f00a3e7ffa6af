/*
 * Prepares a statement and binds a list of values to its placeholders in order, with 1-based JDBC
 * indexes. set lets a caller fill that list out of order by position.
 */
package app.db.query;

import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

/**
 * Binding shared by the query helpers: values in placeholder order, NULL with the parameter's
 * own type.
 */
class Statements {

    static PreparedStatement prepare(Connection conn, String sql, List<Object> params) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        ParameterMetaData meta = null;
        for (int i = 0; i < params.size(); i++) {
            Object value = params.get(i);
            if (value == null) {
                // Parameter metadata is fetched only once, and only when a null value needs its
                // type.
                if (meta == null) {
                    meta = ps.getParameterMetaData();
                }
                int type;
                try {
                    type = meta.getParameterType(i + 1);
                } catch (SQLException ex) {
                    // When the driver cannot name the type, NULL is bound as VARCHAR.
                    type = Types.VARCHAR;
                }
                ps.setNull(i + 1, type);
            } else {
                ps.setObject(i + 1, value);
            }
        }
        return ps;
    }

    static void set(List<Object> params, int index, Object value) {
        // Pads with nulls up to the position, so index 3 on an empty list gives [null, null,
        // value]; places left unset bind as NULL.
        while (params.size() < index) {
            params.add(null);
        }
        params.set(index - 1, value);
    }
}
