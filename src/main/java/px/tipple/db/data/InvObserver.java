/*
 * Holds a callback interface with two no-argument notifications, onCreate and onUpdate.
 */
package px.tipple.db.data;

public class InvObserver {

    public interface OnCategoryUpdate {
        void onCreate();
        void onUpdate();
    }

}
