/*
 * Immutable key backing CouponKey.create; both ids must be non-null, and two keys are equal only
 * when both ids match, so the same coupon id in two categories gives two distinct keys.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

final class CouponKeyValue extends CouponKey {
    private final String id;
    private final String categoryId;

    CouponKeyValue(String id, String categoryId) {
        if (id == null) {
            throw new NullPointerException("Null id");
        } this.id = id;
        if (categoryId == null) {
            throw new NullPointerException("Null categoryId");
        } this.categoryId = categoryId;
    }

    @Override
    String getCategoryId() {
        return categoryId;
    }

    @Override
    String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } if (o instanceof CouponKey) {
            CouponKey that = (CouponKey) o;
            // Compares with any CouponKey through its getters.
            return (this.id.equals(that.getId()))
                    && (this.categoryId.equals(that.getCategoryId())); } return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 1, multiplies by 1000003 and XORs in the id hash, then repeats for the
        // category id, matching equals over the same two fields.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= categoryId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Coupon{"
                + "id=" + id + ", "
                + "categoryId=" + categoryId
                + "}";
    }
}
