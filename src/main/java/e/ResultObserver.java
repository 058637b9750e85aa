package e;

import com.teltator.italiandictionary.ui.home.HomeFragment;

/**
 * Result callback that HomeFragment creates as resultObserver; speech results reach the fragment
 * through onActivityResult, so it holds nothing.
 */
public final class ResultObserver {
    public ResultObserver(HomeFragment fragment) {
    }
}
