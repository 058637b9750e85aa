package adhandlers;

/**
 * Video lifecycle callbacks set on a custom-format ad's video; kind tells the screen apart. The
 * About us screen (kind 1) reacts to no video event.
 */
public final class VideoEvents {
    public final int kind;

    public VideoEvents(int i) {
        this.kind = i;
    }
}
