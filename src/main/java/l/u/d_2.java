package l.u;

import rx.Subscription;

public final class d_2 {
	
	/**
	 * Shared stateless instance: unsubscribe does nothing and it always reports unsubscribed.
	 */
	private static final a_2 a = new a_2();

	public static Subscription a(rx.functions.Action0 unsubscribe) {
		return l.u.a_2.b(unsubscribe);
	}

	public static Subscription b() { return l.u.a_2.a(); }

	/** Returns a shared subscription that always reports itself as unsubscribed. */
	public static Subscription c() {
		return a;
	}

	static final class a_2 implements Subscription {

		@Override
		public void unsubscribe() {
			// do nothing
		}

		@Override
		public boolean isUnsubscribed() {
			return true;
		}

	}

}
