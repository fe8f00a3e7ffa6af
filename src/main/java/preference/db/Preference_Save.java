package preference.db;

import app.db.query.DbUpdater;

public class Preference_Save {

    /**
     * Writes one preference value; true when a row was changed.
     */
    public boolean update(String value, int prefId) {
        // An unknown prefId changes no row and returns false.
        return new DbUpdater()
                .setQuery("UPDATE PREFERENCE SET CONFIG_VALUE = ? WHERE ID = ?")
                .bindParam(value)
                .bindParam(prefId)
                .executeRow() > 0;
    }
}
