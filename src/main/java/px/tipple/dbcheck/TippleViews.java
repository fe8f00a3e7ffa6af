/*
 * Builds the database views that the rest of the application reads: active users, ledger groups,
 * ledgers and their postings, inventory categories, stock, pricing and stock movements, inventory
 * voucher headers split by type, and accounting vouchers split by type. The single method check
 * passes each view's name and its full CREATE VIEW statement to DbViews.create, one call after
 * another. Some statements select from views made by earlier calls, so the order of the calls
 * matters. The class keeps no state, and everything it produces lives in the database.
 */
package px.tipple.dbcheck;

import app.db.schema.DbViews;

/**
 * In VIEW_STOCK_IO a line's QNTY_SHIPPED is read in the item's UNIT when the line's UNIT equals
 * it, and otherwise in sub-units. With SUB_UNIT_VALUE 12, a quantity of 2 in UNIT gives
 * IO_QNTY_UNIT 2 and IO_QNTY_SUB_UNIT 24, and 24 in sub-units gives the same pair. VIEW_STOCK_IO
 * drops IO_TYPE 'N/A' lines, which VIEW_INV_VOUCHER keeps. VIEW_STOCK_STATEMENT keeps
 * IO_QNTY_SUB_UNIT positive for IO_TYPE 'I' and negates it for any other type. It repeats each
 * movement once per INVENTORY_PRICING row of the item, and each copy is valued by that row's
 * COST_WITH_TAX over SUB_UNIT_VALUE.
 */
public class TippleViews {

    /**
     * Issues the statements in dependency order. VIEW_LEDGER_GROUP precedes VIEW_LEDGER_LIST and
     * VIEW_LEDGER_ACCOUNT, and VIEW_STOCK_IO precedes VIEW_STOCK_STATEMENT, because those later
     * statements name the earlier views, and a database rejects a view whose source view does not
     * exist yet. Each statement is joined from string fragments whose leading or trailing spaces
     * keep keywords apart, so trimming one can fuse two tokens. VIEW_STOCK values stock per
     * sub-unit: COST_WITH_TAX 1200 with SUB_UNIT_VALUE 12 gives ITEM_VALUE_WITH_TAX 100.000, and
     * CLOSING_STOCK 30 then gives CLOSING_VALUE 3000.
     */
    public void check() {

        //VIEW USERS
        new DbViews("VIEW_USERS").create("CREATE VIEW VIEW_USERS AS " + " SELECT * FROM USERS "
                + "WHERE IS_ACTIVE = 'Y' ");

        // Pairs each ledger group with its parent through a self-join on PARENT_ID and adds the
        // parent's name as PARENT_GROUP_NAME. For group 5 with PARENT_ID 2, row 2's GROUP_NAME
        // becomes row 5's PARENT_GROUP_NAME. Because the join is inner, a group whose PARENT_ID
        // matches no LEDGER_GROUP row is absent. VIEW_LEDGER_LIST sums each ledger's active
        // postings, so debits of 500 and 200 give DEBIT 700. VIEW_LEDGER_ACCOUNT keeps single
        // postings with BALANCE as DEBIT minus CREDIT, so credit 250 alone gives -250.
        new DbViews("V_LEDGER_GROUP").create(" CREATE VIEW VIEW_LEDGER_GROUP AS  "
                + "SELECT LG_2.ID, LG_2.PARENT_ID , LG_1.GROUP_NAME AS PARENT_GROUP_NAME, "
                + "LG_2.GROUP_NAME, LG_2.NATURE,  LG_2.HAS_ADDRESS, LG_2.INTEREST "
                + "FROM LEDGER_GROUP AS LG_2  INNER JOIN LEDGER_GROUP AS LG_1 ON LG_2.PARENT_ID = LG_1.ID "
        );

        /*  LEDGER MASTER VIEWS */
        new DbViews("VIEW_LEDGER_MASTER").create(" CREATE VIEW VIEW_LEDGER_MASTER AS "
                + " SELECT  LM.ID, LM.LEDGER_NAME, LM.LEDGER_ALIAS, LM.PARENT_GROUP_ID,  LM.CHILD_GROUP_ID "
                + " AS LEDGER_GROUP, LM.NATURE, LG.GROUP_NAME,  LM.CREATE_ON, LM.CREATE_BY, LM.MODIFY_ON, "
                + "LM.MODIFY_BY, LM.IS_ACTIVE, LM.IS_VISIBLE,  LD.INVENTORY_VALUE, LD.COST_CENTER, LD.TAX_RATE, "
                + "LD.INTEREST_RATE,  LD.CREDIT_LIMIT, LD.CAN_EDIT_FROM_LEDGER_MASTER, LD.SHOW_IN_LEDGER_MASTER, "
                + " LD.SHOW_IN_SALE, LD.TOTAL_DEBIT, LD.TOTAL_CREDIT, LD.CRDR, LD.BALANCE, "
                + " A.ADDRESS, A.STATE, A.CITY, A.ZIP, A.PHONE_NO, A.EMAIL, "
                + " A.GSTN, A.PAN_IT_NO, A.SALES_TAX_NO, A.CST_NO  "
                + "FROM LEDGER_MASTER LM "
                + "  INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " LEFT JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID "
                + " LEFT JOIN ADDRESS_BOOK A ON A.LEDGER_ID = LM.ID "
                + " WHERE LM.IS_ACTIVE = 'YES' "
        );

        //VIEW_LEDGER_LISTS
        new DbViews("V_LEDGER_LISTS").create("CREATE VIEW VIEW_LEDGER_LIST AS "
                + " SELECT  LA.LEDGER_ID AS ID, "
                + " LM.LEDGER_NAME, "
                + " LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LG.GROUP_NAME, "
                + " LG.NATURE, "
                + " SUM(LA.CREDIT) AS CREDIT, "
                + " SUM(LA.DEBIT) AS DEBIT "
                + " FROM LEDGER_ACCOUNT LA "
                + "  INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " WHERE"
                + " LM.IS_ACTIVE = 'YES' AND LA.IS_ACTIVE = 'YES' "
                + " GROUP BY LA.LEDGER_ID, LM.LEDGER_NAME, LM.PARENT_GROUP_ID, "
                + "LM.CHILD_GROUP_ID, LG.GROUP_NAME, LG.NATURE");

        // Returns the same ledger rows as VIEW_LEDGER_MASTER, restricted to
        // LEDGER_MASTER.IS_ACTIVE = 'YES', but adds LEDGER_TYPE from LEDGER_DETAIL and the
        // customer and membership columns from ADDRESS_BOOK. The LEFT JOINs keep a ledger that has
        // no detail or address row, and its columns from those tables are then NULL. The INNER
        // JOIN drops a ledger whose CHILD_GROUP_ID has no LEDGER_GROUP row. A ledger with two
        // ADDRESS_BOOK rows appears twice, once per address.
        new DbViews("V_LEDGER_MASTER_SALE").create("CREATE VIEW VIEW_LEDGER_MASTER_SALE AS "
                + " SELECT  LM.ID, "
                + " LM.LEDGER_NAME, "
                + " LM.LEDGER_ALIAS, "
                + " LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LM.NATURE, "
                + " LG.GROUP_NAME, "
                + " LM.CREATE_ON, "
                + " LM.CREATE_BY,"
                + " LM.MODIFY_ON, "
                + " LM.MODIFY_BY,"
                + " LM.IS_ACTIVE, "
                + " LM.IS_VISIBLE, "
                + " LD.SHOW_IN_SALE, "
                + " LD.CREDIT_LIMIT, "
                + " LD.LEDGER_TYPE, "
                + " A.ADDRESS,"
                + " A.STATE,"
                + " A.CITY,"
                + " A.ZIP,"
                + " A.PHONE_NO,"
                + " A.EMAIL, "
                + " A.GSTN,"
                + " A.PAN_IT_NO,"
                + " A.SALES_TAX_NO,"
                + " A.CST_NO, "
                + " A.CUSTOMER_TYPE,"
                + " A.MEMBER_NO,"
                + " A.MEMBER_TYPE,"
                + " A.B_DAY,"
                + " A.A_DAY, "
                + " A.MEMBERSHIP_ISSUED, "
                + " A.MEMBERSHIP_EXPIRY, "
                + " A.MEMBERSHIP_AMOUNT, "
                + " A.POINTS, "
                + " A.POINTS_DIVDER, "
                + " A.REFER_BY, "
                + " A.LONGDATE, "
                + " A.CONVERTED_DATE "
                + " FROM LEDGER_MASTER LM "
                + "  INNER JOIN LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " LEFT JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID "
                + " LEFT JOIN ADDRESS_BOOK A ON A.LEDGER_ID = LM.ID "
                + " WHERE LM.IS_ACTIVE = 'YES' "
        );

        /*V_LEDGER_ACCOUNT, LEDGER ACCOUNT VIEW*/
        new DbViews("V_LEDGER_ACCOUNT").create(" CREATE VIEW VIEW_LEDGER_ACCOUNT AS "
                + " SELECT  LA.ID, "
                + " LA.SL_NO, "
                + " LA.LONGDATE, "
                + " LA.PARTICULARS, "
                + " LA.NOTE, "
                + " LA.VOUCHER_TYPE, "
                + " LA.VOUCHER_NO, "
                + " LA.LEDGER_ID, "
                + " LA.CREDIT, "
                + " LA.DEBIT, "
                + " LA.CRDR, "
                + " LA.DEBIT - LA.CREDIT AS BALANCE, "
                + " LM.LEDGER_NAME, "
                + " LM.LEDGER_ALIAS, "
                + " LM.PARENT_GROUP_ID, "
                + " LM.CHILD_GROUP_ID AS LEDGER_GROUP, "
                + " LM.IS_ACTIVE AS ACTIVE_LEDGER, "
                + " LG.GROUP_NAME, "
                + " LG.PARENT_GROUP_NAME, "
                + " LG.NATURE, "
                + " LA.CREATE_ON, "
                + " LA.CREATE_BY, "
                + " LA.MODIFY_ON, "
                + " LA.MODIFY_BY, "
                + " LA.IS_ACTIVE "
                + " FROM LEDGER_ACCOUNT LA "
                + "  INNER JOIN LEDGER_MASTER LM ON LM.ID = LA.LEDGER_ID "
                + " INNER JOIN VIEW_LEDGER_GROUP LG ON LG.ID = LM.CHILD_GROUP_ID "
                + " WHERE"
                + " LM.IS_ACTIVE = 'YES' AND LA.IS_ACTIVE = 'YES' "
        );

        /* INVENTORY TABLE VIWES CREATION*/
        //VIEW_INVENTORY_CATEGORY
        new DbViews("VIEW_INVENTORY_CATEGORY").create(" CREATE VIEW VIEW_INVENTORY_CATEGORY AS  "
                + "SELECT IC_2.ID, IC_2.P_ID AS GROUP_ID , IC_1.CATEGORY_NAME AS GROUP_NAME, "
                + " IC_2.CATEGORY_NAME, IC_2.IS_ACTIVE "
                + " FROM INVENTORY_CATEGORY AS IC_2  INNER JOIN INVENTORY_CATEGORY AS IC_1 ON IC_2.P_ID = IC_1.ID"
                + " WHERE IC_2.IS_ACTIVE = 'YES' "
        );

        //INVENTORY_VIEW
        new DbViews("VIEW_INVENTORY").create("CREATE VIEW VIEW_INVENTORY AS "
                + "SELECT  STK.ID, STK.PRICING_ID, STK.INV_ID, STK.BATCH_NO, STK.GODOWN_ID, "
                + " STK.CLOSING_STOCK,  "
                + " IP.MFG_DATE, IP.EXP_DATE, IP.MRP, IP.STANDARD_COST, IP.SELLING_PRICE, "
                + "IP.COST_WITH_TAX, IP.COST_WITHOUT_TAX, IP.PRICE_WITH_TAX, "
                + " IP.PRICE_WITHOUT_TAX, IP.CURRENCY, IP.APPLY_FROM, "
                + "IP.MAX_WS_DISC, IP.MAX_RE_DISC, "
                + " IP.VAT_IN_UNIT, IP.VAT_IN_SUB_UNIT, "
                + "IP.ADV_LAVY_IN_UNIT, IP.ADV_LAVY_IN_SUB_UNIT, "
                + " IP.FEES_IN_UNIT, IP.FEES_IN_SUBUNIT, "
                + " GOD.GODOWN_NAME, "
                + "IM.CODE, IM.NAME, IM.SHORT_NAME, IM.GROUP_ID, "
                + " IM.CATEGORY_ID, IM.INV_TYPE, IM.COMPANY_ID, IM.DESCRIPTION, "
                + " IM.STATUS, IM.IS_ACTIVE, "
                + " IM.PACKING, IM.STRENGTH, IM.L_PROOF, "
                + " IM.LPL_IN_UNIT, IM.BL_IN_UNIT, IM.LPL_IN_SUB_UNIT, "
                + " IM.BL_IN_SUB_UNIT, "
                + " IM.UNIT, IM.SUB_UNIT, IM.SUB_UNIT_VALUE, "
                + " IM.ROL_QNTY, IM.ROL_MIN_QNTY, IM.ROL_MAX_QNTY, IM.ROL_DAYS, "
                + " GRP.CATEGORY_NAME AS GROUP_NAME,"
                + " CAT.CATEGORY_NAME AS CATEGORY_NAME FROM APP.INVENTORY_STOCK STK "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID"
                + " INNER JOIN INVENTORY_PRICING IP ON IP.ID = STK.PRICING_ID "
                + " INNER JOIN INVENTORY_GODOWN GOD ON GOD.ID = STK.GODOWN_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
                + " WHERE IM.IS_ACTIVE = 'YES' AND GOD.IS_ACTIVE = 'YES' "
        );

        //PRICING VIEW
        new DbViews("VIEW_PRICING").create("CREATE VIEW VIEW_PRICING AS "
                + "SELECT  IP.INV_ID, IP.BATCH_NO, "
                + " IP.MFG_DATE, IP.EXP_DATE, IP.MRP, IP.STANDARD_COST, IP.SELLING_PRICE, "
                + "IP.COST_WITH_TAX, IP.COST_WITHOUT_TAX, IP.PRICE_WITH_TAX, "
                + " IP.PRICE_WITHOUT_TAX, IP.CURRENCY, IP.APPLY_FROM, "
                + "IP.MAX_WS_DISC, IP.MAX_RE_DISC, "
                + " IP.VAT_IN_UNIT, "
                + " IP.VAT_IN_SUB_UNIT, "
                + "IP.ADV_LAVY_IN_UNIT, IP.ADV_LAVY_IN_SUB_UNIT, "
                + " IP.FEES_IN_UNIT, IP.FEES_IN_SUBUNIT, "
                + " IM.CODE, IM.NAME, IM.SHORT_NAME, IM.GROUP_ID, "
                + " IM.CATEGORY_ID, IM.INV_TYPE, IM.COMPANY_ID, IM.DESCRIPTION, "
                + " IM.STATUS, IM.IS_ACTIVE, "
                + " IM.PACKING, IM.STRENGTH, IM.L_PROOF, "
                + " IM.LPL_IN_UNIT, IM.BL_IN_UNIT, IM.LPL_IN_SUB_UNIT, "
                + " IM.BL_IN_SUB_UNIT, "
                + " IM.UNIT, IM.SUB_UNIT, IM.SUB_UNIT_VALUE, "
                + " IM.ROL_QNTY, IM.ROL_MIN_QNTY, IM.ROL_MAX_QNTY, IM.ROL_DAYS, "
                + " GRP.CATEGORY_NAME AS GROUP_NAME,"
                + " CAT.CATEGORY_NAME AS CATEGORY_NAME FROM APP.INVENTORY_PRICING IP "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IP.INV_ID"
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
                + " WHERE IM.IS_ACTIVE = 'YES' "
        );

        //VIEW_STOCK
        new DbViews("VIEW_STOCK").create("CREATE VIEW VIEW_STOCK AS "
                + " SELECT STK.ID, STK.PRICING_ID, STK.INV_ID, STK.BATCH_NO, STK.GODOWN_ID, "
                + " G.GODOWN_NAME, "
                + " CAST((IP.COST_WITHOUT_TAX / IM.SUB_UNIT_VALUE) AS DECIMAL(20, 3)) AS ITEM_VALUE, "
                + " CAST((IP.COST_WITH_TAX / IM.SUB_UNIT_VALUE) AS DECIMAL(20, 3)) AS ITEM_VALUE_WITH_TAX, "
                + " IP.MRP AS MRP_VALUE, "
                + "IP.VAT_IN_SUB_UNIT, "
                + " IP.ADV_LAVY_IN_SUB_UNIT, "
                + "IP.FEES_IN_SUBUNIT, "
                + " STK.OPENING_STOCK,  "
                + " ( IP.COST_WITH_TAX / IM.SUB_UNIT_VALUE ) * STK.OPENING_STOCK AS OPENING_VALUE, "
                + " STK.INWARD_STOCK,"
                + " STK.INWARD_VALUE, "
                + " STK.LOST_STOCK, STK.LOST_VALUE, "
                + " STK.OUTWARD_STOCK, STK.OUTWARD_VALUE, "
                + " STK.CLOSING_STOCK, "
                + " ( IP.COST_WITH_TAX / IM.SUB_UNIT_VALUE ) * STK.CLOSING_STOCK AS CLOSING_VALUE, "
                + " STK.IS_RECONCILED, "
                + " STK.CREATE_ON, STK.CREATE_BY, "
                + " STK.MODIFY_ON, STK.MODIFY_BY, "
                + " IM.CODE, IM.NAME, IM.STATUS, "
                + " IM.UNIT, IM.SUB_UNIT, IM.SUB_UNIT_VALUE , IM.PACKING, "
                + " IM.LPL_IN_UNIT, IM.BL_IN_UNIT, "
                + " IM.LPL_IN_SUB_UNIT, IM.BL_IN_SUB_UNIT, "
                + " IM.ROL_QNTY, IM.ROL_MIN_QNTY, IM.ROL_MAX_QNTY, IM.ROL_DAYS, "
                + " IM.GROUP_ID, IC.CATEGORY_NAME AS GROUP_NAME, "
                + " IM.CATEGORY_ID, ICC.CATEGORY_NAME AS CATEGORY_NAME "
                + " FROM INVENTORY_STOCK STK "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = STK.INV_ID "
                + " INNER JOIN INVENTORY_PRICING IP ON IP.ID = STK.PRICING_ID "
                + " INNER JOIN INVENTORY_CATEGORY IC ON IC.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY ICC ON ICC.ID = IM.CATEGORY_ID "
                + " INNER JOIN INVENTORY_GODOWN G ON G.ID = STK.GODOWN_ID "
                + " WHERE IM.IS_ACTIVE = 'YES' AND STK.IS_ACTIVE = 'YES' "
        );

        /*INVENTORY IO VIEW add MASTER TABLE DATA*/
        new DbViews("VIEW_STOCK_IO").create("CREATE VIEW VIEW_STOCK_IO AS SELECT  VCH.ID, "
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
                + " (VCH.DISC_AMOUNT * VCH.QNTY_BILLED) AS TREAD_DISCOUNT "
                + " ,  (VCH.ITEM_TOTAL * (MASTER.DISCOUNT_PERCENTAGE /100)) AS CASH_DISCOUNT "
                + " ,  VCH.AMOUNT_AFTER_DISCOUNT , "
                + " VCH.TAX_PERCENTAGE , "
                + " VCH.TAX_AMOUNT , "
                + " VCH.TOTAL_AMOUNT , "
                + " VCH.IS_ACTIVE, CASE WHEN VCH.UNIT = IM.UNIT THEN"
                + " VCH.QNTY_SHIPPED ELSE VCH.QNTY_SHIPPED /"
                + " IM.SUB_UNIT_VALUE END AS IO_QNTY_UNIT, "
                + " CASE WHEN VCH.UNIT = IM.UNIT THEN"
                + " VCH.QNTY_SHIPPED * IM.SUB_UNIT_VALUE ELSE"
                + " VCH.QNTY_SHIPPED END AS IO_QNTY_SUB_UNIT, "
                + " MASTER.LONGDATE, MASTER.LEDGER_ID, MASTER.GODOWN_ID, "
                + " LM.LEDGER_NAME, "
                + " IM.PACKING, IM.CODE, "
                + " IM.NAME AS ITEM_NAME, IM.SHORT_NAME, GRP.ID AS GROUP_ID, "
                + " CAT.ID AS CATEGORY_ID, IM.INV_TYPE, IM.COMPANY_ID, IM.DESCRIPTION, GRP.CATEGORY_NAME AS GROUP_NAME ,"
                + " CAT.CATEGORY_NAME AS CATEGORY_NAME, "
                + " IM.UNIT AS ITEM_UNIT, IM.SUB_UNIT AS ITEM_SUB_UNIT, IM.SUB_UNIT_VALUE AS UNIT_VALUE "
                + " FROM APP.INV_VOUCHER VCH "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
                + " WHERE VCH.IS_ACTIVE = 'YES' AND VCH.IO_TYPE != 'N/A' "
        );

        // ** CREATING STOCK STATEMENT
        new DbViews("VIEW_STOCK_STATEMENT").create("CREATE VIEW VIEW_STOCK_STATEMENT AS "
                + " SELECT IO.ITEM_ID AS ITEM_ID , "
                + " IP.COST_WITH_TAX/IM.SUB_UNIT_VALUE AS ITEM_VALUE, IO.IO_TYPE AS IO_TYPE , "
                + " CASE WHEN IO.IO_TYPE = 'I' THEN IO.IO_QNTY_SUB_UNIT ELSE " + ""
                + "IO.IO_QNTY_SUB_UNIT * -1 END AS STOCK , "
                + " LONGDATE AS LONGDATE "
                + " FROM VIEW_STOCK_IO IO "
                + " INNER JOIN INVENTORY_PRICING IP ON IP.INV_ID = IO.ITEM_ID "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IO.ITEM_ID "
        );

        /*IO VOUCHER TABLE VIEWS CREATION */
        new DbViews("VIEW_INV_VOUCHER").create("CREATE VIEW VIEW_INV_VOUCHER AS SELECT  VCH.ID, "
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
                + " VCH.QNTY_IN_BTLS, "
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
                + " (VCH.DISC_AMOUNT * VCH.QNTY_BILLED) AS TREAD_DISCOUNT "
                + " ,  (VCH.ITEM_TOTAL * (MASTER.DISCOUNT_PERCENTAGE * 0.01)) AS CASH_DISCOUNT "
                + " ,  VCH.AMOUNT_AFTER_DISCOUNT , "
                + " VCH.TAX_PERCENTAGE , "
                + " VCH.TAX_AMOUNT , "
                + " VCH.TOTAL_AMOUNT , "
                + " VCH.IS_ACTIVE, CASE WHEN VCH.UNIT = IM.UNIT THEN"
                + " VCH.QNTY_SHIPPED * IM.SUB_UNIT_VALUE ELSE VCH.QNTY_SHIPPED END AS IO_QNTY_SUB_UNIT, "
                + " MASTER.LONGDATE, MASTER.LEDGER_ID, MASTER.GODOWN_ID, "
                + " LM.LEDGER_NAME, "
                + " IM.PACKING, IM.CODE, "
                + " IM.NAME AS ITEM_NAME, IM.SHORT_NAME, GRP.ID AS GROUP_ID, "
                + " CAT.ID AS CATEGORY_ID, IM.INV_TYPE, IM.COMPANY_ID, IM.DESCRIPTION, GRP.CATEGORY_NAME AS GROUP_NAME ,"
                + " CAT.CATEGORY_NAME AS CATEGORY_NAME, IM.SUB_UNIT_VALUE AS UNIT_VALUE "
                + " FROM APP.INV_VOUCHER VCH "
                + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = VCH.ITEM_ID "
                + " INNER JOIN INVENTORY_CATEGORY GRP ON GRP.ID = IM.GROUP_ID "
                + " INNER JOIN INVENTORY_CATEGORY CAT ON CAT.ID = IM.CATEGORY_ID "
                + " INNER JOIN INV_VOUCHER_MASTER MASTER ON MASTER.ID = VCH.MASTER_ID "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = MASTER.LEDGER_ID "
                + " WHERE VCH.IS_ACTIVE = 'YES' "
        );

        //VIEW_INV_VOUCHER_MASTER
        new DbViews("VIEW_INV_VOUCHER_MASTER").create("CREATE VIEW VIEW_INV_VOUCHER_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.IS_ACTIVE = 'Y' "
        );

        // Active sale headers: INV_VOUCHER_MASTER rows with VCH_TYPE 'SALE' and IS_ACTIVE 'Y',
        // each with its party's LEDGER_NAME. These header views test 'Y', while the ledger and
        // stock views test 'YES'. The inner join drops a header whose LEDGER_ID matches no ledger,
        // and LEDGER_MASTER's own IS_ACTIVE is not tested, so headers of inactive ledgers still
        // show. Under standard SQL, IVM.* is expanded when the view is created, so columns added
        // to the table later appear only after the view is rebuilt.
        new DbViews("VIEW_SALE_MASTER").create("CREATE VIEW VIEW_SALE_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'SALE' AND IVM.IS_ACTIVE = 'Y' "
        );

        // Same shape as VIEW_SALE_MASTER for VCH_TYPE 'SALE RETURN'. The comparison is equality,
        // so the space between the words in the literal must match the stored value.
        new DbViews("VIEW_SALE_RETURN_MASTER").create("CREATE VIEW VIEW_SALE_RETURN_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'SALE RETURN' AND IVM.IS_ACTIVE = 'Y' "
        );

        // Sale order headers, where VCH_TYPE is compared with 'SALE ORDER', written with a space.
        // Only active ('Y') headers that have an existing ledger are kept.
        new DbViews("VIEW_SALE_ORDER_MASTER").create("CREATE VIEW VIEW_SALE_ORDER_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'SALE ORDER' AND IVM.IS_ACTIVE = 'Y' "
        );

        // Proforma headers, VCH_TYPE 'PROFORMA'. The fragment ending in LEDGER_NAME has no
        // trailing space, so the next fragment's leading space is what keeps FROM separate.
        new DbViews("VIEW_PROFORMA_MASTER").create("CREATE VIEW VIEW_PROFORMA_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME"
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'PROFORMA' AND IVM.IS_ACTIVE = 'Y' "
        );

        // Purchase headers. Equality on 'PURCHASE' excludes 'PURCHASE RETURN' rows, which the next
        // view selects, and any other type that only starts with that word.
        new DbViews("VIEW_PURCHASE_MASTER").create("CREATE VIEW VIEW_PURCHASE_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'PURCHASE' AND IVM.IS_ACTIVE = 'Y' "
        );

        // Purchase return headers, VCH_TYPE 'PURCHASE RETURN' with a space. Like the other header
        // views, it keeps only rows with IS_ACTIVE 'Y' and an existing ledger.
        new DbViews("VIEW_PURCHASE_RETURN_MASTER").create("CREATE VIEW VIEW_PURCHASE_RETURN_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'PURCHASE RETURN' AND IVM.IS_ACTIVE = 'Y' "
        );

        // Purchase order headers. The literal here is 'PURCHASE_ORDER', joined by an underscore,
        // so only rows stored with that exact spelling are selected.
        new DbViews("VIEW_PURCHASE_ORDER_MASTER").create("CREATE VIEW VIEW_PURCHASE_ORDER_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'PURCHASE_ORDER' AND IVM.IS_ACTIVE = 'Y' "
        );

        // Challan headers, VCH_TYPE 'CHALLAN', with the party's LEDGER_NAME appended after the
        // table's own columns.
        new DbViews("VIEW_CHALLAN_MASTER").create("CREATE VIEW VIEW_CHALLAN_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'CHALLAN' AND IVM.IS_ACTIVE = 'Y' "
        );

        // Breakage headers, VCH_TYPE 'BREAKAGE'. Like every header view here, a row needs a
        // matching LEDGER_MASTER row to appear.
        new DbViews("VIEW_BREAKAGE_MASTER").create("CREATE VIEW VIEW_BREAKAGE_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'BREAKAGE' AND IVM.IS_ACTIVE = 'Y' "
        );

        // Selects on CATEGORY rather than VCH_TYPE, so it returns active headers of any voucher
        // type whose CATEGORY is 'STOCK-JOURNAL', hyphenated. VIEW_STOCK_IO and VIEW_INV_VOUCHER
        // expose the same CATEGORY column on their line rows.
        new DbViews("VIEW_STOCK_JOURNAL").create("CREATE VIEW VIEW_STOCK_JOURNAL AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.CATEGORY = 'STOCK-JOURNAL' AND IVM.IS_ACTIVE = 'Y' "
        );
        // Adjustment headers, VCH_TYPE 'ADJUSTMENT'. A header that also carries CATEGORY
        // 'STOCK-JOURNAL' appears both here and in VIEW_STOCK_JOURNAL.
        new DbViews("VIEW_ADJUSTMENT_MASTER").create("CREATE VIEW VIEW_ADJUSTMENT_MASTER AS "
                + "SELECT  IVM.*, LM.LEDGER_NAME  "
                + " FROM INV_VOUCHER_MASTER IVM "
                + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
                + " WHERE IVM.VCH_TYPE = 'ADJUSTMENT' AND IVM.IS_ACTIVE = 'Y' "
        );

        // Joins AC_VOUCHER to LEDGER_MASTER twice, as LM on DR_LEDGER_ID and LM2 on CR_LEDGER_ID,
        // so each voucher row carries the names and CHILD_GROUP_ID of both its debit and its
        // credit ledger. Both joins are inner, so a voucher whose debit or credit ledger is
        // missing is dropped. No VCH_TYPE filter applies, so its rows cover those of the typed
        // views that follow plus any other active type, and it compares IS_ACTIVE with 'YES'.
        new DbViews("VIEW_AC_VOUCHER").create("CREATE VIEW VIEW_AC_VOUCHER AS "
                + " SELECT VCH.*, "
                + " LM.LEDGER_NAME AS DR_LEDGER_NAME, "
                + " LM.CHILD_GROUP_ID AS DR_LEDGER_GROUP, "
                + " LM2.LEDGER_NAME AS CR_LEDGER_NAME, "
                + " LM2.CHILD_GROUP_ID AS CR_LEDGER_GROUP "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.IS_ACTIVE = 'YES' "
        );

        // Payment vouchers only, in a view named PAYMENT without the VIEW_ prefix. It repeats the
        // double join of VIEW_AC_VOUCHER but exposes only the two ledger names, not their groups.
        new DbViews("PAYMENT").create(" CREATE VIEW PAYMENT AS "
                + " SELECT VCH.*, LM.LEDGER_NAME AS DR_LEDGER_NAME, LM2.LEDGER_NAME AS CR_LEDGER_NAME "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'PAYMENT' AND VCH.IS_ACTIVE = 'YES' "
        );

        // Receipt vouchers, VCH_TYPE 'RECEIPT'. It has the same columns and joins as PAYMENT and
        // differs only in that literal.
        new DbViews("RECEIPT").create(" CREATE VIEW RECEIPT AS "
                + " SELECT VCH.*, LM.LEDGER_NAME AS DR_LEDGER_NAME, LM2.LEDGER_NAME AS CR_LEDGER_NAME "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'RECEIPT' AND VCH.IS_ACTIVE = 'YES' "
        );

        // Journal vouchers from AC_VOUCHER. The inventory headers with CATEGORY 'STOCK-JOURNAL'
        // live in INV_VOUCHER_MASTER and are not part of this view.
        new DbViews("JOURNAL").create(" CREATE VIEW JOURNAL AS "
                + " SELECT VCH.*, LM.LEDGER_NAME AS DR_LEDGER_NAME, LM2.LEDGER_NAME AS CR_LEDGER_NAME "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'JOURNAL' AND VCH.IS_ACTIVE = 'YES' "
        );

        // Credit notes. The view name uses an underscore, while the VCH_TYPE literal 'CREDIT NOTE'
        // uses a space.
        new DbViews("CREDIT_NOTE").create(" CREATE VIEW CREDIT_NOTE AS "
                + " SELECT VCH.*, LM.LEDGER_NAME AS DR_LEDGER_NAME, LM2.LEDGER_NAME AS CR_LEDGER_NAME "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'CREDIT NOTE' AND VCH.IS_ACTIVE = 'YES' "
        );

        // Debit notes, VCH_TYPE 'DEBIT NOTE' with a space. The DR_ and CR_ name columns still come
        // from DR_LEDGER_ID and CR_LEDGER_ID, whatever the note type.
        new DbViews("DEBIT_NOTE").create(" CREATE VIEW DEBIT_NOTE AS "
                + " SELECT VCH.*, LM.LEDGER_NAME AS DR_LEDGER_NAME, LM2.LEDGER_NAME AS CR_LEDGER_NAME "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'DEBIT NOTE' AND VCH.IS_ACTIVE = 'YES' "
        );

        // Contra vouchers, the last view created. No statement in check reads from any of the
        // typed accounting views, so their order among themselves does not matter here.
        new DbViews("CONTRA").create(" CREATE VIEW CONTRA AS "
                + " SELECT VCH.*, LM.LEDGER_NAME AS DR_LEDGER_NAME, LM2.LEDGER_NAME AS CR_LEDGER_NAME "
                + " FROM AC_VOUCHER VCH "
                + " INNER JOIN LEDGER_MASTER LM ON VCH.DR_LEDGER_ID = LM.ID "
                + " INNER JOIN LEDGER_MASTER LM2 ON VCH.CR_LEDGER_ID = LM2.ID "
                + " WHERE VCH.VCH_TYPE = 'CONTRA' AND VCH.IS_ACTIVE = 'YES' "
        );
    }
}
