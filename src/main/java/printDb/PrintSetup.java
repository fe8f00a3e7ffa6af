package printDb;

import app.db.schema.Column;

/**
 * One print format of a document kind: a row of PRINT_PREFERENCE, where CONFIG_GROUP is the
 * document key (POS_Print's keys), CONFIG_KEY is "DEFAULT" for the default format, and
 * CONFIG_VALUE is the report name under info/print/, without ".jasper".
 */
public class PrintSetup {

    /**
     * A CONFIG_GROUP value.
     */
    public static final String TAX_INVOICE = "invoice";

    private String fileName = "";

    /**
     * Never null; "" when no format is set.
     */
    public String getFileName() {
        return fileName;
    }

    @Column(name = "CONFIG_VALUE")
    public void setFileName(String fileName) {
        // Trimmed, with null stored as "". Callers can test isEmpty() without a null check.
        this.fileName = fileName == null ? "" : fileName.trim();
    }
}
