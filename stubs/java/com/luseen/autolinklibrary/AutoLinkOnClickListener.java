// Stand-in for autolinklibrary (not served by any registry): the click callback of a found link.
package com.luseen.autolinklibrary;

/** Called with the kind and the text of the link that was clicked. */
public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
