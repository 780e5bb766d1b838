// Part of the API stand-in: the actions of the app's order area.
package apistub;

final class OrderActions {

	static void register(ApiServer s) {
	}
}
