/*
 * Robolectric tests that drive SoundService through start(), which gives RunnerJNILib an
 * application context, clears the shared GenericTest.m_player, builds the service with an
 * audio_url extra and calls onStartCommand with that same intent. Each test then checks the shared
 * player, the START_STICKY result, the null binding or the self-stop on destroy.
 */
package com.dratetor.watnyaaiq;

import static org.junit.Assert.*;

import android.content.Intent;

import com.yoyogames.runner.RunnerJNILib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundServiceTest {

    SoundService service;

    int start(String url) {
        RunnerJNILib.ms_context = RuntimeEnvironment.getApplication();
        // An empty MediaInfo for every source lets ShadowMediaPlayer accept any URL or file name.
        // Without a provider, Robolectric rejects data sources it has not been told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // This reset keeps a player left by an earlier test from deciding a later assertion.
        GenericTest.m_player = null;
        Intent intent = new Intent().putExtra("audio_url", url);
        service = Robolectric.buildService(SoundService.class, intent).create().get();
        return service.onStartCommand(intent, 0, 1);
    }

    @Test
    public void playsBundledSound() {
        start("ding.wav");
        assertTrue(GenericTest.m_player.isPlaying());
    }

    @Test
    public void playsExternalSound() {
        start("http://example.com/a.ogg");
        assertTrue(GenericTest.m_player.isPlaying());
    }

    @Test
    public void badStartPlaysNothing() {
        assertEquals(SoundService.START_STICKY, start("missing.wav"));
        service.onStartCommand(null, 0, 2);
        assertNull(GenericTest.m_player);
    }

    @Test
    public void isNotBoundAndStopsOnDestroy() {
        start("ding.wav");
        assertNull(service.onBind(null));
        service.onDestroy();
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }
}
