/*
 * Builds a per-ledger summary query over whatever view name the constructor receives. Query
 * returns fresh SQL text on each call. The SQL takes two inclusive LONGDATE bounds and collapses
 * each ledger's rows into one line holding the first and last date, a row count and the sum of
 * every money column.
 */
package px.tipple.db.models;

public class Party_Summery {
    
    public Party_Summery(String view){
        this.view = view;
    }
    
    /**
     * The view name is pasted verbatim into FROM, so the view must expose LEDGER_ID, LEDGER_NAME,
     * LONGDATE, ID and every summed column. A null view becomes the text null. Example: a ledger
     * with rows on days 5, 9 and 12 inside the bounds yields FROM_DATE 5, TO_DATE 12 and INVOICE
     * 3.
     */
    public String Query(){
    	String QUERY_SELECT_ALL_BY_DATEWISE = "SELECT LEDGER_ID, LEDGER_NAME, MIN(LONGDATE) AS FROM_DATE, " 
                + " MAX(LONGDATE) AS TO_DATE, "                                                  
                + " COUNT(ID) INVOICE, "                                                         
                + " SUM(PRODUCT_TOTAL) AS PRODUCT_TOTAL, "                                       
                + " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "                                             
                + " SUM(ADV_LEVY) AS ADV_LEVY, "                                                 
                + " SUM(FEES) AS FEES, "                                                         
                + " SUM(VAT) AS VAT, "                                                           
                + " SUM(TCS) AS TCS, "                                                           
                + " SUM(TOTAL_TAX) AS TOTAL_TAX, "                                               
                + " SUM(TOTAL_AMOUNT_BILLED) AS TOTAL_AMOUNT_BILLED,"                           
                + " SUM(DISCOUNT_AMOUNT) AS DISCOUNT_AMOUNT, "                                   
                + " SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT, "                                     
                + " SUM(ADJUSTMENT) AS ADJUSTMENT, "                                             
                + " SUM(ROUND_OFF) AS ROUND_OFF, "                                               
                + " SUM(GRAND_TOTAL) AS GRAND_TOTAL "                                            
                + " FROM "+ view +" WHERE LONGDATE >= ? AND LONGDATE <= ? GROUP BY LEDGER_ID, LEDGER_NAME";
        return QUERY_SELECT_ALL_BY_DATEWISE;
    }
    
    /**
     * Although it is declared after the constructor, its empty-string initializer runs before the
     * constructor body, so the value passed in is the one kept.
     */
    private String view = "";
}
