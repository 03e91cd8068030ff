// Stand-in for autolinklibrary (not served by any registry): the kinds of links AutoLinkTextView finds.
package com.luseen.autolinklibrary;

import android.util.Patterns;

import java.util.regex.Pattern;

/** The kinds of links an {@link AutoLinkTextView} can find, each with its pattern. */
public enum AutoLinkMode {
    MODE_URL(Patterns.WEB_URL),
    MODE_EMAIL(Patterns.EMAIL_ADDRESS),
    MODE_PHONE(Patterns.PHONE);

    final Pattern pattern;

    AutoLinkMode(Pattern pattern) {
        this.pattern = pattern;
    }
}
