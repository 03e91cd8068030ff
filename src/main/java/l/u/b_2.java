package l.u;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;

/**
 * Subscription that can contain multiple other {@link rx.Subscription} s and unsubscribes from all of them
 * when {@link #unsubscribe} is called.
 * <p>
 * After it is unsubscribed via {@link #unsubscribe()}, any attempt to {@link #a add}
 * subscriptions to it will unsubscribe those too immediately.
 * <p>
 * The backing set of subscriptions is only created when the first subscription is added.
 */
public final class b_2 implements Subscription {

	/**
	 * Guarded by this. Null until the first add, and null again after b() or unsubscribe().
	 */
	private Set<Subscription> b;

	/**
	 * Volatile so the unlocked fast-path reads see unsubscription. Only set inside the lock and
	 * never reset.
	 */
	private volatile boolean c;

	/**
	 * Unsubscribes every entry even when some throw, then hands the collected throwables (null if
	 * none) to rx.exceptions.Exceptions.d in one call. A null collection does nothing.
	 */
	private static void e(Collection<Subscription> subscriptions) {
		if (subscriptions == null) {
			return;
		}
		List<Throwable> es = null;
		for (Subscription s : subscriptions) {
			try {
				s.unsubscribe();
			} catch (Throwable e) {
				if (es == null) {
					es = new ArrayList<Throwable>();
				}
				es.add(e);
			}
		}
		rx.exceptions.Exceptions.throwIfAny(es);
	}

	/**
	 * Adds a new {@link rx.Subscription} to this subscription if it is not yet unsubscribed. If it
	 * <em>is</em> unsubscribed, this will be indicated by explicitly unsubscribing the new
	 * {@code Subscription} as well.
	 * 
	 * @param s
	 *            the {@link rx.Subscription} to add
	 */
	public void a(Subscription s) {
		if (s.isUnsubscribed()) {
			return;
		}
		if (!c) {
			synchronized (this) {
				// Re-checked under the lock because unsubscribe() may have run since the unlocked
				// read.
				if (!c) {
					if (b == null) {
						b = new HashSet<Subscription>(4);
					}
					b.add(s);
					return;
				}
			}
		}
		// call after leaving the synchronized block so we're not holding a lock while executing this
		s.unsubscribe();
	}

	/**
	 * Removes a {@link rx.Subscription} from this subscription, and unsubscribes
	 * the {@link rx.Subscription}.
	 * 
	 * @param s
	 *            the {@link rx.Subscription} to remove
	 */
	public void d(Subscription s) {
		if (!c) {
			boolean unsubscribe = false;
			synchronized (this) {
				// Nothing is removed after unsubscribe or before the first add. Only an entry
				// actually removed gets unsubscribed.
				if (c || b == null) {
					return;
				}
				unsubscribe = b.remove(s);
			}
			if (unsubscribe) {
				// if we removed successfully we then need to call unsubscribe on it (outside of the lock)
				s.unsubscribe();
			}
		}
	}

	/**
	 * Unsubscribes any subscriptions that are currently part of this subscription and removes
	 * them so that it is empty.
	 */
	public void b() {
		if (!c) {
			Set<Subscription> subscriptions;
			synchronized (this) {
				if (c || b == null) {
					return;
				}
				subscriptions = b;
				// Detaching the set under the lock gives this thread sole ownership of it. The
				// instance stays open for later adds.
				b = null;
			}
			// we will only get here if we successfully set the set to null (inside the lock)
			// so we can safely iterate it here
			e(subscriptions);
		}
	}

	/**
	 * Indicates whether this subscription contains any {@link Subscription} s.
	 *
	 * @return {@code true} if this subscription contains any {@link Subscription} s, {@code false} otherwise
	 */
	public boolean c() {
		if (!c) {
			synchronized (this) {
				return !c && b != null && !b.isEmpty();
			}
		}
		return false;
	}

	/**
	 * Indicates whether this subscription has been unsubscribed.
	 * 
	 * @return {@code true} if this subscription has been unsubscribed, {@code false} otherwise
	 */
	@Override
	public boolean isUnsubscribed() {
		return c;
	}

	/**
	 * Unsubscribes this subscription and any {@link rx.Subscription} s that are part of it.
	 */
	@Override
	public void unsubscribe() {
		if (!c) {
			Set<Subscription> subscriptions;
			synchronized (this) {
				if (c) {
					return;
				}
				// Set inside the lock, so add() cannot store an entry once the set is taken. Later
				// adds unsubscribe at once.
				c = true;
				subscriptions = b;
				b = null;
			}
			// we will only get here once
			e(subscriptions);
		}
	}

}
