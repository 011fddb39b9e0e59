/*
 * Wraps one subscription and hands out inner subscriptions that keep it alive. The wrapped
 * subscription is unsubscribed only after the outer one has been unsubscribed and the count of
 * inner holders has dropped to zero. Both facts live in an immutable State that compare-and-set
 * retry loops replace, so the flag and the count always change together. Each inner subscription
 * releases its count once, guarded by its own atomic flag.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

public final class RefCountSubscription implements Subscription {
    private final Subscription actual;
    /**
     * Starts as the shared initial state b (not unsubscribed, count zero) and is only ever
     * replaced with new State objects.
     */
    public final AtomicReference<State> a = new AtomicReference<>(b);
    public static final State b = new State(false, 0);

    public static final class State {
        // number of live inner subscriptions
        public final int b;
        // whether the outer subscription has been unsubscribed
        public final boolean a;

        public State(boolean u, int c) {
            this.a = u;
            this.b = c;
        }
    }

    public RefCountSubscription(Subscription s) {
        if (s == null) {
            throw new IllegalArgumentException("s");
        }
        this.actual = s;
    }

    /**
     * Increments the count with a compare-and-set retry. Once the outer subscription is
     * unsubscribed, it returns an already-unsubscribed subscription instead, so no new holders
     * appear after that point. For example, state (false, 2) becomes (false, 3) and a new inner
     * subscription is returned.
     */
    public Subscription get() {
        boolean z;
        do {
            State oldState = this.a.get();
            if (oldState.a) {
                return Subscriptions.unsubscribed();
            }
            State newState = new State(oldState.a, oldState.b + 1);
            z = true;
            // The same swap is retried while the reference still holds oldState. Once another
            // thread has changed it, the outer loop reads the state again and rebuilds newState.
            while (!this.a.compareAndSet(oldState, newState)) {
                if (this.a.get() != oldState) {
                    z = false;
                    break;
                }
            }
        } while (!z);
        return new InnerSubscription(this);
    }

    @Override // rx.Subscription
    public boolean isUnsubscribed() {
        return this.a.get().a;
    }

    /**
     * Sets the flag and keeps the count, and a repeated call returns early. With no inner holders,
     * (false, 0) becomes (true, 0), and the wrapped subscription is unsubscribed right away.
     */
    @Override // rx.Subscription
    public void unsubscribe() {
        boolean z;
        State newState;
        do {
            State oldState = this.a.get();
            if (oldState.a) {
                return;
            }
            newState = new State(true, oldState.b);
            z = true;
            while (!this.a.compareAndSet(oldState, newState)) {
                if (this.a.get() != oldState) {
                    z = false;
                    break;
                }
            }
        } while (!z);
        unsubscribeActualIfApplicable(newState);
    }

    // Releases one inner subscription
    public final void a() {
        boolean z;
        State newState;
        do {
            State state2 = this.a.get();
            // No lower bound is checked; each InnerSubscription calls this at most once. For
            // example, (true, 1) becomes (true, 0), which unsubscribes the wrapped subscription.
            int c = state2.b - 1;
            newState = new State(state2.a, c);
            z = true;
            while (!this.a.compareAndSet(state2, newState)) {
                if (this.a.get() != state2) {
                    z = false;
                    break;
                }
            }
        } while (!z);
        unsubscribeActualIfApplicable(newState);
    }

    /**
     * Tests the state this caller just installed, not a fresh read, so the decision matches the
     * update that was made.
     */
    private void unsubscribeActualIfApplicable(State state) {
        if (state.a && state.b == 0) {
            this.actual.unsubscribe();
        }
    }

    /**
     * Its own integer is 0 while held and 1 once released. compareAndSet(0, 1) lets only the first
     * unsubscribe release the parent's count.
     */
    public static final class InnerSubscription extends AtomicInteger implements Subscription {
        private static final long serialVersionUID = 7005765588239987643L;
        public final RefCountSubscription a;

        public InnerSubscription(RefCountSubscription parent) {
            this.a = parent;
        }

        @Override // rx.Subscription
        public boolean isUnsubscribed() {
            return get() != 0;
        }

        @Override // rx.Subscription
        public void unsubscribe() {
            if (compareAndSet(0, 1)) {
                this.a.a();
            }
        }
    }
}
