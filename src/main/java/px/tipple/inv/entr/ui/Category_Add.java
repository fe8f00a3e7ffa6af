/*
 * A form for item categories. The constructor fills the group combo from Category_Loader and, for
 * a positive id, loads that category, shows its name, selects its group and turns on edit mode.
 * Save trims and upper-cases the name, stops on an empty name or no group, and stops when another
 * category already holds the name. It then inserts while the held category's id is 0, or updates
 * it otherwise, and calls the observer's onCreate or onUpdate on success. The held category field
 * decides between insert and update, and it is replaced after each insert.
 */
package px.tipple.inv.entr.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import px.tipple.db.data.InvObserver;
import px.tipple.db.inv.category.CategoryLoader;
import px.tipple.db.inv.category.Category_Loader;
import px.tipple.db.inv.entr.Save_Category;
import px.tipple.db.models.InvCategory;

import styles.ComboBoxItem;

import uiAction.focus.CBox;
import uiAction.focus.TField;

/**
 * Adds an item category to a group (id 0), or edits or switches off the category given by id;
 * the observer hears of each change.
 */
public class Category_Add extends javax.swing.JInternalFrame {

    /**
     * The category the form writes to. Save inserts it while its id is 0 and updates it otherwise.
     * After a successful insert it is replaced, so the next save adds another category.
     */
    InvCategory category = new InvCategory();
    InvObserver.OnCategoryUpdate observer;

    public Category_Add(long categoryId, InvObserver.OnCategoryUpdate observer) {
        this.observer = observer;
        initComponents();
        // Groups are loaded before the category is read, so the loop below has items to match
        // against.
        for (InvCategory g : new Category_Loader().loadAllGroups()) {
            cb_Group.addItem(new ComboBoxItem(g.getId(), g.getCategoryName()));
        }
        // Only a positive id loads a category. An id of 0 or below leaves the form adding new
        // categories under the NEW CATEGORY title.
        if (categoryId > 0) {
            category = new CategoryLoader().getById(categoryId).get();
            tf_Name.setText(category.getCategoryName());
            // Selects the item whose id equals the category's group id. If none matches, the
            // earlier selection stays.
            for (int i = 0; i < cb_Group.getItemCount(); i++) {
                if (cb_Group.getItemAt(i).getId() == category.getGroupId()) {
                    cb_Group.setSelectedIndex(i);
                }
            }
            setTitle("EDIT CATEGORY");
            Btn_Delete.setVisible(true);
        }
    }

    private void save() {
        // The name is stored and compared in one form, so " rum " is checked and saved as "RUM".
        String name = tf_Name.getText().trim().toUpperCase();
        ComboBoxItem group = (ComboBoxItem) cb_Group.getSelectedItem();
        if (name.isEmpty() || group == null) {
            L_Message.setText("ENTER THE CATEGORY NAME AND ITS GROUP");
            return;
        }
        InvCategory same = new CategoryLoader().getByName(name).get();
        // The lookup finding this category's own row (same id) is allowed, so an edit can keep its
        // name. A null result, or one with an id of 0 or below, counts as no match.
        if (same != null && same.getId() > 0 && same.getId() != category.getId()) {
            L_Message.setText(name + " ALREADY EXISTS");
            return;
        }
        category.setCategoryName(name);
        category.setGroupId(group.getId());
        // After an insert the name is cleared but the group stays selected, so several categories
        // can be entered into one group in a row.
        if (category.getId() == 0) {
            if (new Save_Category(category).insert()) {
                L_Message.setText("CATEGORY SAVED: " + name);
                category = new InvCategory();
                tf_Name.setText("");
                observer.onCreate();
            }
        } else if (new Save_Category(category).update(category)) {
            L_Message.setText("CATEGORY UPDATED: " + name);
            observer.onUpdate();
        }
        // Focus returns to the name field after any outcome, including a failed save.
        tf_Name.grabFocus();
    }

    private void delete() {
        // The active flag is set to NO on the held object before Save_Category.delete is called
        // with its id. The observer is told, and the frame closes, only when that call returns
        // true.
        category.setIsActive("NO");
        if (new Save_Category(category).delete(category.getId())) {
            observer.onUpdate();
            doDefaultCloseAction();
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Zero rows with two columns puts each label beside its field and adds rows as needed.
        jPanel1 = new JPanel(new GridLayout(0, 2, 6, 6));
        jPanel2 = new JPanel(new BorderLayout());
        jPanel3 = new JPanel();
        cb_Group = new JComboBox<>();
        tf_Name = new JTextField(20);
        L_Message = new JLabel(" ");
        Btn_Save = new JButton("SAVE");
        Btn_Delete = new JButton("SWITCH OFF");

        setClosable(true);
        setTitle("NEW CATEGORY");
        getContentPane().setLayout(new BorderLayout());

        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPanel1.add(new JLabel("GROUP"));
        jPanel1.add(cb_Group);
        jPanel1.add(new JLabel("CATEGORY NAME"));
        jPanel1.add(tf_Name);
        tf_Name.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        // Enter in the group combo moves to the name field, and Enter in the name field moves to
        // Save.
        new CBox(cb_Group).moveTo(tf_Name);
        new TField(tf_Name).moveTo(Btn_Save);
        getContentPane().add(jPanel1, BorderLayout.CENTER);

        L_Message.setForeground(new Color(153, 0, 0));
        // Hidden until the constructor has loaded an existing category.
        Btn_Delete.setVisible(false);
        Btn_Delete.addActionListener(e -> delete());
        Btn_Save.addActionListener(e -> save());
        L_Message.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        jPanel2.add(L_Message, BorderLayout.CENTER);
        jPanel3.add(Btn_Delete);
        jPanel3.add(Btn_Save);
        jPanel2.add(jPanel3, BorderLayout.SOUTH);
        getContentPane().add(jPanel2, BorderLayout.SOUTH);

        pack();
    }

    JButton Btn_Delete;
    JButton Btn_Save;
    JLabel L_Message;
    JComboBox<ComboBoxItem> cb_Group;
    JPanel jPanel1;
    JPanel jPanel2;
    JPanel jPanel3;
    JTextField tf_Name;
}
