package pos.ui.mixed;

import java.util.HashMap;

import printDb.PrintSetup;

import reports.preview.ui.Print_Param;

/**
 * The print formats of an invoice ({"ID": master id}): the chosen one is previewed or printed.
 */
public class PrintFormat_Invoice extends Print_Param {

    /**
     * Hands the params map with the TAX_INVOICE setup to Print_Param.
     */
    public PrintFormat_Invoice(HashMap<String, Long> params) {
        super(PrintSetup.TAX_INVOICE, params);
    }
}
