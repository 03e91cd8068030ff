/*
 * Immutable id-and-name pair that rejects nulls and compares by both fields.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

final class CouponCategoryValue extends CouponCategory {
    private final String id;
    private final String name;

    /**
     * The null checks in the constructor ensure equals, hashCode and toString never meet a null
     * field.
     */
    CouponCategoryValue(String id, String name) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CouponCategory and compares it through its getters, not only instances of
        // this class.
        if (o instanceof CouponCategory) {
            CouponCategory category = (CouponCategory) o;
            return this.id.equals(category.getId())
                    && this.name.equals(category.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with the multiplier 1000003 and xor, so equal id and name give
        // equal hashes, as equals requires.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Category{"
                + "id=" + id + ", "
                + "name=" + name
                + "}";
    }
}
