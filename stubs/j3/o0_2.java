package j3;

/**
 * Stand-in for Play services' failure listener: a(message, exception).
 */
public interface o0_2 {
    void a(String str, Exception exc);
}
