package com.pritatec.sdk;

/**
 * Implemented by the activity that hosts the game; the native "game" library reaches Java
 * through it.
 */
public interface JniBridge {

    /**
     * A request from the native game, named by {@code name}; may be called from any thread.
     */
    void onJniCall(String name);
}
