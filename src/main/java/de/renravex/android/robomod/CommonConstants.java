package de.renravex.android.robomod;

/**
 * Constants class for module entry points.<br />
 */
public class CommonConstants
{
  /** Module entry activity class name constant. */
  public static final String MOD_START_ACTIVITY  = "MODULE_ENTRY_ACTIVITY";
  /** Module entry fragment class name constant. */
  public static final String MOD_START_FRAGMENT  = "MODULE_ENTRY_FRAGMENT";
  
}
