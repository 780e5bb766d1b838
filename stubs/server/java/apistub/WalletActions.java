// Part of the API stand-in: the actions of the wallet: balance, deals, withdrawals, bound account, pay password.
package apistub;

final class WalletActions {

	static void register(ApiServer s) {
	}
}
