/*
 * Plays one audio clip for each start command, taking its location from the "audio_url" extra.
 * Content, http(s) and "/data/" paths are played through a parsed Uri, and any other value is read
 * from the app's bundled assets through RunnerJNILib.ms_context. The started player is published
 * in GenericTest.m_player, and any failure is only logged.
 */
package com.dratetor.watnyaaiq;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.yoyogames.runner.RunnerJNILib;

public class SoundService extends Service {

    /**
     * Holds the player from the most recent start command.
     */
    MediaPlayer player;


    public int onStartCommand(Intent intent, int flags, int startId) {

        try{
            Log.i("yoyo", "SERVICE: "+intent.getStringExtra("audio_url"));

            // Anything that is not a URI or an app data path is played from the bundled assets
            if(!intent.getStringExtra("audio_url").startsWith("content://")&&
                    !intent.getStringExtra("audio_url").startsWith("http://")&&
                    !intent.getStringExtra("audio_url").startsWith("https://")&&
                    !intent.getStringExtra("audio_url").startsWith("/data/")
            ){
                Log.i("yoyo", "INTERNAL Sound");
                // The descriptor's start offset and length locate the clip inside the app package.
                AssetFileDescriptor afd = RunnerJNILib.ms_context.getAssets().openFd(intent.getStringExtra("audio_url"));

                player = new MediaPlayer();
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                player.setLooping(false);
                player.prepare();

            }else{
                Log.i("yoyo", "External Sound");
                // MediaPlayer.create returns an already prepared player, so no prepare call
                // follows; if it returns null, the next line throws into the catch.
                player = MediaPlayer.create(this, Uri.parse(intent.getStringExtra("audio_url")));
                player.setLooping(false);
            }

            player.start();
            // Stored statically so code outside this service can reach the playing clip.
            GenericTest.m_player = player;

        }catch(Throwable t){
            Log.i("yoyo", "SERVICE error: "+t.getMessage()+"; ", t );
        }

        return START_STICKY;
    }
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public void onCreate() {}

    public void onDestroy() {
        this.stopSelf();
        super.onDestroy();
    }

}
