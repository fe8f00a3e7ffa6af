/*
 * Reads every row of the preference table into a list of Preference objects through the DbObject
 * query helper.
 */
package preference.db;

import app.db.query.DbObject;

import java.util.ArrayList;

import preference.models.Preference;

public class PreferenceLoader {

    public ArrayList<Preference> getPrefList() {
        DbObject<Preference> db = new DbObject<>(Preference.class);
        db.setQuery(Preference.QUERY_LOAD_ALL);
        return db.getAll();
    }
}
