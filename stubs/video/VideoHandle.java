/**
 * Stand-in for the Mobile Ads SDK's VideoController: the attached remote controller and the
 * lifecycle callbacks set on it.
 */
package video;

import adcore.VideoControllerBinder;

public final class VideoHandle {
    public VideoControllerBinder controller;
    public Object callbacks;

    public void attach(VideoControllerBinder controller) {
        this.controller = controller;
    }

    public void setCallbacks(Object callbacks) {
        this.callbacks = callbacks;
    }
}
