/*
 * Applies the stock effect of one inventory voucher line in the background. The voucher given to
 * the constructor supplies the item, godown, batch and io type. onAdd and onDelete apply its full
 * sub-unit quantity and total amount, while onUpdate applies only the change from an earlier
 * entry. Each call builds a Stock_Updater_POS for that item, godown and batch and runs the update
 * on a newly started thread, so the caller returns before stock is written.
 */
package px.tipple.pos.entr.util;

import px.tipple.db.inv.stock.Stock_Updater_POS;
import px.tipple.db.models.InvVoucher;

public class POS_Stock {

    InvVoucher voucher;
    InvVoucher oldVoucher;
    
    /**
     * Io type codes are compared with equals against voucher.getIoType(). Any other code,
     * including N/A, matches no branch and leaves stock unchanged. A null io type throws on the
     * worker thread, not in the caller.
     */
    private static final String INWARD = "I";
    private static final String OUTWARD = "O";
    private static final String LOST = "TL";
    private static final String NOT_APPLICABLE = "N/A";
    
    
    public POS_Stock(InvVoucher voucher) {
        this.voucher = voucher;
    }

    /**
     * synchronized covers only the creation and start of the thread, not the stock update itself,
     * so updates from quick successive calls can run at the same time and finish in any order.
     */
    public synchronized void onAdd() {
        Runnable r = new Runnable() {
            public void run() {
                // The three ifs are separate checks, but one io type can match at most one of
                // them.
                if (voucher.getIoType().equals(INWARD)) {
                    new Stock_Updater_POS(
                            voucher.getItemId(),
                            voucher.getGodownId(),
                            voucher.getBatchNo())
                            .updateInward(voucher.getIoQntySubUnit(), voucher.getTotalAmount(), true);
                }
                if (voucher.getIoType().equals(OUTWARD)) {
                    new Stock_Updater_POS(
                            voucher.getItemId(),
                            voucher.getGodownId(),
                            voucher.getBatchNo())
                            .updateOutward(voucher.getIoQntySubUnit(), voucher.getTotalAmount(), false);
                }
                if (voucher.getIoType().equals(LOST)) {
                    new Stock_Updater_POS(
                            voucher.getItemId(),
                            voucher.getGodownId(),
                            voucher.getBatchNo())
                            .updateLost(voucher.getIoQntySubUnit(), voucher.getTotalAmount(), false);
                }
            }
        };
        new Thread(r).start();
    }

    public synchronized void onUpdate(final InvVoucher eVch) {

        // voucher holds the new state and eVch the previous one. The differences are computed on
        // the caller's thread and kept in final locals that the runnable captures.
        int nStock = voucher.getIoQntySubUnit();
        double nValue = voucher.getTotalAmount();
        int oStock = eVch.getIoQntySubUnit();
        double oValue = eVch.getTotalAmount();

        // Only the difference between the old and the new entry is applied to stock, as signed
        // changes added to the entry's own column: old 10, new 4 gives qnty = -6; a value that
        // rises with the quantity kept gives a positive value.
        final int qnty = nStock - oStock;
        // For example, an amount that drops from 300.0 to 250.0 with an unchanged quantity gives
        // value = -50.0, and the updater is still called with qnty 0.
        final double value = nValue - oValue;
        System.out.println("Old Qnty: "+ eVch.getIoQntySubUnit());
        System.out.println("New Qnty: "+voucher.getIoQntySubUnit());
        
        Runnable r = new Runnable() {
            public void run() {
                // Item, godown, batch and io type all come from the new voucher, so the whole
                // difference is booked against the new entry's item, godown and batch even if eVch
                // had different ones.
                if (voucher.getIoType().equals(INWARD)) {
                    new Stock_Updater_POS(
                            voucher.getItemId(),
                            voucher.getGodownId(),
                            voucher.getBatchNo()).updateInward(qnty, value, true);

                }
                if (voucher.getIoType().equals(OUTWARD)) {
                    new Stock_Updater_POS(
                            voucher.getItemId(),
                            voucher.getGodownId(),
                            voucher.getBatchNo())
                            .updateOutward(qnty, value, false);
                }
                if (voucher.getIoType().equals(LOST)) {
                    new Stock_Updater_POS(
                            voucher.getItemId(),
                            voucher.getGodownId(),
                            voucher.getBatchNo())
                            .updateLost(qnty, value, false);
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Uses the same quantity and amount as onAdd but passes the opposite flag in each branch:
     * false for inward, true for outward and lost.
     */
    public synchronized void onDelete() {
        Runnable r = new Runnable() {
            public void run() {
                if (voucher.getIoType().equals(INWARD)) {
                    new Stock_Updater_POS(
                            voucher.getItemId(),
                            voucher.getGodownId(),
                            voucher.getBatchNo())
                            .updateInward(voucher.getIoQntySubUnit(), voucher.getTotalAmount(), false);
                }
                if (voucher.getIoType().equals(OUTWARD)) {
                    new Stock_Updater_POS(
                            voucher.getItemId(),
                            voucher.getGodownId(),
                            voucher.getBatchNo())
                            .updateOutward(voucher.getIoQntySubUnit(), voucher.getTotalAmount(), true);
                }
                if (voucher.getIoType().equals(LOST)) {
                    new Stock_Updater_POS(
                            voucher.getItemId(),
                            voucher.getGodownId(),
                            voucher.getBatchNo())
                            .updateLost(voucher.getIoQntySubUnit(), voucher.getTotalAmount(), true);
                }
            }
        };
        new Thread(r).start();
    }

}
