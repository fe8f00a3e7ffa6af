/*
 * Holds a cheque book's name and the id and name of the ledger it belongs to, with an INSERT
 * statement for those three values.
 */
package accounts.models;

/**
 * A cheque book of a bank ledger.
 */
public class Cheq_Book_Master {

    /**
     * The placeholders take the book name, the ledger id and the ledger name, in that order.
     */
    public static String QUERY_INSERT = "INSERT INTO CHEQ_BOOK_MASTER (BOOK_NAME, LEDGER_ID, LEDGER_NAME) VALUES (?, ?, ?)";

    /**
     * The text fields start empty rather than null.
     */
    private String bookName = "";
    private long ledgerId;
    private String ledgerName = "";

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }
}
