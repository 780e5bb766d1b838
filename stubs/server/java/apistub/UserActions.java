// Part of the API stand-in: the actions of the app's user area.
package apistub;

final class UserActions {

	static void register(ApiServer s) {
	}
}
