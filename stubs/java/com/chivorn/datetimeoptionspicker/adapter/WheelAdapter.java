// Stand-in for Chivorn's DateTimeOptionsPicker (com.github.Chivorns:DateTimeOptionsPicker, served by no registry): only what the app calls.
package com.chivorn.datetimeoptionspicker.adapter;

/** The items a wheel shows. */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
