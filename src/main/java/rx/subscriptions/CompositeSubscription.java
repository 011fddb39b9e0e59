/*
 * Groups child subscriptions in a lazily created set so they can be unsubscribed together. A
 * volatile flag is read outside the lock as a fast path and checked again inside synchronized
 * blocks, which guard the set. Once unsubscribed, the composite stays that way, and later
 * additions are unsubscribed at once instead of being stored. Children are unsubscribed only after
 * the lock is released, working on a set or array no longer held in the field.
 */
package rx.subscriptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class CompositeSubscription implements Subscription {
    /**
     * Becomes true only inside unsubscribe, under the lock. It is volatile so the unlocked
     * fast-path reads see the change.
     */
    private volatile boolean unsubscribed;
    /**
     * Null until first needed and set back to null by clear and unsubscribe. After construction it
     * is read and written only while holding the lock.
     */
    private Set<Subscription> subscriptions;

    public CompositeSubscription(Subscription... subscriptions) {
        this.subscriptions = new HashSet(Arrays.asList(subscriptions));
    }

    public CompositeSubscription() {
    }

    /**
     * Unsubscribes every member even if some throw, collecting the errors and handing them to
     * Exceptions.throwIfAny after the loop, so one failing member does not skip the rest. A null
     * collection, as left by a composite that never stored anything, does nothing.
     */
    private static void unsubscribeFromAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }

    /**
     * A child that is already unsubscribed is dropped without being stored. If the composite has
     * been unsubscribed, the child falls through to the final unsubscribe instead. Adding the same
     * child twice stores it once, because the set ignores duplicates.
     */
    public void add(Subscription s) {
        if (s.isUnsubscribed()) {
            return;
        }
        if (!this.unsubscribed) {
            synchronized (this) {
                // This second check is needed because another thread may have unsubscribed between
                // the unlocked read and taking the monitor.
                if (!this.unsubscribed) {
                    if (this.subscriptions == null) {
                        this.subscriptions = new HashSet(4);
                    }
                    this.subscriptions.add(s);
                    return;
                }
            }
        }
        // Reached only when the composite was already unsubscribed, and the call is made outside
        // the lock.
        s.unsubscribe();
    }

    /**
     * Unlike add, each child's state is checked inside the lock. When the composite is already
     * unsubscribed, every argument is unsubscribed, including ones that already were. A new set is
     * sized to the argument count.
     */
    public void addAll(Subscription... subscriptions) {
        boolean alreadyUnsubscribed = this.unsubscribed;
        if (!alreadyUnsubscribed) {
            synchronized (this) {
                alreadyUnsubscribed = this.unsubscribed;
                if (!alreadyUnsubscribed) {
                    if (this.subscriptions == null) {
                        this.subscriptions = new HashSet(subscriptions.length);
                    }
                    for (Subscription s : subscriptions) {
                        boolean isUnsubscribed = s.isUnsubscribed();
                        if (!isUnsubscribed) {
                            this.subscriptions.add(s);
                        }
                    }
                    return;
                }
            }
        }
        if (alreadyUnsubscribed) {
            for (Subscription s2 : subscriptions) {
                s2.unsubscribe();
            }
        }
    }

    /**
     * The child is unsubscribed only if it was actually in the set, so removing an unknown or
     * already-removed child does nothing. The unsubscribe call happens after the lock is released.
     */
    public void remove(Subscription subscription) {
        boolean unsubscribe;
        if (this.unsubscribed) {
            return;
        }
        synchronized (this) {
            if (!this.unsubscribed && this.subscriptions != null) {
                unsubscribe = this.subscriptions.remove(subscription);
            } else {
                return;
            }
        }
        if (unsubscribe) {
            subscription.unsubscribe();
        }
    }

    /**
     * Detaches the whole set and unsubscribes its members but leaves the composite live, so a
     * later add stores into a fresh set.
     */
    public void clear() {
        Set<Subscription> oldSubscriptions;
        if (this.unsubscribed) {
            return;
        }
        synchronized (this) {
            if (!this.unsubscribed && this.subscriptions != null) {
                oldSubscriptions = this.subscriptions;
                this.subscriptions = null;
            } else {
                return;
            }
        }
        unsubscribeFromAll(oldSubscriptions);
    }

    /**
     * An unsubscribed composite reports false. Otherwise the result is true only when the set
     * exists and is non-empty.
     */
    public boolean hasSubscriptions() {
        boolean z;
        if (this.unsubscribed) {
            return false;
        }
        synchronized (this) {
            z = !this.unsubscribed && this.subscriptions != null && !this.subscriptions.isEmpty();
        }
        return z;
    }

    @Override // rx.Subscription
    public boolean isUnsubscribed() {
        return this.unsubscribed;
    }

    /**
     * Under the lock, setting the flag and detaching the set happen as one step. Only one caller
     * gets the old set, so this path unsubscribes each child once.
     */
    @Override // rx.Subscription
    public void unsubscribe() {
        Set<Subscription> oldSubscriptions;
        if (this.unsubscribed) {
            return;
        }
        synchronized (this) {
            if (this.unsubscribed) {
                return;
            }
            this.unsubscribed = true;
            oldSubscriptions = this.subscriptions;
            this.subscriptions = null;
        }
        unsubscribeFromAll(oldSubscriptions);
    }
}
