/*
 * Plays one bundled audio resource on its own thread. run() opens "/" plus soundName from the
 * classpath as audio/mpeg, sets the loop count, then prefetches, realizes and starts it. The other
 * methods all act on the player that run() builds, so they assume run() has already got that far;
 * until then player is null. Errors in run, play and stopPlayer are printed and otherwise swallowed.
 */
package in.veltafen.linerunner.objects;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MediaPlayerThread extends Thread{
	private final   String soundName;
	private final int loopCount;
	private Player player;
	public MediaPlayerThread(String soundName, int loopCount) {
		this.soundName = soundName;
		this.loopCount = loopCount;
	}
	public void run(){
		try{
			// The leading slash makes the lookup start at the classpath root, not at this class's
			// package.
			InputStream stream = MediaPlayerThread.class.getResourceAsStream("/"+soundName);
			player =  Manager.createPlayer(stream, "audio/mpeg");
			player.setLoopCount(loopCount);
			player.prefetch();
			player.realize();
			player.start();
		}catch(Throwable e){
			e.printStackTrace();
		}
	}
	public void setVolume(int volume){
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		vc.setLevel(volume);
	}
	public void setMute(boolean mute){
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		vc.setMute(mute);
	}
	public boolean isPlaying(){
		if (player.getState() == Player.STARTED)
			return true;
		return false;
	}
	public boolean isPause(){
		// A stopped player returns to PREFETCHED, so that state counts as paused; a player that is
		// only realized or closed does not.
		if (player.getState() == Player.PREFETCHED)
			return true;
		return false;
		
	}
	
	public boolean isMute() {
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		return vc.isMuted();
	}
	public void pause(){
		if(player.getState() == Player.STARTED)
		{
			try {
				// Errors from stop() are ignored here without being printed, unlike in play and
				// stopPlayer.
				player.stop();
			} catch (Throwable e) {
			}
		}
		
	}
	public void play(){
		try {
			player.start();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	public void stopPlayer(){
		try {
			player.close();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
