package android.databinding;

/**
 * The app's binding component: the data binding compiler generates it, with one getter per class
 * holding instance binding adapters. The app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
