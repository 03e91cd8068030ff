// Stand-in for Chivorn's DateTimeOptionsPicker (com.github.Chivorns:DateTimeOptionsPicker, served by no registry): only what the app calls.
package com.chivorn.datetimeoptionspicker.listener;

import android.view.View;

/** Gets the picker's custom layout once it is inflated, to bind its own views. */
public interface CustomListener {

    void customLayout(View v);
}
