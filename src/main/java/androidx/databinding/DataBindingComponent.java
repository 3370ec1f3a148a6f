package androidx.databinding;

/**
 * The app's binding component: no layout uses binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
