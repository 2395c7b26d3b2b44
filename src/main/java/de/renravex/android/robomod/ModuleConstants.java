package de.renravex.android.robomod;

/**
 * The two LAUNCH_ keys are intent extra names, so the sending and the reading side must use the
 * same constant.
 */
public class ModuleConstants
{
  /** Action list listview mode, defines behavior of clicking on items in the list. */
  public static final int     LSTMOD_ACTION_LIST      = 0;
  /** Plugins list listview mode, defines behavior of clicking on items in the list. */
  public static final int     LSTMOD_PLUGINS_LIST     = 1;
  
  /** Intent extras attribute name "LAUNCH_ACTIVITY_NAME". */
  public static final String  LAUNCH_ACTIVITY_NAME    = "LAUNCH_ACTIVITY_NAME";
  /** Intent extras attribute name "LAUNCH_INFORMATION". */
  public static final String  LAUNCH_INFORMATION      = "LAUNCH_INFORMATION";
  
  
  /** Activity ID-constant of the first "launchable" activity in the module. */
  public static final int     ACT_ID_FIRST_ACTIVITY   = 2130903040;
}
