package j3;

/**
 * Stand-in for the Play services object that DynamiteSelector mode 12 supplies anew on each call.
 */
public final class c_2 {
}
