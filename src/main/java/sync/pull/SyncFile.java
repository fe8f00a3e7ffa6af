/*
 * Keeps the pull mark, the latest applied server update time, as decimal text in one file per
 * company and fiscal year under info/files. getMax creates the file holding 0 when it is absent
 * and returns 0 on a read error. updateMax overwrites the file with whatever value it is given.
 */
package sync.pull;

import conf.Application;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class SyncFile
{
    public long getMax()
    {     
        long maxNum = 0;
        
        try{       
            File file = new File(getFileName());
            if(!file.exists()) {
                try{
                    file.createNewFile();
                    FileUtils.writeStringToFile(file, "0");
                } catch(IOException ex) {
                    System.out.println("Error in writing file sync: " + ex.toString());
                }
            }
            String str = FileUtils.readFileToString(new File(getFileName()));
            // Non-numeric content throws NumberFormatException rather than IOException, so it
            // reaches the caller. In SyncDown that caller's handler reschedules the pull.
            maxNum = Long.parseLong(str);
        } catch(IOException ex) {
            System.out.println("Error in reading sync file : " + ex.toString());
        }
        
        return maxNum;
    }
    
    public void updateMax(long num)
    {
        File file = new File(getFileName());
        
        try{
            // The write replaces the old value, so a smaller number moves the mark back.
            FileUtils.writeStringToFile(file, ""+num);
        } catch(IOException ex) {
            System.out.println("Error in reading file: " + ex.toString());
        }
    }
    
    public String getFileName()
    {
        // For example, company 7 and fiscal year 24 give info/files/pull_7_24.txt.
        StringBuilder builder = new StringBuilder("info/files/pull");
        builder.append("_").append(Application.COMPANY_ID).append("_").append(Application.FISCAL_YEAR).append(".txt");
        return builder.toString();
    }
    
}
