/*
 * Seeds ADDRESS_BOOK with two blank rows, IDs 1 and 2, tied to ledger IDs 1 and 2, with empty
 * strings and a zero state code. It returns at once if the table already has any row.
 */
package px.desktop.schema.ddata;

import app.db.schema.QueryRunner;

public class Address_Book {

    public void insertDefaultData() {
       
        boolean exists = new Default_Data_Exists("ADDRESS_BOOK").exists();
        if (exists) {
            return;
        }
        String def_data1 = "INSERT INTO ADDRESS_BOOK (ID,  LEDGER_ID , CONTACT_PERSON , ADDRESS ,STATE , CITY , STATE_CODE, ZIP, PHONE_NO, EMAIL, GSTN,  PAN_IT_NO , SALES_TAX_NO , CST_NO ) VALUES(1, 1, '', '', '', '', 0, '', '', '', '',  '', '', '')";
        String def_data2 = "INSERT INTO ADDRESS_BOOK (ID,  LEDGER_ID , CONTACT_PERSON , ADDRESS ,STATE , CITY , STATE_CODE, ZIP, PHONE_NO, EMAIL, GSTN,  PAN_IT_NO , SALES_TAX_NO , CST_NO ) VALUES(2, 2, '', '', '', '', 0, '', '', '', '',  '', '', '')";

        // Each insert is its own call. If the second fails after the first succeeds, the table
        // keeps one row, and later runs skip seeding because the count is above zero.
        new QueryRunner().setQuery(def_data1).update();
        new QueryRunner().setQuery(def_data2).update();        
    }
}
