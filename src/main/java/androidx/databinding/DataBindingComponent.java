package androidx.databinding;

/**
 * The data-binding compiler writes this interface into the app; the runtime AAR only names it.
 * The app has no binding adapters with instance methods, so it stays empty.
 */
public interface DataBindingComponent {
}
