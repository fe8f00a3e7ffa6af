/*
 * Cell positions for the two-sided statement table, with left columns 0 to 3 and right columns 4
 * to 7. Row numbers are shared, so sale and opening stock both use row 0.
 */
package pos.ui.pl_acc;

public interface Table_Columns {

    int LCOL_ID = 0;
    int LCOL_PRTCL = 1;
    int LCOL_TRNS = 2;
    int LCOL_BALANCE = 3;

    int RCOL_ID = 4;
    int RCOL_PRTCL = 5;
    int RCOL_TRNS = 6;
    int RCOL_BALANCE = 7;

    int ROW_OPENING_STOCK = 0;
    int ROW_CLOSING_STOCK = 1;
    int ROW_SALE_AC = 0;
    int ROW_PURCHASE = 1;
    int ROW_GROSS_PL = 2;
    int ROW_GROSS_PLBF = 4;
    int ROW_DIRECT = 5;
    int ROW_INDIRECT = 6;

    int ROW_PL = 7;

}
