package no.dravanor.loyaltyapp.components.identity;

/**
 * Builder interface: each setter returns the builder for chaining, and build produces a FormField
 * of T.
 */
public interface FilterBuilder<T> {

	public abstract FilterBuilder<T> setRequired(boolean required);
	public abstract FilterBuilder<T> setLimit(int limit);
	public abstract FilterBuilder<T> setDescending(boolean descending);

	public FormField<T> build();
	
}
