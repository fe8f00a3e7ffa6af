/*
 * Posts a prepared JSON array of changes to the upsert endpoint as the input form field and
 * reports whether the server accepted it. push blocks on the HTTP call, prints the elapsed
 * milliseconds and the response, then sets ok from the parsed success count.
 */
package sync.push;

import app.http.connect.Http_Post;
import app.http.connect.JSONParser;

import java.util.HashMap;

public class PushData implements Sync_Urls
{
    public PushData(String jsonArr) {
        this.jsonArr = jsonArr;
    }
    
    
    
    /**
     * Returns true only when the response's success count is above zero; ok starts false.
     */
    public boolean push()
    {
        
         HashMap postData = new HashMap();
         postData.put("input", jsonArr);
            long start = System.currentTimeMillis();      
         Http_Post hpost = new Http_Post()
                             .setUrl(PUSH_UPSERT_ALL)
                             .setData(postData);
         
                String response = hpost.getJSON();
                long end = System.currentTimeMillis();

                 System.out.println("Time taken: " + (end - start));
                 parseJSON(response);
                 return ok;
    }
    
    
    private void parseJSON(String response) 
    {
        System.out.println("Push Response: -------------------------------------");
        System.out.println(response);
        System.out.println("Push Response Ends: --------------------------------");
        JSONParser parser = new JSONParser(response);
        parser.parse();
        // Any positive count counts as accepted, whatever the number of entries sent.
        ok = parser.getIntSuccess() > 0;
    }
    
    
    
    boolean ok =false;
    String jsonArr;
}
