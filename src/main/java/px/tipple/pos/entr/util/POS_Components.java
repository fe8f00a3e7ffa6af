/*
 * Keeps the state of one voucher-entry screen: a voucher master, the item lines held in POS_Items,
 * the POS_UI that draws them, and settings such as godown, IO type and the TCS flag. Adding,
 * updating or deleting an item follows one order: change the in-memory list, refresh the table,
 * recompute the master totals, notify the observer, then write that single line through POS_to_Db.
 * calculateMaster builds the master's totals from the item sums plus the master-level discount,
 * charges, adjustment and optional TCS. setMaster must come before any item call, and
 * setInvVchType before updateAll, because both dereference those fields.
 */
package px.tipple.pos.entr.util;

import conf.Application;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

import pos.hack.common.POS_UI;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.models.InvVoucherTaxSummary;
import px.tipple.db.models.InvVoucherType;
import px.tipple.db.pos.loaders.voucher.VoucherLoader;
import px.tipple.db.pos.vchmaster.Vch_Master__Updater;

public class POS_Components {

    /**
     * Starts with an empty POS_Items and a POS_UI bound to the frame; master and voucher type stay
     * null until their setters run.
     */
    public POS_Components(JInternalFrame frame, POS_Observer observer) {
        this.frame = frame;
        this.observer = observer;
        posUI = new POS_UI(frame);
        posItems = new POS_Items();
    }

    public void setMaster(InvVoucherMaster master) {
        this.master = master;
    }

    public InvVoucherMaster getMaster() {
        return master;
    }

    public void setInvVchType(InvVoucherType vType) {
        this.vType = vType;
    }

    public InvVoucherType getInvVchType() {
        return vType;
    }

    public POS_UI getPosUI() {
        return posUI;
    }

    public POS_Items getPosItems() {
        return posItems;
    }

    public void setLedgerVchType(int type) {
        LEDGER_VCH_TYPE = type;
    }

    public int getLedgerVchType() {
        return LEDGER_VCH_TYPE;
    }

    public boolean TCSAllowed() {
        return calculateTCS;
    }

    public void TCSAllowed(boolean allowed) {
        calculateTCS = allowed;
    }

    public void setDiscountByParty(boolean yes) {
        discountByParty = yes;
    }

    public boolean getDiscountByParty() {
        return discountByParty;
    }

    public boolean isPickLastPrice() {
        return pickLastPrice;
    }

    public void setPickLastPrice(boolean pickLastPrice) {
        this.pickLastPrice = pickLastPrice;
    }

    public void setIOType(String io) {
        IO_TYPE = io;
    }

    public String getIOType() {
        return IO_TYPE;
    }

    public void setGodown(long i) {
        godown = i;
    }

    public long getGodown() {
        return godown;
    }

    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setupUI(JTable table) {
        item_table = table;
        posUI.setupTable(item_table);
    }

    public void setupCBoxLedger(JComboBox cBoxLedger, long ledgerGroup) {
        this.cBoxLedger = cBoxLedger;
        posUI.setupCBoxLedger(cBoxLedger, ledgerGroup);
    }

    public void setupCBoxGodowns(JComboBox cBoxGodown) {
        this.cBoxGodown1 = cBoxGodown;
        posUI.setupGodown(cBoxGodown);
    }

    /**
     * Appends one table row rather than rebuilding the table; totals are recomputed before
     * posUI.setMaster so the screen shows the new sums, and the database insert runs last with
     * this component, whose master already holds the refreshed totals.
     */
    public void addItem(InvVoucher vch) {
        posItems.addItem(vch);
        posUI.AddToTable(vch);
        calculateMaster();
        posUI.setMaster(master);
        observer.updateUI(posUI);

        POS_to_Db ptDb = new POS_to_Db(this, observer);
        ptDb.insert(vch);
    }

    /**
     * The index must point at an existing line; the old line's id is copied onto the new voucher
     * so the stored row is replaced rather than duplicated, and the old voucher goes to POS_to_Db
     * alongside the new one.
     */
    public void updateItem(InvVoucher vch, int index) {
        InvVoucher oldVch = posItems.getVoucher(index);
        vch.setId(oldVch.getId());
        posItems.updateItem(vch, index);
        posUI.updateTable(posItems);
        calculateMaster();
        observer.updateUI(posUI);

        POS_to_Db ptDb = new POS_to_Db(this, observer);
        ptDb.update(vch, oldVch);
    }

    public void deleteItem(int index) {
        // The old voucher is read before removal because afterwards the index refers to the next
        // line, or to nothing.
        InvVoucher oldVch = posItems.getVoucher(index);
        posItems.removeItem(index);
        posUI.updateTable(posItems);
        calculateMaster();
        observer.updateUI(posUI);

        POS_to_Db ptDb = new POS_to_Db(this, observer);
        ptDb.delete(oldVch);
    }

    /**
     * Only item sums feed the first block; the master-level values below (discount percentage,
     * delivery, charges, adjustment) must already be set on the master.
     */
    public void calculateMaster() {

        master.setItemQnty(posItems.getIOQnty());
        master.setBlTotal(posItems.getQntyBL());
        master.setLplTotal(posItems.getQntyLPL());
        master.setMRPTotal(posItems.getMRPTotal());
        master.setItemTotal(posItems.getItemTotal());
        master.setProductTotal(posItems.getProductValue());
        master.setTotalAmountBilled(posItems.getBilledAmount());
        master.setTotalAmountShipped(posItems.getShippedAmount());
        master.setTotalAmountUnbilled(posItems.getUnbilledAmount());
        master.setItemDiscount(posItems.getTreadDiscount());
        master.setTaxAmount(posItems.getTaxAmount());
        master.setVat(posItems.getVatAmount());
        master.setAdvLevy(posItems.getAdvAmount());
        master.setFees(posItems.getFeesAmount());
        master.setWeight(posItems.getTotalQnty());

        BigDecimal totalItemTax = new BigDecimal(posItems.getTotalTaxAmount());
        BigDecimal discP = new BigDecimal(master.getDiscountPercentage());
        BigDecimal billedAmount = new BigDecimal(master.getTotalAmountBilled());

        // The percentage is scaled to 6 places before multiplying and the discount to 2 places: 5%
        // on 1234.56 gives 0.050000 × 1234.56 = 61.728, stored as 61.73, leaving 1172.83 after
        // discount.
        BigDecimal disc = discP.divide(new BigDecimal("100"), 6, RoundingMode.HALF_EVEN)
                .multiply(billedAmount).setScale(2, RoundingMode.HALF_EVEN);
        master.setDiscountAmount(disc.doubleValue());
        master.setAmountAfterDiscount(billedAmount.subtract(disc).doubleValue());

        // The discount is read back from the master as just set; for 1000 billed, 50 delivery, no
        // charges and 10 adjustment the total is 1040.
        BigDecimal total = billedAmount
                .add(new BigDecimal(master.getDeliveryCharge()))
                .add(new BigDecimal(master.getChargedAmount()))
                .subtract(new BigDecimal(master.getDiscountAmount()))
                .subtract(new BigDecimal(master.getAdjustment()));

        BigDecimal tcs = new BigDecimal("0");
        // TCS is 1% of the total after discount and adjustment, e.g. 1040 gives 10.40 and a total
        // of 1050.40; it is also added to the item tax so the master's total tax includes it.
        if (TCSAllowed()) {
            tcs = total.multiply(new BigDecimal("0.01"));
            total = total.add(tcs);
        }
        totalItemTax = totalItemTax.add(tcs);

        // The grand total rounds half-even to whole units and the round-off is what that added or
        // took away. For 1050.50 the grand total is 1050 and the round-off -0.50; for 100.70 it is
        // 101 and +0.30.
        BigDecimal grandTotal = total.setScale(0, RoundingMode.HALF_EVEN);
        BigDecimal roundOff = grandTotal.subtract(total);
        master.setTotalTax(totalItemTax.doubleValue());
        master.setTcs(tcs.doubleValue());
        master.setRoundOff(roundOff.doubleValue());
        master.setGrandTotal(grandTotal.doubleValue());
    }

    /**
     * Replaces the item list with the lines stored for this master id and IO type; the master
     * totals are not recomputed here.
     */
    public void reloadItems() {
        System.out.println("master: " + master.getLedgerName());
        VoucherLoader loader = new VoucherLoader();
        posItems.setItemList(loader.byMasterId(master.getId(), getIOType()).getList());
        posUI.setMaster(master);
        posUI.updateTable(posItems);
        observer.updateUI(posUI);
    }

    public void deleteInvoice() {

    }

    /**
     * The rebate is saved before the screen is refreshed from the master.
     */
    public void updateRebate() {

        new POS_to_Db(this, observer).saveRebate();
        posUI.setMaster(master);
        observer.updateUI(posUI);
    }

    /**
     * The voucher type's rebate, cash and bank ledgers are copied onto the master before it is
     * saved, so the saved row and the ledger posting both carry them.
     */
    public void updateAll() {
        master.setRebateLedger(vType.getRebateLedgerId());
        master.setRcptCashLedgerId(vType.getCashLedgerId());
        master.setRcptBankLedgerId(vType.getBankLedgerId());

        Vch_Master__Updater master__Updater = new Vch_Master__Updater(master);
        master__Updater.update();

        (new POS_Ledger(master)).updateLedger(LEDGER_VCH_TYPE);
    }

    public void reloadMasterUI() {
        posUI.setMaster(master);
        observer.updateUI(posUI);
    }

    /**
     * Any access value other than exactly "ADMIN" (case-sensitive) counts as restricted.
     */
    public boolean isRestricted() {

        if (!Application.ACCESS.equals("ADMIN")) {
            return true;
        }
        return false;
    }

    /**
     * Godown starts at 1 and IO type at "N/A" until their setters run; every voucher built from
     * this component reads them.
     */
    int LEDGER_VCH_TYPE = 0;
    boolean calculateTCS = false, discountByParty = false,
            pickLastPrice = false;
    String IO_TYPE = "N/A";
    long godown = 1;
    boolean editMode = false;
    POS_UI posUI;
    POS_Items posItems;
    POS_Observer observer;
    JInternalFrame frame;
    JTable item_table;
    JComboBox cBoxLedger, cBoxGodown1, cBoxGodown2;
    InvVoucherMaster master;
    InvVoucherType vType;
    InvVoucherTaxSummary taxSummary;
}
