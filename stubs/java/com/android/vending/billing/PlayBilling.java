// Plain stand-in for Google Play's billing service, which is not rebuilt: every purchase answers unpaid,
// unless a test's own call to setPaid says otherwise.
package com.android.vending.billing;

public class PlayBilling {
	private static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** Buys the product with this id; true when it is paid for. */
	public static boolean purchase(String productId) {
		return paid;
	}
}
