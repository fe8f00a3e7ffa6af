/*
 * Fixed preference numbers, each compared against a row's ID by Preference.getValue and setValue
 * and by the screens' save listeners to pick one preference row.
 */
package preference.models;

public class PreferenceNos {

	/**
	 * The numbers must match the stored IDs exactly; changing one here without the data makes
	 * getValue return "" for it.
	 */
	public static final int SUPPLY_TYPE = 1;
	public static final int STOCK = 2;
	public static final int BATCH = 3;
	public static final int GODOWN = 4;
	public static final int PRICE = 5;
	public static final int STANDARD_PRICE = 6;
	public static final int TAX = 7;
	public static final int DEFAULT_TAX = 8;
	public static final int OVERWRITE_INV_TAX = 9;
	public static final int MEASURE_OF_UNIT = 10;
	public static final int INCLUSIVE_TAX = 11;
	public static final int ENABLE_PACKAGING = 12;
	public static final int ENABLE_COMPANY = 13;
	public static final int ENABLE_RACK = 26;
	public static final int ENABLE_ITEM_SL_NO = 27;
    /**
     * Numbers follow the ID column rather than source order, so this 29 sits before 14; no
     * constant here uses 22.
     */
    public static final int DEFAULT_VALUATION_METHOD = 29;


    public static final int SALE_INVENTORY_PRICE = 14;
	public static final int SALE_ALLOW_ITEM_DISC = 15;
	public static final int SALE_DISC_IN_PERCENTAGE = 16;
	public static final int SALE_ALLOW_ADJUSTMENT=17;
	public static final int SALE_ALLOW_EXTRA_DISCOUNT = 18;
	
	public static final int SALE_CHECK_STOCK = 19;
	public static final int SALE_NOTIFY_OUT_OF_STOCK = 20;
	public static final int SALE_NETAGIVE_STOCK_ENTRY = 21;
	public static final int SALE_ROUND_OFF_GRAND_TOTAL=23;
	public static final int SALE_ALLOW_DUPLICATE_ENTRY =24;
	public static final int SALE_ENABLE_COUNTER_SALE = 25;
    public static final int SALE_ENABLE_ITEM_DESCRIPTION = 28;

    /**
     * The P_ entries are the ones the purchase preferences frame loads and saves.
     */
    public static final int P_CALCULATE_TCS = 30;
    public static final int P_ENABLE_REBATE = 31;
    public static final int P_ROUND_OFF_GRAND_TOTAL = 32;
}
