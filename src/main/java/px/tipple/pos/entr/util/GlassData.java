package px.tipple.pos.entr.util;

/**
 * Callback run when a row of a pick list is chosen.
 */
public interface GlassData {

    /**
     * No arguments are passed; the implementer finds the chosen row itself.
     */
    public void setData();
}
