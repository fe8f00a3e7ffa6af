/*
 * Rebuilds a voucher master's totals from its item vouchers and saves the master. run() loads the
 * master and its items by the same id, lets VchListSum total the items, and copies those sums onto
 * the master. It then derives the discount, grand total, purchase TCS and round-off before
 * updating the INV_VOUCHER_MASTER row. The master's ledger is refreshed through POS_Ledger only
 * after that update reports success.
 */
package px.tipple.pos.entr.util;

import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Map;

import pos.utils.VchListSum;

import px.tipple.db.inv.stock.Stock_Reconciler;
import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.InvVoucherMaster;
import px.tipple.db.pos.loaders.vchMaster.MasterLoader;
import px.tipple.db.pos.loaders.voucher.VoucherLoader;
import px.tipple.db.pos.pos.Map__VoucherMaster;

public class AutoReconcile {

    /**
     * Master id; the item vouchers are loaded by this same value as their master id.
     */
    long id;
    ArrayList<InvVoucher> itemList;
    InvVoucher voucher;
    InvVoucherMaster master;
    VchListSum sum;

    public AutoReconcile(long id) {
        this.id = id;
    }

    public void run() {
        loadData();
        calculateMaster();
        saveMaster();
    }

    private void loadData() {
        master = new MasterLoader().byId(id).get();
        itemList = new VoucherLoader().byMasterId(id).getList();

        // The sums are computed once here, so calculateMaster depends on loadData having run
        // first.
        sum = new VchListSum(itemList);
        sum.calculate();
    }

    private void calculateVch() {
        for (InvVoucher vch : itemList) {
            reconcileStock(vch);
        }
    }

    private void calculateMaster() {
        master.setMRPTotal(sum.getMrpTotal().doubleValue());
        master.setProductTotal(sum.getProductValue().doubleValue());

        master.setItemTotal(sum.getItemTotal().doubleValue());
        master.setItemDiscount(sum.getTreadDiscount().doubleValue());

        master.setTotalAmountBilled(sum.getBilledAmount().doubleValue());
        master.setTotalAmountShipped(sum.getShippedAmount().doubleValue());
        master.setTotalAmountUnbilled(sum.getUnbilledAmount().doubleValue());

        master.setTaxAmount(sum.getTotalTax().doubleValue());
        master.setVat(sum.getVat().doubleValue());
        master.setAdvLevy(sum.getAdv().doubleValue());
        master.setFees(sum.getFees().doubleValue());

        master.setWeight(sum.getIOQnty() + " BTLS");
        master.setItemQnty(sum.getIOQnty());

        //Total Tax is computed at item level
        BigDecimal totalItemTax = sum.getTotalTax();

        //Discount
        BigDecimal discP = new BigDecimal(master.getDiscountPercentage());
        // Read back from the master just after being set from the summed billed amount, so it has
        // already passed through a double.
        BigDecimal billedAmount = new BigDecimal(master.getTotalAmountBilled());

        // The percentage becomes a fraction at six decimals and is then applied: 5% on 1000 gives
        // 0.050000 × 1000, which the two-decimal rounding below turns into 50.00, leaving 950.00
        // after the discount.
        BigDecimal disc = discP.divide(new BigDecimal("100"), 6, RoundingMode.HALF_EVEN).multiply(billedAmount);
        disc = disc.setScale(2, RoundingMode.HALF_EVEN);

        // Stored before the grand total is worked out, because that total reads the discount back
        // from the master.
        master.setDiscountAmount(disc.doubleValue());

        BigDecimal amountAfterDisc = billedAmount.subtract(disc);
        master.setAmountAfterDiscount(amountAfterDisc.doubleValue());

        //Grand Total
        //GrandTotal = billedAmount + charged amount - discount - Adjustment               
        BigDecimal total = billedAmount
                .add(new BigDecimal(master.getChargedAmount()))
                .subtract(new BigDecimal(master.getDiscountAmount()))
                .subtract(new BigDecimal(master.getAdjustment()));

        BigDecimal tcs = new BigDecimal("0");

        // Only PURCHASE vouchers get TCS, taken as one hundredth of the total at six decimals: a
        // total of 1000 gives tcs 10.000000 and a new total of 1010.000000.
        if (master.getVchType().equals("PURCHASE")) {
            tcs = total.divide(new BigDecimal("100"), 6, RoundingMode.HALF_EVEN);
            total = total.add(tcs);
        }

        //Add TCS TO TOTAL TAX
        totalItemTax = totalItemTax.add(tcs);
        //rounded at final level
        BigDecimal roundOff = total.setScale(0, BigDecimal.ROUND_HALF_EVEN).subtract(total);
        // Grand total is rounded to a whole unit with half-even, so 1010.50 becomes 1010 and
        // 1011.50 becomes 1012, while roundOff keeps grand total minus total (-0.50 and 0.50).
        BigDecimal grandTotal = total.setScale(0, BigDecimal.ROUND_HALF_EVEN);

        // Total tax includes TCS, whereas the tax amount set earlier holds only the item-level
        // sum.
        master.setTotalTax(totalItemTax.doubleValue());
        master.setTcs(tcs.doubleValue());
        master.setRoundOff(roundOff.doubleValue());
        master.setGrandTotal(grandTotal.doubleValue());
    }

    /**
     * Builds the update from the master's two maps, binding the column values first and then the
     * condition values.
     */
    private void saveMaster() {
        Map__VoucherMaster vchMaster = new Map__VoucherMaster(master);
        Map[] maps = vchMaster.getUpdate();
        DbQuery dbQuery = new DbQuery("INV_VOUCHER_MASTER").build(maps[0], maps[1]);

        DbUpdater updater = new DbUpdater().setQuery(dbQuery.getQuery())
                .bindParam(dbQuery.getColumnValues())
                .bindParam(dbQuery.getParamValues());

        updater.execute(new OnUpdate.OnExecuteOK() {
            @Override
            public void success(boolean ok) {
                // The ledger is refreshed only when the update reports success.
                if (!ok) {
                    return;
                }
                System.out.println("Master Updated : " + master.getId());
                new POS_Ledger(master).updateLedger();

            }

        });
    }

    /**
     * Hands one item's item id, batch number and godown to Stock_Reconciler.
     */
    private void reconcileStock(InvVoucher inv) {
        new Stock_Reconciler().reconcile(inv.getItemId(),
                inv.getBatchNo(),
                inv.getGodownId());
    }

}
