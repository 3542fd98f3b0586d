package eu.obdenia.app;

/**
 * Build settings of this flavour, shaped like a generated BuildConfig and checked into src.
 * CUSTOM_MODE=false is the full app; true is a partner build that hides whole jobs (transport
 * tabs, subscribe box, comments) and sends DISPATCHER_ID instead of the partner id.
 */
public final class BuildConfig {
  public static final boolean CUSTOM_MODE = false;
  public static final Long DISPATCHER_ID = 0L;
  public static final boolean HAS_SUPPORT_ICON = true;
  public static final boolean HAS_UKRAINE_BANNER = false;

  private BuildConfig() {
  }
}
