/**
 * Stand-in for Play services' failure listener: a(message, exception).
 */
package j3;

public interface o0_2 {
    void a(String str, Exception exc);
}
