/*
 * Intent action strings for the update flow, each prefixed with com.tallalix.updateself.action.
 * Senders and receivers must use these exact values for their intents to match.
 */
package updateself;

public class UpdateActions {

	public static final String ACTION_ALERT = "com.tallalix.updateself.action.AlertActivity";
	public static final String ACTION_MAIN = "com.tallalix.updateself.action.MAIN";
	public static final String ACTION_INSTALL_NOW = "com.tallalix.updateself.action.INSTALL_RIGHTNOW";
	public static final String ACTION_INSTALL_OK_NOTIFICATION = "com.tallalix.updateself.action.INSTALL_OK_NOTIFICATION";
	public static final String ACTION_CANCEL_DIALOG = "com.tallalix.updateself.action.CANCEL_DIALOG";
	public static final String ACTION_CONNECTIVITY_CHANGE = "com.tallalix.updateself.action.CONNECTIVITY_CHANGE";
}
