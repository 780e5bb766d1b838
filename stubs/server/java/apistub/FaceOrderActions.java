// Part of the API stand-in: the actions of the app's faceorder area.
package apistub;

final class FaceOrderActions {

	static void register(ApiServer s) {
	}
}
