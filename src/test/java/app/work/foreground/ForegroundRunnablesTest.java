/*
 * Checks two runnables against a Robolectric SystemForegroundService and a MonthCalendar.
 * ForegroundStarter must put the service in the foreground with the given notification id and
 * service type. ScrollOrCancelRunnable is run twice in two roles: with 0 and the service it
 * cancels a posted notification, and with 1 and the calendar it smooth-scrolls the calendar's
 * month list to the given position.
 */
package app.work.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ServiceInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.MonthCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForegroundRunnablesTest {
    @Test
    public void startsForegroundCancelsNotificationAndScrollsList() {
        Context context = RuntimeEnvironment.getApplication();
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).create().get();
        Notification notification = new Notification.Builder(context, "work").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // The id 7 and the data-sync type passed here are what the two asserts below read back
        // from the shadow and the service.
        new ForegroundStarter(service, 7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC).run();
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.getForegroundServiceType());

        // Notification 8 is posted directly through the service's own manager, so the runnable has
        // something to cancel and the shadow can show it gone.
        service.notificationManager.notify(8, notification);
        new ScrollOrCancelRunnable(8, 0, service).run();
        assertNull(shadowOf(service.notificationManager).getNotification(8));

        // A one-element array, because the anonymous LayoutManager below can only capture
        // effectively final locals; -1 stays if no scroll happens.
        int[] scrolledTo = {-1};
        MonthCalendar calendar = new MonthCalendar();
        calendar.monthList = new RecyclerView(context);
        new ScrollOrCancelRunnable(5, 1, calendar).run(); // no LayoutManager: only logs
        // The override records the position instead of scrolling, so the test needs no real layout
        // pass.
        calendar.monthList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void smoothScrollToPosition(RecyclerView list, RecyclerView.State state, int position) {
                scrolledTo[0] = position;
            }
        });
        new ScrollOrCancelRunnable(5, 1, calendar).run();
        assertEquals(5, scrolledTo[0]);
    }
}
