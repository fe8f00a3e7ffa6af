/*
 * A form to create a ledger group under a parent, or to edit one. CbxLoader fills the parent combo
 * and maps the chosen index back to its group. save copies the name, the parent's id and nature,
 * and the two yes/no choices into a Ledger_Group_Save. A new group (id 0) is inserted; an existing
 * one is updated under its id. The window closes only when the save reports success.
 */
package accounts.v2.account.group.ui;

import accounts.db.lgroup.GroupLoader;
import accounts.db.lgroup.Ledger_Group_Save;
import accounts.models.Ledger_Groups;
import accounts.v2.account.group.utils.CbxLoader;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Creates a ledger group under a parent group, or edits one; the group takes its parent's
 * nature. The window closes once the group is saved.
 */
public class Ledger_Group_Create extends JInternalFrame {

    CbxLoader cbx;
    /**
     * 0 for a new group; the id constructor sets it, and save chooses between insert and update by
     * it.
     */
    long groupId;

    public Ledger_Group_Create() {
        initComponents();
        cbx = new CbxLoader(CbxParent);
        // The parent list is loaded before the id constructor selects the stored parent, which
        // needs the list in place.
        cbx.loadGroups();
        BtnSave.addActionListener(e -> save());
    }

    public Ledger_Group_Create(long groupId) {
        this();
        this.groupId = groupId;
        setTitle("ALTER LEDGER GROUP");
        Ledger_Groups g = new GroupLoader().byId(groupId).get();
        TF_GroupName.setText(g.getGroupNmae());
        cbx.setSelectedGroup(g.getParentId());
        // A non-editable combo ignores an item not in its list, so a stored value other than YES
        // or NO leaves the default choice.
        CbxHasAddress.setSelectedItem(g.getHasAddress());
        CbxInterest.setSelectedItem(g.getInterest());
    }

    private void save() {
        String name = TF_GroupName.getText().trim().toUpperCase();
        // -1 when no parent is picked, for instance when the list loaded empty.
        int parent = CbxParent.getSelectedIndex();
        if (name.isEmpty() || parent < 0) {
            L_Message.setText("Enter the group name and pick its parent");
            return;
        }
        // The combo index is passed to the loader to get the picked parent group.
        Ledger_Groups p = cbx.getGroup(parent);
        // update reads the saver's own fields, insert those of the group it is given.
        Ledger_Group_Save g = new Ledger_Group_Save();
        g.setParentId(p.getId());
        g.setGroupNmae(name);
        // The group has no nature field of its own and always takes its parent's.
        g.setNature(p.getNature());
        g.setHasAddress(CbxHasAddress.getSelectedItem().toString());
        g.setInterest(CbxInterest.getSelectedItem().toString());
        // The window closes only on true; on false it stays open with the message, so the user can
        // try again.
        if (groupId == 0 ? g.insert(g) : g.update(groupId)) {
            doDefaultCloseAction();
        } else {
            L_Message.setText("The group could not be saved");
        }
    }

    private void initComponents() {
        TF_GroupName = new JTextField(25);
        CbxParent = new JComboBox();
        CbxHasAddress = new JComboBox<>(new String[]{"YES", "NO"});
        // Interest lists NO first and address lists YES first, so a new group defaults to keeping
        // addresses without interest.
        CbxInterest = new JComboBox<>(new String[]{"NO", "YES"});
        L_Message = new JLabel(" ");
        BtnSave = new JButton("Save");

        setClosable(true);
        setIconifiable(true);
        setTitle("CREATE LEDGER GROUP");

        JPanel form = new JPanel(new GridLayout(0, 2, 8, 6));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        form.add(new JLabel("Group name"));
        form.add(TF_GroupName);
        form.add(new JLabel("Under group"));
        form.add(CbxParent);
        form.add(new JLabel("Keeps addresses"));
        form.add(CbxHasAddress);
        form.add(new JLabel("Interest"));
        form.add(CbxInterest);
        form.add(L_Message);
        form.add(BtnSave);
        getContentPane().add(form);
        pack();
    }

    private JTextField TF_GroupName;
    private JComboBox CbxParent;
    private JComboBox<String> CbxHasAddress, CbxInterest;
    private JLabel L_Message;
    private JButton BtnSave;
}
