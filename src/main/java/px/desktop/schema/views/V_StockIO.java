/*
 * Defines a view that flattens active inventory voucher lines with their item, item group and
 * category, voucher master and ledger, plus a stock statement view built on it, so VIEW_STOCK_IO
 * must be created first. Inner joins drop any line whose item, group, category, master or ledger
 * row is missing, and the IO_TYPE filter also drops null types. Shipped quantity is normalised
 * both ways: for an item with SUB_UNIT_VALUE 12, 3 shipped in the item's UNIT gives IO_QNTY_UNIT 3
 * and IO_QNTY_SUB_UNIT 36, while 24 shipped in any other unit gives 2 and 24. ITEM_TOTAL is price
 * times billed quantity, so 10 times 5 gives 50.
 */
package px.desktop.schema.views;

public interface V_StockIO {

    //1. VIEW_STOCK_IO
    public static final String VIEW_STOCK_IO = "CREATE VIEW VIEW_STOCK_IO AS "
            + "SELECT "
            + " VCH.ID, "
            + " MASTER.VCH_TYPE, "
            + " MASTER.VOUCHER_NO AS VCH_NO, MASTER.CATEGORY, "
            + " VCH.MASTER_ID, "
            + " VCH.ITEM_ID, "
            + " VCH.IO_TYPE, "
            + " VCH.MRP, "
            + " VCH.PRICE_PER_UNIT, "
            + " VCH.VAT_PERCENTAGE, "
            + " VCH.VAT_PER_UNIT , "
            + " VCH.ADV_LAVY_PER_UNIT , "
            + " VCH.FEES_PER_UNIT , "
            + " VCH.G_FEES_PER_UNIT , "
            + " VCH.PRODUCT_VALUE , "
            + " VCH.ITEM_CURRENCY , "
            + " VCH.CONVERSION_RATE , "
            + " VCH.UNIT , "
            + " VCH.BATCH_NO , "
            + " VCH.QNTY_BILLED , "
            + " VCH.QNTY_SHIPPED , "
            + " VCH.QNTY_UNBILLED , "
            + " VCH.QNTY_BL , "
            + " VCH.QNTY_LPL , "
            + " VCH.VAT_AMOUNT , "
            + " VCH.ADV_LAVY_AMOUNT , "
            + " VCH.FEES , "
            + " VCH.G_FEES , "
            + " (VCH.PRICE_PER_UNIT * VCH.QNTY_BILLED) AS ITEM_TOTAL , "
            + " VCH.BILLED_AMOUNT , "
            + " VCH.SHIPPED_AMOUNT , "
            + " VCH.UNBILLED_AMOUNT , "
            + " VCH.DISC_PERCENTAGE , "
            + " VCH.DISC_AMOUNT , "
            + " (VCH.MRP * VCH.QNTY_BILLED) AS MRP_TOTAL, "
            + " (VCH.DISC_AMOUNT * VCH.QNTY_BILLED) AS TREAD_DISCOUNT  , "
            + " (VCH.ITEM_TOTAL * (MASTER.DISCOUNT_PERCENTAGE /100)) AS CASH_DISCOUNT  , "
            + " VCH.AMOUNT_AFTER_DISCOUNT , "
            + " VCH.TAX_PERCENTAGE , "
            + " VCH.TAX_AMOUNT , "
            + " VCH.TOTAL_AMOUNT , "
            + " VCH.IS_ACTIVE,"
            + " CASE WHEN VCH.UNIT = IM.UNIT THEN VCH.QNTY_SHIPPED ELSE VCH.QNTY_SHIPPED / IM.SUB_UNIT_VALUE END AS IO_QNTY_UNIT, "
            + " CASE WHEN VCH.UNIT = IM.UNIT THEN VCH.QNTY_SHIPPED * IM.SUB_UNIT_VALUE ELSE VCH.QNTY_SHIPPED END AS IO_QNTY_SUB_UNIT, "
            + " MASTER.LONGDATE, MASTER.LEDGER_ID, MASTER.GODOWN_ID, "
            + " LM.LEDGER_NAME, "
            + " IM.PACKING, IM.CODE, "
            + " IM.NAME AS ITEM_NAME, IM.SHORT_NAME, GRP.ID AS GROUP_ID, "
            + " CAT.ID AS CATEGORY_ID, IM.INV_TYPE, IM.COMPANY_ID, IM.DESCRIPTION,"
            + " GRP.CATEGORY_NAME AS GROUP_NAME , CAT.CATEGORY_NAME AS CATEGORY_NAME, "
            + " IM.UNIT AS ITEM_UNIT, IM.SUB_UNIT AS ITEM_SUB_UNIT, IM.SUB_UNIT_VALUE AS UNIT_VALUE "
            + " FROM APP.INV_VOUCHER VCH "
            + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
            + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
            + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
            + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
            + " WHERE VCH.IS_ACTIVE = 'YES' AND VCH.IO_TYPE != 'N/A' ";

    /**
     * Turns each movement into a signed sub-unit quantity: IO_TYPE 'I' keeps IO_QNTY_SUB_UNIT
     * positive and every other type negates it, so 36 in and 24 out sum to a net STOCK of 12.
     * ITEM_VALUE is the tax-inclusive cost per sub-unit, e.g. COST_WITH_TAX 120 over
     * SUB_UNIT_VALUE 12 gives 10. An item needs an INVENTORY_PRICING row to appear at all, and
     * each movement repeats once per pricing row the item has.
     */
    public static final String VIEW_STOCK_STATEMENT = "CREATE VIEW VIEW_STOCK_STATEMENT AS "
            + " SELECT"
            + " IO.ITEM_ID AS ITEM_ID , "
            + " IP.COST_WITH_TAX/IM.SUB_UNIT_VALUE AS ITEM_VALUE,"
            + " IO.IO_TYPE AS IO_TYPE , "
            + " CASE WHEN IO.IO_TYPE = 'I' THEN IO.IO_QNTY_SUB_UNIT ELSE IO.IO_QNTY_SUB_UNIT * -1 END AS STOCK , "
            + " LONGDATE AS LONGDATE "
            + " FROM VIEW_STOCK_IO IO "
            + " INNER JOIN INVENTORY_PRICING IP ON IP.INV_ID = IO.ITEM_ID "
            + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IO.ITEM_ID ";
}
