package app.delegate;

import kotlin.reflect.KProperty;

/**
 * Base interface for delegates of read/write properties.
 */
public interface ReadWriteProperty<T, V> {

    /**
     * Sets the value of the property.
     *
     * @param thisRef the object for which the value is set.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    void setValue(T thisRef, KProperty<?> property, V value);

    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     *
     * @return the property value.
     */
    V getValue(T thisRef, KProperty<?> property);
}
