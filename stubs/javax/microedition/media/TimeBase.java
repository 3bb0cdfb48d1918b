/*
 * Stand-in for JSR-135's TimeBase, which MicroEmulator's MIDP media subset lacks: the return type
 * of MediaPlayer.getTimeBase. Nothing calls a member of it.
 */
package javax.microedition.media;

public interface TimeBase {
}
