// Part of the API stand-in: the actions of the me tab: profile, authentication, home pages, fans and follows, shows, shopping guides, feedback.
package apistub;

final class ProfileActions {

	static void register(ApiServer s) {
	}
}
