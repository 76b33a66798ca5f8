package com.garbelix.stickmansmash;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
