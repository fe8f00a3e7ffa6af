/*
 * Caches active godowns in a static list, filled on first use by Godown_Loader.getActiveGodowns().
 */
package px.tipple.db.inv.data;

import java.util.ArrayList;

import px.tipple.db.inv.godown.Godown_Loader;
import px.tipple.db.models.InvGodown;

public class Godowns {

    public static ArrayList<InvGodown> locations = new ArrayList<>();

    public static ArrayList<InvGodown> getLocations() {
        // An empty list triggers a reload. If no godown is active, every call queries again.
        if (locations.isEmpty()) {
            loadActiveLocations();
        }

        return locations;
    }

    public static void loadActiveLocations() {
        locations = new Godown_Loader().getActiveGodowns();
    }

}
