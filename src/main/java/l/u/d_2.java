package l.u;

import l.k_2;

public final class d_2 {
	
	/**
	 * Shared stateless instance: unsubscribe does nothing and it always reports unsubscribed.
	 */
	private static final a_2 a = new a_2();

	public static k_2 a(l.n.a_2 unsubscribe) {
		return l.u.a_2.b(unsubscribe);
	}

	public static k_2 b() { return l.u.a_2.a(); }

	/** Returns a shared subscription that always reports itself as unsubscribed. */
	public static k_2 c() {
		return a;
	}

	static final class a_2 implements k_2 {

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
