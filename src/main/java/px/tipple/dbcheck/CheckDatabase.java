/*
 * Brings the database schema up to date once per version. Unless DbVersion reports it is already
 * updated, it drops all views, creates the tables, runs the upgrade, rebuilds views and triggers,
 * inserts default data, and then records the version.
 */
package px.tipple.dbcheck;

import app.db.schema.DbViews;

import javax.swing.JLabel;

import px.desktop.schema.ddata.Default_Data;
import px.desktop.schema.up.CheckUpgrade;

/**
 *
 *

check, create, update Database for Tipple


 */
public class CheckDatabase {

    public CheckDatabase(JLabel label) {
        this.label=label;
    }
    JLabel label;
    boolean insertDefault=true;
     public void checkDatabase() {
         DbVersion ver=new DbVersion();
         // Returning here skips every later step, including the view drop.
         if (ver.DbAlreadyUpdated()) {
             return ;
         }
         //<editor-fold defaultstate="collapsed" desc="check Database">
        new DbViews().dropAllViews();
        new TippleTables( ).check();
        new CheckUpgrade(label).check();
        new TippleViews().check();
        new TippleTriggers().check();
        new Default_Data().Insert_Default_Data();
        ver.updateDbVersion();
        //</editor-fold>
    }
}
