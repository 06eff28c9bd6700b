// Stand-in for the game engine's runner.
package com.yoyogames.runner;

import android.content.Context;

public class RunnerJNILib {

    public static Context ms_context;

}
