package preference.db;

import javax.swing.JComboBox;

public class ChangeValues {

    JComboBox box;

    public ChangeValues(JComboBox box) {
        this.box = box;
    }

    // Saves the selected value in the background whenever the selection changes
    public void setListener(int prefNo) {
        // Each change fires the listener on a new thread, so saves may finish in any order; a null
        // selection throws inside that thread.
        box.addItemListener(e -> new Thread(() -> new Preference_Save().update(box.getSelectedItem().toString(), prefNo)).start());
    }

}
