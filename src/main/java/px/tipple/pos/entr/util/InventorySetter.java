package px.tipple.pos.entr.util;

import px.tipple.db.models.ViewInventory;

/**
 * Callback that receives a chosen stock item.
 */
public interface InventorySetter {

    /**
     * Receives the picked stock row; the implementer decides what to fill from it.
     */
    public void setInventory(ViewInventory inv);
}
