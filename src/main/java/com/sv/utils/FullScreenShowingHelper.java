package com.sv.utils;

/**
 * Set by the fullscreen adapters while their ad is on screen, and read by the app before a show.
 */
public class FullScreenShowingHelper {
    public static boolean isShowing = false;
}
