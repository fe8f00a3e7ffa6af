/*
 * Makes a new JTextField on each call, in plain 14-point Tahoma with an etched border, 2 pixels of
 * padding above and below and 4 at the sides.
 */
package uistyle.tf;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
 * Makes text fields in the program's entry style.
 */
public class TextField {

    public JTextField text() {
        JTextField tf = new JTextField();
        tf.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        tf.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(),
                BorderFactory.createEmptyBorder(2, 4, 2, 4)));
        return tf;
    }
}
