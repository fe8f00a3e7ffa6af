/*
 * An OnEnter action that, when run, starts a background thread passing the box's selected text and
 * its preference number to Preference_Save.update.
 */
package preference.db;

import javax.swing.JComboBox;

import uiAction.focus.OnEnter;

public class SetVal implements OnEnter {

    JComboBox box;
    int prefNo;

    public SetVal(JComboBox box, int prefNo) {
        this.box = box;
        this.prefNo = prefNo;
    }

    @Override
    public void run() {
        new Thread(() -> new Preference_Save().update(box.getSelectedItem().toString(), prefNo)).start();
    }
}
