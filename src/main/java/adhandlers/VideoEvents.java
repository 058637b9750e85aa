package adhandlers;

/**
 * Video lifecycle callbacks set on a custom-format ad's video, with the screen's kind. The About
 * us screen (kind 1) reacts to no video event.
 */
public final class VideoEvents {
    public VideoEvents(int i) {
    }
}
