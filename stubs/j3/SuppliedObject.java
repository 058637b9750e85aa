/**
 * Stand-in for the Play services object that DynamiteSelector mode 12 supplies anew on each call.
 */
package j3;

public final class SuppliedObject {
}
