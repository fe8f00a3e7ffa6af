/*
 * Leaves split and transfer empty, while marge calls background with true and then with false.
 */
package px.tipple.fyear;

import app.starter.ui.FYSplit;

public class FY_Split extends FYSplit{

    @Override
    public void split() {
    }

    @Override
    public void transfer() {
    }
@Override
    public void marge() {
        background(true);
        background(false);
    }


}
