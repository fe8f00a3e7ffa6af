/*
 * Filters a list of vouchers, given once at construction, by IO type or by voucher type, or
 * reduces it to distinct item ids. Each call builds and returns a new list, so the held list is
 * never modified, and calls can run in any order.
 */
package px.tipple.pos.excise.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import px.tipple.db.models.InvVoucher;

public class ListExtractor {

    public ListExtractor(ArrayList<InvVoucher> itemList) {
        this.itemList = itemList;
    }

    ArrayList<InvVoucher> itemList = new ArrayList<>();

    /**
     * Keeps, in input order, only vouchers whose IO type is exactly "I" or "O". A voucher with a
     * null IO type makes equals throw.
     */
    public ArrayList<InvVoucher> getIOOnly() {
        ArrayList<InvVoucher> ioOnly = new ArrayList<>();
        for (InvVoucher vch : itemList) {
            if (vch.getIoType().equals("I") || vch.getIoType().equals("O")) {
                ioOnly.add(vch);
            }
        }
        return ioOnly;
    }

    public ArrayList<InvVoucher> getSalePurchaseOnly() {
        ArrayList<InvVoucher> ioOnly = new ArrayList<>();
        for (InvVoucher vch : itemList) {
            if (vch.getVchType().equals("SALE") || vch.getVchType().equals("PURCHASE")) {
                ioOnly.add(vch);
            }
        }
        return ioOnly;
    }

    /**
     * Collects every item id and then passes them through a HashSet, so duplicates collapse and
     * the result does not follow input order. For example, ids 5, 3, 5 give a two-element list.
     */
    public ArrayList<Long> getItemIds() {
        ArrayList<Long> ids = new ArrayList();
        for (InvVoucher vch : itemList) {
            ids.add(vch.getItemId());
        }
        Set<Long> distinct = new HashSet(ids);
        ids = new ArrayList(distinct);
        return ids;
    }

}
