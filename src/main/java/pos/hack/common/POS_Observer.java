/*
 * Callback interface whose implementers are handed a POS_UI through updateUI.
 */
package pos.hack.common;

public interface POS_Observer {
    void updateUI(POS_UI ui);
}
