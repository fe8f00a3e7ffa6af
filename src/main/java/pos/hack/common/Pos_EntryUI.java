/*
 * Contract for a POS entry form: it exposes its glass panel, quantity and item code fields and
 * closer label, takes inventory and components, and loads, resets or edits voucher lines.
 */
package pos.hack.common;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.ViewInventory;
import px.tipple.pos.entr.util.POS_Components;

public interface Pos_EntryUI {

    JPanel getGlassPanel();

    JTextField getTF_Qnty();

    JTextField getTF_ItemCode();

    JLabel getL_LayerCloser();

    void setInventory(ViewInventory inventory);

    void loadItemDetails();

    void setComponent(POS_Components component);

    InvVoucher getInvVoucher();

    void resetFields();

    void LoadForEdit(int index);

}
