package app.work.foreground;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.MonthCalendar;

/**
 * One Runnable for two jobs chosen by kind. The target's required type depends on kind, and a
 * mismatch throws ClassCastException.
 */
public final class ScrollOrCancelRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int id;

    public ScrollOrCancelRunnable(int id, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int id = this.id;
        Object target = this.target;
        // kind 0 cancels a notification, any other kind smooth-scrolls the target's list to a position
        switch (kind) {
            case 0:
                ((SystemForegroundService) target).notificationManager.cancel(id);
                return;
            default:
                MonthCalendar smoothScroller = (MonthCalendar) target;
                RecyclerView recyclerView = smoothScroller.monthList;
                if (recyclerView.isLayoutSuppressed()) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    return;
                }
                // Here id is the adapter position to scroll to. Scrolling needs a LayoutManager,
                // so a list without one only logs. The list hands its own state to the LayoutManager.
                recyclerView.smoothScrollToPosition(id);
                return;
        }
    }
}
