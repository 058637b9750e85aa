/**
 * Stand-in for Play services' failure listener.
 */
package j3;

public interface FailureListener {
    void onFailure(String str, Exception exc);
}
