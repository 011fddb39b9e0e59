/*
 * Keeps a one-shot unsubscribed state in an atomic reference. The reference holds an optional
 * action until unsubscribe swaps in the shared sentinel. After that, the sentinel itself is the
 * unsubscribed flag, and the action runs at most once even when callers race.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

public final class BooleanSubscription implements Subscription {
    /**
     * Holds the pending action, which may be null, or the sentinel b. In the shown code the only
     * write after construction is unsubscribe's getAndSet(b).
     */
    public final AtomicReference<Action0> a;
    // Sentinel stored in a once this subscription has been unsubscribed
    public static final Action0 b = new Action0() {
        @Override // rx.functions.Action0
        public void call() {
        }
    };

    public BooleanSubscription() {
        this.a = new AtomicReference<>();
    }

    public static BooleanSubscription create() {
        return new BooleanSubscription();
    }

    /**
     * The action runs on the first unsubscribe only. Null is accepted and means that unsubscribing
     * runs nothing.
     */
    public static BooleanSubscription create(Action0 onUnsubscribe) {
        return new BooleanSubscription(onUnsubscribe);
    }

    private BooleanSubscription(Action0 onUnsubscribe) {
        this.a = new AtomicReference<>(onUnsubscribe);
    }

    @Override // rx.Subscription
    public boolean isUnsubscribed() {
        return this.a.get() == b;
    }

    @Override // rx.Subscription
    public void unsubscribe() {
        Action0 action;
        // The plain get skips the swap when the sentinel is already set. getAndSet hands the old
        // value to exactly one caller, which runs it unless it was null or the sentinel.
        if (this.a.get() != b && (action = this.a.getAndSet(b)) != null && action != b) {
            action.call();
        }
    }
}
