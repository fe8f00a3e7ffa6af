package px.tipple.pos.entr.ui;

import accounts.models.DefaultLedgerGroups;

import globals.WindowOpen;

import java.awt.Color;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pos.hack.common.POS_UI;
import pos.ui.extra.Add_Party;
import pos.ui.mixed.PrintFormat_Invoice;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.Rebate;
import px.tipple.db.pos.rebate.Rebate_Save;
import px.tipple.pos.entr.parts.XtraWin_Sales;
import px.tipple.pos.entr.util.POS_Ledger;
import px.tipple.pos.entr.util.POS_LedgerV2Upgrade;
import px.tipple.pos.entr.util.POS_Print;
import px.tipple.pos.entr.util.POS_UIActions;

import uiAction.win.AdminAccess;
import uiAction.win.WindowOpener;

/**
 * The purchase from a supplier: items come in at their cost (which can be changed), stock goes up
 * and the supplier is credited, the purchase account debited; TCS is added when the purchase
 * preferences say so, and a rebate can be taken on a saved purchase when they enable it. MORE
 * holds the permit (order) no. and date and the supplier's bill no.
 */
public class Purchase extends Entry_Window {

    public Purchase() {
        // Id 0 opens a new purchase, which has no print formats yet.
        this(0);
    }

    /**
     * Opens a stored purchase.
     */
    public Purchase(long masterId) {
        // A purchase brings stock in ("I"), posts as a purchase voucher and prints on the purchase
        // invoice layout.
        this(masterId, "PURCHASE", "I", "OUT", POS_Ledger.VCH_TYPE__PURCHASE, POS_Print.PURCHASE_INVOICE);
    }

    /**
     * The purchase form for another voucher type (Purchase_Order): its stock direction, tax and
     * ledger posting and print layout.
     */
    Purchase(long masterId, String voucherType, String ioType, String taxIo, int ledgerVchType, String printType) {
        // The title is the voucher type with underscores as spaces, so PURCHASE_ORDER shows as
        // PURCHASE ORDER.
        super(masterId, voucherType, voucherType, ioType, taxIo, ledgerVchType, printType, voucherType.replace('_', ' '));
        initComponents();
        uiAction = new POS_UIActions(this);
        start();
    }

    /**
     * As Sale.LoadDefault, without the party discount, last price and sale preferences (F12).
     */
    @Override
    void prepareActions() {
        uiAction.prepareEntryLayer(itemEntry);
        uiAction.prepareTextField(TF_LedgerName, TF_Address, TF_ItemSearch);
        uiAction.prepareGlass();
        uiAction.fullScreen(Panel_Party);
        // The rebate panel shows only for a real purchase, never an order, and only when the
        // preference is exactly "YES". Any other value, or none, hides it.
        Panel_Rebate.setVisible(purchase() && "YES".equals(Preference.getValue(PreferenceNos.P_ENABLE_REBATE)));
        if (posComponent.isRestricted()) {
            // Only the date and MORE need admin access here. Items and party stay editable.
            new AdminAccess().requires(inv_date);
            new AdminAccess().requires(btnMore);
        }
    }

    @Override
    boolean tcsAllowed() {
        // This follows the same rule as the rebate. An order never gets TCS, and a purchase gets
        // it only when the preference is "YES".
        return purchase() && "YES".equals(Preference.getValue(PreferenceNos.P_CALCULATE_TCS));
    }

    private boolean purchase() {
        // Purchase_Order passes VCH_TYPE__NOT_APPLICABLE, so this is false for an order and true
        // only for a purchase.
        return LEDGER_VCH_TYPE == POS_Ledger.VCH_TYPE__PURCHASE;
    }

    /**
     * A purchase stored before its postings had ids gets them first, so that a later save
     * rewrites its postings rather than adding new ones.
     */
    @Override
    void loading() {
        // An order has no postings, so only a purchase goes through the upgrade.
        if (purchase()) {
            new POS_LedgerV2Upgrade(posComponent).loadPurchase();
        }
        TF_Rebate.setText(df.format(vchMaster.getRebateAmount()));
    }

    /**
     * Takes the rebate on the saved purchase: the master's rebate with its postings (supplier
     * debited, rebate ledger credited) and the rebate row the rebate report reads.
     */
    private void saveRebate() {
        InvVoucherMaster m = posComponent.getMaster();
        BigDecimal amount;
        try {
            // Surrounding spaces are trimmed first, so " 25.50 " gives 25.50. Blank or non-numeric
            // text fails here and nothing is changed.
            amount = new BigDecimal(TF_Rebate.getText().trim());
        } catch (NumberFormatException ex) {
            L_Message.setText("ENTER THE REBATE AS A NUMBER");
            return;
        }
        // A purchase without a voucher number has no items yet, so there is nothing to take the
        // rebate on.
        if (m.getVoucherNo().isEmpty()) {
            L_Message.setText("ENTER THE ITEMS FIRST");
            return;
        }
        // A space, as at construction, clears the last error without emptying the label.
        L_Message.setText(" ");
        m.setRebateLedger(vType.getRebateLedgerId());
        m.setRebateAmount(amount.doubleValue());
        // The master and its postings are updated first. The row for the rebate report is then
        // saved with the same amount and ledgers.
        posComponent.updateRebate();
        Rebate rebate = new Rebate();
        rebate.setMasterId(m.getId());
        rebate.setRebateLegerId(vType.getRebateLedgerId());
        rebate.setPartyLegerId(m.getLedgerId());
        rebate.setRebateAmount(amount.doubleValue());
        rebate.setIsActive("YES");
        new Rebate_Save().save(rebate);
    }

    /**
     * The print formats of a saved purchase; a new one has none yet.
     */
    private void printFormats() {
        if (masterId == 0) {
            return;
        }
        HashMap<String, Long> map = new HashMap<>();
        map.put("ID", masterId);
        new WindowOpen().openDown(new PrintFormat_Invoice(map), getDesktopPane());
    }

    @Override
    public void updateUI(POS_UI pui) {
        // The parent binds the shared labels first, and these purchase-only totals are bound after
        // it.
        super.updateUI(pui);
        pui.setDiscountAmount(L_Discount);
        pui.setAdjustment(L_Adjustment);
        pui.setChargedAmount(L_ChargedAmount);
        pui.setRoundOff(L_RoundOff);
        // TCS is not bound to POS_UI. It is written from the master on every update.
        L_Tcs.setText(df.format(posComponent.getMaster().getTcs()));
    }

    private void initComponents() {
        Btn_AddParty = new JButton("ADD SUPPLIER");
        L_Discount = new JLabel();
        L_Adjustment = new JLabel();
        L_ChargedAmount = new JLabel();
        L_Tcs = new JLabel();
        L_RoundOff = new JLabel();
        // Left alignment with 6 px gaps and no vertical gap keeps the rebate label and field tight
        // in the button row.
        Panel_Rebate = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        TF_Rebate = new JTextField(8);
        L_Message = new JLabel(" ");
        btnMore = new JButton("MORE");
        jButton13 = new JButton("PRINT FORMATS");

        Btn_AddParty.addActionListener(e -> {
            TF_ItemSearch.grabFocus();
            // Focus moves to item search first. The new party is created under the sundry creditor
            // group.
            new WindowOpener().openDown(getDesktopPane(), new Add_Party(DefaultLedgerGroups.SUNDRY_CREDITOR, this));
        });
        Panel_Party.add(Btn_AddParty);
        Panel_Party.add(new JLabel("  CTRL+F FULL SCREEN | CTRL+P PRINT"));
        addTotal("DISCOUNT", L_Discount);
        addTotal("ADJUSTMENT", L_Adjustment);
        addTotal("CHARGES", L_ChargedAmount);
        addTotal("TCS", L_Tcs);
        addTotal("ROUND OFF", L_RoundOff);
        Panel_Rebate.add(new JLabel("REBATE"));
        TF_Rebate.addActionListener(e -> saveRebate());
        Panel_Rebate.add(TF_Rebate);
        // Index 0 puts the rebate panel first in the button row, before MORE and PRINT FORMATS.
        Panel_Buttons.add(Panel_Rebate, 0);
        btnMore.addActionListener(e -> new WindowOpener().openDown(getDesktopPane(), new XtraWin_Sales(posComponent)));
        jButton13.addActionListener(e -> printFormats());
        Panel_Buttons.add(btnMore);
        Panel_Buttons.add(jButton13);
        L_Message.setForeground(new Color(204, 0, 0));
        Panel_Buttons.add(L_Message);
    }

    private JButton Btn_AddParty;
    private JLabel L_Adjustment;
    private JLabel L_ChargedAmount;
    private JLabel L_Discount;
    private JLabel L_Message;
    private JLabel L_RoundOff;
    private JLabel L_Tcs;
    private JPanel Panel_Rebate;
    private JTextField TF_Rebate;
    private JButton btnMore;
    private JButton jButton13;
}
