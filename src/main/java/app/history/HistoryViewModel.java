package app.history;

import androidx.lifecycle.t0_2;

/**
 * Declares no state or behaviour of its own.
 */
public final class HistoryViewModel extends t0_2 {
}
