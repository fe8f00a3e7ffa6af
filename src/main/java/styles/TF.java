package styles;

import javax.swing.JTextField;

import uistyle.tf.TextField;

/**
 * Makes the entry text fields of the POS forms.
 */
public class TF {

    /**
     * Each call returns a new field. Forms never share one instance.
     */
    public JTextField TF2() {
        return new TextField().text();
    }
}
