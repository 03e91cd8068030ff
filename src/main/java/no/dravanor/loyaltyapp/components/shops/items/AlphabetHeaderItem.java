/*
 * A list row that shows one letter as a section heading in the shops list. The letter is the
 * item's only state and also its key, so two headers with the same letter compare equal and hash
 * alike. The nested view holder looks up the letter's text view once, when it is built, and writes
 * the letter into it on each bind.
 */
package no.dravanor.loyaltyapp.components.shops.items;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.ViewIdResources;

public final class AlphabetHeaderItem extends ListItem {

    private final String headerLetter;

    /**
     * A null letter is allowed: equals compares it with Objects.equals and hashCode maps it to 0.
     */
    public AlphabetHeaderItem(String headerLetter) {
        this.headerLetter = headerLetter;
    }

    @Override
    public ItemType getType() {
        return ItemType.ALPHABET_HEADER;
    }

    @Override
    public String getKey() {
        return headerLetter;
    }

    public final String getLetter() {
        return headerLetter;
    }

    @Override
    public boolean equals(Object object) {
        // The same instance returns true at once; otherwise the result is true only for another
        // header with an equal letter, so a header never equals an item of another kind.
        if (this != object) {
            if (object instanceof AlphabetHeaderItem) {
                AlphabetHeaderItem alphabetHeaderItem = (AlphabetHeaderItem) object;
                if (Objects.equals(headerLetter, alphabetHeaderItem.headerLetter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String alphabetHeaderItem = headerLetter;
        return alphabetHeaderItem != null ? alphabetHeaderItem.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AlphabetHeaderItem(headerLetter=" + headerLetter + ")";
    }

    public static final class AlphabetHeaderViewHolder extends ItemViewHolder {

        private TextView headerText;

        public AlphabetHeaderViewHolder(View itemview) {
            super(itemview);
            // The view lookup happens once per holder, so each bind only has to set the text.
            View viewById = itemview.findViewById(ViewIdResources.alphabet_letter);
            headerText = (TextView) viewById;
        }

        @Override
        public void bind(ListItem listItem, ShopsConfig shopsConfig) {
            // The cast is unchecked, so this holder must only be bound to AlphabetHeaderItem rows;
            // any other ListItem throws ClassCastException here.
            headerText.setText(((AlphabetHeaderItem) listItem).getLetter());
        }
    }
}
