/*
 * Runs three schema upgrades in a fixed order, all reporting through one label.
 */
package px.desktop.schema.up;

import javax.swing.JLabel;

public class CheckUpgrade {

	public CheckUpgrade(JLabel msg) {
		msgLbl = msg;
	}

	public void check() {
		new AI_Check(msgLbl).check();
		new InvConfig_Marging(msgLbl).runUpgrade();
		new InvPrice_Marging(msgLbl).runUpgrade();
	}

	JLabel msgLbl;
}
