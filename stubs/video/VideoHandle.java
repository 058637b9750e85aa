package video;

import adcore.VideoControllerBinder;

/**
 * Stand-in for the Mobile Ads SDK's VideoController: the attached remote controller and the
 * lifecycle callbacks set on it.
 */
public final class VideoHandle {
    public VideoControllerBinder controller;
    public Object callbacks;

    public synchronized void attach(VideoControllerBinder controller) {
        this.controller = controller;
    }

    public synchronized void setCallbacks(Object callbacks) {
        this.callbacks = callbacks;
    }
}
