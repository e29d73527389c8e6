package androidx.databinding;

/** The app's binding component: it has no binding adapters that need an instance. */
public interface DataBindingComponent {
}
