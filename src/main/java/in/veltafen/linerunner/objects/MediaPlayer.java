/*
 * Wraps one MIDP media Player, built either from a URL or from an input stream with a content
 * type, and forwards lifecycle, timing and listener calls straight to it. Each constructor also
 * installs an internal listener that, on every STARTED event, sets the volume level to its own
 * current value. The volume and mute methods look up the player's "VolumeControl" on each call
 * instead of keeping one. pause() stops the player only if it is currently started. stop() closes
 * the player, so later calls act on a closed Player.
 */
package in.veltafen.linerunner.objects;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Control;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.TimeBase;
import javax.microedition.media.control.VolumeControl;

public class MediaPlayer{
	/**
	 * The wrapped player; a constructor sets it once and nothing replaces it.
	 */
	private Player player;

	public MediaPlayer(String fileURL)throws IOException, MediaException {
		player = Manager.createPlayer(fileURL);
		setListener();
	}
	public MediaPlayer(InputStream inputStream,String type)throws  IOException, MediaException {
		player = Manager.createPlayer(inputStream, type);
		setListener();
	}
	public void addPlayerListener(PlayerListener playerListener) {
		player.addPlayerListener(playerListener);

	}

	private void setListener() {
		// Registered before any caller-supplied listener, so it sees each STARTED event and pushes
		// the current level back through setLevel.
		player.addPlayerListener(new PlayerListener() {
			public void playerUpdate(Player player, String event, Object eventData) {

				if (PlayerListener.STARTED.equals(event)) {
					VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
					vc.setLevel(vc.getLevel());
				}
			}
		});
	}
	public void deallocate() {
		player.deallocate();
	}
	public String getContentType() {
		return player.getContentType();
	}
	public long getDuration() {
		return player.getDuration();
	}
	public long getMediaTime() {
		return player.getMediaTime();
	}
	public int getState() {
		return player.getState();
	}
	public TimeBase getTimeBase() {
		return null;
	}
	public void prefetch() throws MediaException {
		player.prefetch();
	}
	public void realize() throws MediaException {
		player.realize();
	}
	public void removePlayerListener(PlayerListener playerListener) {
		player.removePlayerListener(playerListener);
	}
	public void setLoopCount(int count) {
		player.setLoopCount(count);
	}
	public long setMediaTime(long now) throws MediaException {
		return player.setMediaTime(now);
	}
	public void play() throws MediaException {
		player.start();
	}
	public void pause() throws MediaException {
		// Checking isPlaying() first means only a STARTED player is stopped; any other state is
		// left as it is.
		if (isPlaying())
			player.stop();
	}
	public void stop(){    
          // close() takes the player out of use for good, so this wrapper cannot start it again
          // afterwards.
          player.close();
	}
	public Control getControl(String controlType) {
		return player.getControl(controlType);
	}
	public Control[] getControls() {
		return player.getControls();
	}
	public int getLevel() {
		// The control is fetched by name on every call; no VolumeControl is cached between volume
		// calls.
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		return vc.getLevel();
	}

	public boolean isMuted() {
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		return vc.isMuted();
	}
	public boolean isPlaying() {
		if (player.getState() == Player.STARTED)
				return true;
		return false;
	}
	public int setLevel(int level) {
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		return vc.setLevel(level);
	}

	public void setMute(boolean mute) {
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		vc.setMute(mute);
	}
	public boolean isSamePlayer(Player otherPlayer) {
		// This is a reference comparison, so it tells whether a Player passed to a listener is
		// this wrapper's own.
		if (player == otherPlayer)
			return true;
		return false;
	}
	
}
