/*
 * Holds one static MediaPlayer that SoundServiceTest clears before each start and then inspects.
 */
package com.dratetor.watnyaaiq;

import android.media.MediaPlayer;

public class GenericTest {

    public static MediaPlayer m_player;

}
