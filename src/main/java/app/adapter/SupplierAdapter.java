/*
 * Wraps one stored object as a java.util.function.Supplier, choosing on each get call which
 * library helper receives it according to the fixed kind.
 */
package app.adapter;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableSupplier;

public final class SupplierAdapter implements Supplier {
    public final int kind;
    public final Object source;


    /**
     * Both fields are final, so source and kind stay paired for the object's whole life.
     */
    public SupplierAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // kind selects how source is interpreted: 0 = Sequence, 1 = legacy Functions supplier, otherwise a Failable supplier
    @Override
    public final Object get() {
        // A source whose type does not match its kind's cast throws ClassCastException; any kind
        // other than 0 or 1, negatives included, takes the default branch.
        switch (this.kind) {
            case 0:
                return StreamsKt.a((Sequence) this.source);
            case 1:
                return Functions.n((Functions.FailableSupplier) this.source);
            default:
                return Failable.n((FailableSupplier) this.source);
        }
    }
}
