package app.range;

/**
 * Package-private base of the range helpers, with no members.
 */
class RangeBase {
}
