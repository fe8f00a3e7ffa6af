/*
 * Plain holder for a ledger's id, name, address and phone. The id starts at 0 and the strings
 * start empty. Setters store values unchecked, so a null passed in is kept and returned as is.
 */
package px.tipple.db.models;

public class VchLedger {
    private long ledgerId = 0;
    private String ledgerName = "";
    private String ledgerAddress = "";
    private String ledgerPhone = "";

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getLedgerAddress() {
        return ledgerAddress;
    }

    public String getLedgerPhone() {
        return ledgerPhone;
    }

    /**
     * Nothing here links the id to the name, address or phone. Each is set on its own.
     */
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public void setLedgerAddress(String ledgerAddress) {
        this.ledgerAddress = ledgerAddress;
    }

    public void setLedgerPhone(String ledgerPhone) {
        this.ledgerPhone = ledgerPhone;
    }
}
