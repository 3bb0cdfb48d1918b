/*
 * Keeps one shared MediaPlayer, currentPlay, for game sounds and does nothing when RMSData reports
 * sound as disabled. playMedia pauses and closes the current player, builds a fresh
 * prefetched and realized player for the named resource, then calls its own playerUpdate. That
 * call schedules a Timer task with no delay, which starts currentPlay if it is not already
 * playing, so playback begins on the Timer thread and not the caller's. stopMedia pauses and
 * closes the current player and swallows every error.
 */
package in.veltafen.linerunner.objects;

import in.veltafen.linerunner.store.RMSData;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class MediaPlayerUtils implements PlayerListener{

	private Hashtable hash = new Hashtable();
	
	private Vector vec = new Vector();
	private static MediaPlayerUtils utils;

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static MediaPlayerUtils getInstance() {
		if(utils == null){
			utils = new MediaPlayerUtils();
		}
		return utils;
	}

	private MediaPlayerUtils() {
	}

	/**
	 * Returns null if creating or preparing the player throws. The loop count is set after
	 * prefetch and before realize.
	 */
	private MediaPlayer getMediaPlayer(String soundName , int loopCount , boolean val ){
		
		InputStream stream = MediaPlayerUtils.class.getResourceAsStream("/"+soundName);
		MediaPlayer player = null;
        try {
        	player =  new MediaPlayer( stream, "audio/mpeg");
        	player.prefetch();
        	player.setLoopCount(loopCount);
    		player.realize();
		} catch (Exception e) {
			System.out.println( "getMediaplayer catch" + e.getMessage()  );
		}
		return player;
}
	MediaPlayer currentPlay;
	public void playMedia( String soundName , int repeat  ){
		if(!RMSData.isSoundEnabled()){
			return;
		}
        try {
        	// The old player is paused if it is still STARTED, then closed before being replaced,
        	// so an idle one releases its resources too.
        	if(currentPlay == null){
        		currentPlay = getMediaPlayer( soundName , repeat , true );
        	}else{
        		try {
        			currentPlay.pause();
        			currentPlay.stop();
				} catch (Exception e) {
				}
        		currentPlay = getMediaPlayer( soundName , repeat , true );
        	}
			// playerUpdate ignores its arguments, so passing END_OF_MEDIA here only triggers the
			// deferred start.
			playerUpdate(null, PlayerListener.END_OF_MEDIA, null);
		} catch (Exception e) {
			System.out.println( "play media catch"  );
		}
}
	public void stopMedia( ){
        try {
			 releaseResources();
		} catch (Exception e) {		
		}
	}
	public void releaseResources( ){
		try {
			// Pause and close each have their own try, so a failing pause does not stop close from
			// being tried; with no current player both calls throw and are ignored.
			currentPlay.pause();
		} catch (Exception e) {
		}
		
		try {
			currentPlay.stop();
		} catch (Exception e) {
		}
	}
	
	private Timer timer = new Timer();
	public void playerUpdate(Player player, String event, Object eventData) {
		// With a delay of 0 the task runs as soon as the shared Timer thread is free.
		timer.schedule(new TimerTask() {
	
			public void run() {
				if(currentPlay != null && !currentPlay.isPlaying()){
					try {
						currentPlay.play();
					} catch (Exception e) {
					}
				}
			}
		}, 0);
		
  }
}
