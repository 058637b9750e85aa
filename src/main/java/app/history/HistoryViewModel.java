/*
 * Empty ViewModel for the history screen, with no state or methods.
 */
package app.history;

import androidx.lifecycle.ViewModel;

public final class HistoryViewModel extends ViewModel {
}
