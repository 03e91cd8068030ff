package no.dravanor.loyaltyapp.components.identity.pickers.formatters;

/**
 * Both directions pass the string through unchanged, including null.
 */
class StringFormatter implements Formatter<String> {

	@Override
	public String format(String input) {
		input = normalizeInput(input);
		return input;
	}

	@Override
	public String parse(String input) {
		input = checkInput(input);
		return input;
	}

	public String normalizeInput(String input) {
		return input;
	}

	public String checkInput(String input) {
		return input;
	}

}
