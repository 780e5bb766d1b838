// Part of the API stand-in: the actions of the app's cms area.
package apistub;

final class CmsActions {

	static void register(ApiServer s) {
	}
}
