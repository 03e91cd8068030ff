package app.delegate;

import kotlin.reflect.KProperty;

/**
 * Implements the core logic of a property delegate for a read/write property that calls callback functions when changing its value.
 */
public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {

    /**
     * Current value, read by getValue and replaced only when beforeChange allows it.
     */
    private V value;

    public ObservableProperty(V initialValue) {
        this.value = initialValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, V value) {
        // Captured before the update so afterChange receives the previous value.
        V oldValue = this.value;
        // A false result leaves the value unchanged and skips afterChange.
        if (this.beforeChange(property, oldValue, value)) {
            this.value = value;
            afterChange(property, oldValue, value);
        }
    }

    @Override
    public V getValue(Object thisRef, KProperty<?> property) {
        return value;
    }

    /**
     * The callback which is called before a change to the property value is attempted.
     * The value of the property has not been changed yet, when this callback is invoked.
     * If the callback returns true the value of the property is being set to the new value,
     * and if the callback returns false the new value is discarded and the property remains its old value.
     */
    protected boolean beforeChange(KProperty<?> property, V oldValue, V newValue) {
        // Default accepts every change; override to veto.
        return true;
    }

    /**
     * The callback which is called after the change of the property is made. The value of the property has already been changed when this callback is invoked.
     */
    protected abstract void afterChange(KProperty<?> property, V oldValue, V newValue);
}
