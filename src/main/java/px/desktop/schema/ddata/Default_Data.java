/*
 * Runs startup seeding for every default table in a fixed sequence and prints a line before and
 * after.
 */
package px.desktop.schema.ddata;

public class Default_Data {

    public void Insert_Default_Data() {
        
        try {
            System.out.println("Checking default data...");

            // An exception at any step ends the sequence there, so tables listed after it are not
            // seeded in that run. The catch prints only a generic message, without the exception.
            new Ledger_Group().insertDefaultData();
            new Ledger_Master().insertDefaultData();
            new Ledger_Detail().insertDefaultData();
            new Ledger_Account().insertDefaultData();
            new Address_Book().insertDefaultData();            
            new Statutory().insertDefaultData();
            new Preference().insert();
            new Tipple_Category().insertDefaultData();
            new Tipple_InvGodown().insertDefaultData();
            new Tipple_InvType().insertDefaultData();
            new InvVoucherType().insertDefaultData();            
            
            System.out.println("Default data inserted...");
            
        } catch (Exception ex) {
            System.out.println("Error in inserting default data");
        }
    }

}
