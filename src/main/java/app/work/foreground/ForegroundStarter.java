/*
 * Wraps a startForeground call on a SystemForegroundService as a Runnable so it can be posted and
 * run later, passing the stored id, notification and service type unchanged.
 */
package app.work.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStarter(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // This three-argument startForeground overload, which takes a service type, exists from
        // Android API 29 on.
        service.startForeground(notificationId, notification, foregroundServiceType);
    }
}
