package com.cyvivan.videocutter;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
