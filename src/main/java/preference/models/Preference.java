/*
 * Holds one preference row and, statically, the cached list of all rows. loadPrefList or resetPref
 * fills PREFERENCE_LIST from the database and hands the new list to PrefObserver's publisher.
 * getValue and setValue then look entries up by their ID, which callers pass as PreferenceNos
 * constants. setValue hands the new value to Preference_Save and then reloads the whole list.
 */
package preference.models;

import app.db.schema.Column;

import java.util.ArrayList;

import preference.db.PreferenceLoader;
import preference.db.Preference_Save;

public class Preference {

    private int id = 0;
    private String configKey = "";
    private String category = "";
    private String configDisplay = "";
    private String configDescription = "";
    private String configValue = "";
    //DB
    public final static String TABLE_NAME = "PREFERENCE";
    public static String QUERY_LOAD_ALL
            = "SELECT * FROM "
            + TABLE_NAME + " ";
    public static String QUERY_LOAD_BY_ID
            = "SELECT * FROM "
            + TABLE_NAME + " WHERE ID = ? ";

    /**
     * Null until loadPrefList or resetPref runs; getValue and setValue iterate it, so one of those
     * must run first.
     */
    public static ArrayList<Preference> PREFERENCE_LIST;

    public static ArrayList<Preference> pref() {
        return PREFERENCE_LIST;
    }

    /**
     * Despite the parameter name, this matches each row's ID, not a list position:
     * getValue(PreferenceNos.P_CALCULATE_TCS) returns the value of the row whose ID is 30, or ""
     * if no row has that ID.
     */
    public static String getValue(int listIndex) {
        String value = "";
        for (Preference p : PREFERENCE_LIST) {
            if (p.getId() == listIndex) {
                value = p.getConfigValue();
                break;
            }
        }
        return value;
    }

    /**
     * An ID with no matching row does nothing: nothing is sent to Preference_Save and the list is
     * not reloaded.
     */
    public static void setValue(int listIndex, String value) {
        for (Preference p : PREFERENCE_LIST) {
            if (p.getId() == listIndex) {
                new Preference_Save().update(value, listIndex);
                // resetPref then replaces the whole list, so the object edited here is dropped
                // from the cache in favour of the reloaded rows.
                p.setConfigValue(value);
                resetPref();
                break;
            }
        }
    }

    public static void loadPrefList() {
        PREFERENCE_LIST = new PreferenceLoader().getPrefList();
        PrefObserver.get().getPub().onNext(PREFERENCE_LIST);
    }

    /**
     * Same steps as loadPrefList.
     */
    public static void resetPref() {
        PREFERENCE_LIST = new PreferenceLoader().getPrefList();
        PrefObserver.get().getPub().onNext(PREFERENCE_LIST);
    }

    public int getId() {
        return id;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigDisplay() {
        return configDisplay;
    }

    public String getConfigDescription() {
        return configDescription;
    }

    public String getConfigValue() {
        return configValue;
    }

    @Column(name = "ID")
    public void setId(int id) {
        this.id = id;
    }

    @Column(name = "CONFIG_KEY")
    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    @Column(name = "CONFIG_DISPLAY")
    public void setConfigDisplay(String configDisplay) {
        this.configDisplay = configDisplay;
    }

    @Column(name = "CONFIG_DESCRIPTION")
    public void setConfigDescription(String configDescription) {
        this.configDescription = configDescription;
    }

    @Column(name = "CONFIG_VALUE")
    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getCategory() {
        return category;
    }

    @Column(name = "CATEGORY")
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * For example, a description "Calculate TCS" and a value "YES" give "Calculate TCS:YES".
     */
    @Override
    public String toString() {
        return configDescription + ":" + configValue;

    }

    public interface ValuationMethods {
        String INCLUSIVE_OF_TAX = "INC_TAX";
        String EXCLUSIVE_OF_TAX = "EXC_TAX";
        String MRP = "MRP";

    }
}
