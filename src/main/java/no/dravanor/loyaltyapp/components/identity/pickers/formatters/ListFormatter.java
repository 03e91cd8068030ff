/*
 * Converts lists to and from a single string joined by ", ", with an element Formatter handling
 * each item.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.formatters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ListFormatter<T> implements Formatter<List<T>> {

	private final String separator = ", ";

	private final Formatter<T> elementFormatter;

	public ListFormatter(Formatter<T> elementFormatter) {
		this.elementFormatter = elementFormatter;
	}

	private String join(Iterable<?> is) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object o : is) {
            if (first) {
                first = false;
            } else {
                sb.append(separator);
            }
            // append(Object) writes a null element as "null".
            sb.append(o);
        }
        return sb.toString();
    }

	@Override
	public String format(List<T> list) {
		// A null or empty list gives null, not an empty string; for example, ["a","b"] formats to
		// "a, b".
		if (list == null || list.isEmpty()) {
			return null;
		}

		List<String> all = new ArrayList<>();
		for (T i : list) {
			all.add(elementFormatter.format(i));
		}

		return join(all);
	}

	@Override
	public List<T> parse(String input) {
		// Null or empty input gives an immutable empty list. Otherwise "a, b" splits into "a" and
		// "b", each parsed by the element formatter.
		if (input == null || input.isEmpty()) {
			return Collections.emptyList();
		}

		String[] parts = input.split(separator);

		List<T> all = new ArrayList<>();
		for (String i : parts) {
			all.add(elementFormatter.parse(i));
		}

		return all;
	}

}
