package com.lib.videoselect.adapter;

/**
 * Declares no fields or methods; it holds no state and exposes nothing.
 */
public class AllVideoAdapter {
}
