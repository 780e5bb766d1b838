// Part of the API stand-in: the actions of the app's msg area.
package apistub;

final class MsgActions {

	static void register(ApiServer s) {
	}
}
