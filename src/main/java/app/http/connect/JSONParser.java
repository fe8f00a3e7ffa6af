package app.http.connect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a server reply {"SUCCESS": n, ...}; SUCCESS is 0 when the reply is empty or no JSON.
 */
public class JSONParser {

    String text;
    int success;

    public JSONParser(String text) {
        this.text = text;
    }

    public void parse() {
        try {
            // A missing or non-numeric SUCCESS also gives 0, as does null text. Before parse runs,
            // getIntSuccess returns 0.
            success = new JSONObject(text).optInt("SUCCESS");
        } catch (JSONException | NullPointerException ex) {
            success = 0;
        }
    }

    public int getIntSuccess() {
        return success;
    }
}
