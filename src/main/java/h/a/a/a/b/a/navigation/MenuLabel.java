/*
 * Holds a menu entry's text and icon resource id; an int label is stored as its decimal string and
 * read back as a string resource when resolved.
 */
package h.a.a.a.b.a.navigation;

import android.content.Context;

public class MenuLabel {
    protected String labelText;
    protected int icon;

    public MenuLabel(int label, int icon) {
        this(String.valueOf(label), icon);
    }

    public MenuLabel(String label, int icon) {
        this.labelText = label;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Resolve the textual content of the menu label
     */
    public String resolve(Context context) {
        try {
            // Text that parses as an integer is treated as a string resource id, so "42" goes to
            // getString(42); any other text is returned unchanged.
            return context.getString(Integer.valueOf(labelText));
        } catch (NumberFormatException e) {
            return labelText;
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof MenuLabel)) return false;

        MenuLabel other = (MenuLabel) o;

        return this.labelText.equals(other.labelText) && this.icon == other.icon;
    }
}
