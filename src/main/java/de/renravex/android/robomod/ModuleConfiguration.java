package de.renravex.android.robomod;

import android.content.ContextWrapper;

import de.renravex.common.utilities.StringUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * ModuleManager instantiates configurations reflectively with no arguments. Each concrete subclass
 * therefore needs a public no-argument constructor, because this class's own one is private.
 */
public class ModuleConfiguration
{
  private HashMap<String, UserInterfaceInfo> userInterfaces           = null;
  
  private String            displayName           = null;  
  private String            moduleName            = null;
  private String            moduleVersion         = null;
  
  private int               internalModuleVersion = 0;
  private int               moduleID              = 0;
  
  private int               displayNameResourceID = 0;
  private int               moduleNameResourceID  = 0;
  private int               iconResourceID        = 0;
  
  private boolean           inAppBilling          = false;
  private int               weight                = 0;
  
  
  
  /**
   * Every public constructor chains here, so the interface map always exists until clear().
   */
  private ModuleConfiguration()
  {
    this.userInterfaces = new HashMap<>();
  }
  
  
  /**
   * Constructs module configuration by initializing base attributes.
   * @param displayNameResId Display name resource resolution ID.
   * @param modNameResId Module name resource resolution ID.
   * @param modVersion String representation of plugin version.
   */
  public ModuleConfiguration(int displayNameResId, int modNameResId, String modVersion, int intVersion)
  {
    this();

    this.displayNameResourceID  = displayNameResId;
    this.moduleNameResourceID   = modNameResId;
    this.moduleVersion          = modVersion;
    this.internalModuleVersion  = intVersion;
  }
  
  
  /**
   * Constructs module configuration by initializing base attributes and Icon resource ID.
   * @param displayNameResId Display name resource resolution ID.
   * @param modNameResId Module name resource resolution ID.
   * @param modVersion String representation of plugin version.
   * @param iconResId Icon resource ID.
   */
  public ModuleConfiguration(int displayNameResId, int modNameResId, String modVersion, int intVersion, int iconResId)
  {
    // Chaining first sets the map and base fields; only the icon ID is added here.
    this(displayNameResId, modNameResId, modVersion, intVersion);

    this.iconResourceID = iconResId;
  }

  

  /**
   * Clearance of configuration.
   */
  public void clear()
  {
    // After clear, userInterfaces is null, so registering, looking up or clearing again throws
    // NullPointerException. Name resource IDs, the internal version and the module ID are kept.
    this.userInterfaces.clear();
    this.userInterfaces = null;
    
    this.displayName    = null;
    this.moduleName     = null;
    this.moduleVersion  = null;

    this.iconResourceID = 0;
    
    this.inAppBilling   = false;
    this.weight         = 0;
  }

  
  /**
   * Resolves the name resources and computes the module ID.
   * @param resolutionContext Context to be used for resource resolution.
   */
  public void resolveResources(ContextWrapper resolutionContext)
  {
    // Resolve names.
    this.displayName  = resolutionContext.getString(this.displayNameResourceID);
    // Both name resource IDs must be valid in resolutionContext, or getString throws.
    this.moduleName   = resolutionContext.getString(this.moduleNameResourceID);
    
    // Produce a good hash code out of this.
    try
    {
      // The ID depends only on module name and version, as in "Foo/1.2". The display name does not
      // affect it, and changing either part changes the ID. Two configurations with equal name and
      // version get equal IDs.
      String hashStr = String.format("%s/%s", this.moduleName, this.moduleVersion);
      this.moduleID  = StringUtils.sha1HashInt(hashStr);
    }
    catch (Exception e)
    {
    }
  }
  
  
  /**
   * Verifies whether or not this module configuration can be authorized to be used by initiator (per module manager).
   * @param modMgr The module manager which wants us to use it.
   */
  public boolean isAuthorized(ModuleManager modMgr)
  {
    // Check in-app billing.
    boolean isAuthorized  = true;
    // A purchase is consulted only for billing-flagged configurations; all others are authorized.
    if (this.inAppBilling)
    {
      isAuthorized = this.checkPurchase();
    }
    
    return isAuthorized;
  }
  
  
  
  public boolean checkPurchase()
  {
    boolean billingVerified = false;
    
    return billingVerified;
  }
  
  
  protected void registerUserInterface(String intfaceClassName, UserInterfaceInfo uiInfo)
  {
    // Registering an existing key replaces its entry. The key is the interface ID later passed to
    // getUserInterfaceInfo.
    this.userInterfaces.put(intfaceClassName, uiInfo);
  }
  
  
  protected void unregisterUserInterface(String intfaceClassName)
  {
    this.userInterfaces.remove(intfaceClassName);
  }
  
  
  /**
   * @param intfaceClsName The key the user interface was registered under.
   * @return the registered user interface info, or null.
   */
  public UserInterfaceInfo getUserInterfaceInfo(String intfaceClsName)
  {
    return this.userInterfaces.get(intfaceClsName);
  }
  
  
  /**
   * <p>Returns an array of raw resource IDs, represented as integers.</p>
   * @return the resource IDs of all registered user interfaces.
   */
  public int[] getUserInterfaceIDs()
  {
    // Order follows HashMap iteration, not registration order. An empty map yields an empty array.
    int  resIDCount = this.userInterfaces.size();
    int[] retVal    = new int[resIDCount];
    if (resIDCount > 0)
    {
      Collection<UserInterfaceInfo> uiInfos = this.userInterfaces.values();
      Iterator<UserInterfaceInfo>   uiInfoI = uiInfos.iterator();
      
      int curResIDI = 0;
      while (uiInfoI.hasNext())
      {
        UserInterfaceInfo uiInfo = uiInfoI.next();
        retVal[curResIDI++] = uiInfo.getResourceID();
      }
    }
    
    return retVal;
  }
  
  
  /**
   * @return the displayName
   */
  public final String getDisplayName()
  {
    return displayName;
  }

  /**
   * @param displayName the displayName to set
   */
  protected final void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  /**
   * @return the moduleName
   */
  public final String getModuleName()
  {
    return moduleName;
  }

  /**
   * @param moduleName the moduleName to set
   */
  protected final void setModuleName(String moduleName)
  {
    this.moduleName = moduleName;
  }

  /**
   * @return the moduleVersion
   */
  public final String getModuleVersion()
  {
    return moduleVersion;
  }

  /**
   * @param moduleVersion the moduleVersion to set
   */
  protected final void setModuleVersion(String moduleVersion)
  {
    this.moduleVersion = moduleVersion;
  }


  /**
   * @return the internalModuleVersion
   */
  public final int getInternalModuleVersion()
  {
    return internalModuleVersion;
  }


  /**
   * @param internalModuleVersion the internalModuleVersion to set
   */
  protected final void setInternalModuleVersion(int internalModuleVersion)
  {
    this.internalModuleVersion = internalModuleVersion;
  }


  /**
   * @return the iconResourceID
   */
  public int getIconResourceID()
  {
    return iconResourceID;
  }


  /**
   * @param iconResourceID the iconResourceID to set
   */
  protected void setIconResourceID(int iconResourceID)
  {
    this.iconResourceID = iconResourceID;
  }


  /**
   * @return the weight
   */
  public int getWeight()
  {
    return weight;
  }


  /**
   * @param weight the weight to set
   */
  protected void setWeight(int weight)
  {
    this.weight = weight;
  }


  /**
   * @return the inAppBilling: if true, this package is a premium plugin.
   */
  public boolean useInAppBilling()
  {
    return inAppBilling;
  }


  /**
   * @param inAppBilling the inAppBilling to set. if true, authorization requires a verified purchase.
   */
  protected void setInAppBilling(boolean inAppBilling)
  {
    this.inAppBilling = inAppBilling;
  }


  /**
   * @return the moduleId
   */
  public final int getModuleID()
  {
    return moduleID;
  }

}
