package de.renravex.android.robomod;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import de.renravex.android.robomod.exception.InvalidUserInterfaceTypeException;
import de.renravex.android.widget.dashboardlayout.DashboardItem;

/**
 * <p>Implementation of robomod plugin, created by the ModuleManager.</p>
 * 
 */
public class Module implements DashboardItem
{
  private int              moduleID            = 0;
  private ModuleConfiguration     configuration       = null;
  private ModuleManager    manager             = null;
  private Drawable         iconDrawable        = null;
  private ImageView        icon                = null; 

  
  /**
   * The ID is copied once here, so resolveResources must already have run on the configuration;
   * later changes to its ID are not seen by this module.
   */
  public Module(ModuleManager manager, ModuleConfiguration configuration)
  {
    this.manager        = manager;
    this.configuration  = configuration;
    this.moduleID            = this.configuration.getModuleID();
  }
  
  
  @Override
  public Drawable getIconDrawable()
  {
    // Resolve the icon drawable
    int iconID = this.configuration.getIconResourceID();
    // The drawable is loaded once and cached until clear(). An icon resource ID of 0 means no
    // icon, and null is returned.
    if (this.iconDrawable == null && iconID != 0)
    {
      this.iconDrawable = this.manager.getMaster().getResources().getDrawable(iconID);
    }
    
    return this.iconDrawable;
  }

  
  @Override
  public CharSequence getText()
  {
    return configuration.getDisplayName();
  }
  
  @Override
  public long getID()
  {
    // Dashboard items use the module ID, widened to long.
    return this.getModuleID();
  }
  
  /**
   * After this call, the manager and configuration are null, so any getter that reads them throws
   * NullPointerException. The configuration is cleared as well as released.
   */
  public void clear()
  {
    this.moduleID           = 0;
    this.configuration.clear();
    this.configuration      = null;
    this.iconDrawable = null;
    this.icon         = null;
    this.manager      = null;
  }
  
  
  /**
   * <p>instantiates the specified fragment class and returns it.</p>
   *  
   * @param interfaceClsID Class ID of the fragment, to be mapped to name.
   * @return Fragment, fully initialized and ready for use.
   * @throws InvalidUserInterfaceTypeException
   * @throws ClassNotFoundException 
   */
  public Fragment getFragment(String interfaceClsID) throws InvalidUserInterfaceTypeException, ClassNotFoundException, IllegalAccessException, InstantiationException
  {
    UserInterfaceInfo uiInfo = this.configuration.getUserInterfaceInfo(interfaceClsID);
    // The type check runs before any class loading, so an ID registered as an activity can never
    // be instantiated as a fragment.
    if (uiInfo.getType() != UserInterfaceType.FRAGMENT)
    {
      throw new InvalidUserInterfaceTypeException(uiInfo.getClassName());
    }
    
    Fragment fragment = null;
    String   frgClsName = uiInfo.getClassName();
    
    // The class is resolved through the master activity's class loader. It needs an accessible
    // no-argument constructor and must extend the support Fragment, otherwise a reflective
    // exception or ClassCastException results.
    fragment = (Fragment)this.manager.getMaster().getClassLoader().loadClass(frgClsName).newInstance();
    
    return fragment;
  }
  
  
  /**
   * <p>instantiates the specified fragment class and returns it.</p>
   *
   * @param interfaceClsID Class ID of the fragment, to be mapped to name.
   * @param arguments Arguments to set on the fragment.
   * @return Fragment, fully initialized and ready for use.
   * @throws InvalidUserInterfaceTypeException
   * @throws ClassNotFoundException
   */
  public Fragment getFragment(String interfaceClsID, Bundle arguments) throws InvalidUserInterfaceTypeException, ClassNotFoundException, IllegalAccessException, InstantiationException
  {
    Fragment fragment = this.getFragment(interfaceClsID);
    // Arguments are set on a fresh instance that is not yet attached, which Fragment requires.
    fragment.setArguments(arguments);
    return fragment;
  }
  
  
  /**
   * <p>Starts the activity registered under the given interface ID.</p>
   *
   * @param interfaceClsID Class ID of the activity, maps internally to class name.
   * @param packageContext The initiating activity, as context within library/jar.
   *
   * @throws ClassNotFoundException
   * @throws InvalidUserInterfaceTypeException
   */
  public void startActivity(String interfaceClsID, Activity packageContext) throws InvalidUserInterfaceTypeException, ClassNotFoundException
  {
    // A null bundle means the intent carries no extras.
    this.startActivity(interfaceClsID, packageContext, null);
  }
  

  /**
   * <p>Starts the activity registered under the given interface ID for a result.</p>
   *
   * @param interfaceClsID Class ID of the activity, maps internally to class name.
   * @param packageContext The initiating activity, as context within library/jar.
   * @param requestCode Request code passed to startActivityForResult.
   *
   * @throws ClassNotFoundException
   * @throws InvalidUserInterfaceTypeException
   */
  public void startActivity(String interfaceClsID, Activity packageContext, int requestCode) throws InvalidUserInterfaceTypeException, ClassNotFoundException
  {
    this.startActivity(interfaceClsID, packageContext, requestCode, null);
  }
  
  
  /**
   * <p>Starts the activity registered under the given interface ID.</p>
   * 
   * @param interfaceClsID Class ID of the activity, maps internally to class name.
   * @param packageContext The initiating activity, as context within library/jar.
   * @param arguments Extras to put into the launch intent.
   * 
   * @throws ClassNotFoundException
   * @throws InvalidUserInterfaceTypeException
   */
  public void startActivity(String interfaceClsID, Activity packageContext, Bundle arguments) throws InvalidUserInterfaceTypeException, ClassNotFoundException
  {
    Intent launchIntent = this.createIntent(interfaceClsID, packageContext, arguments);
    packageContext.startActivity(launchIntent);
  }
  
  public void startActivity(String interfaceClsID, Activity packageContext, int requestCode, Bundle arguments) throws InvalidUserInterfaceTypeException, ClassNotFoundException
  {
    Intent launchIntent = this.createIntent(interfaceClsID, packageContext, arguments);
    // The result is delivered to packageContext's onActivityResult with this request code.
    packageContext.startActivityForResult(launchIntent, requestCode);
  }
  

  
  /**
   * The class comes from the master's loader, but the intent names packageContext's package. The
   * activity must therefore be declared in that application's manifest, or startActivity fails.
   */
  private Intent createIntent(String interfaceClsID, Activity packageContext, Bundle arguments) throws InvalidUserInterfaceTypeException, ClassNotFoundException
  {
    Intent launchIntent = null;
    
    // Look up the user interface and make sure it is an activity.
    UserInterfaceInfo uiInfo = this.configuration.getUserInterfaceInfo(interfaceClsID);
    if (uiInfo.getType() != UserInterfaceType.ACTIVITY)
    {
      throw new InvalidUserInterfaceTypeException(uiInfo.getClassName());
    }
    
    // Load the activity class.
    String className    = uiInfo.getClassName();
    Class  actCls       = this.manager.getMaster().getClassLoader().loadClass(className);
    
    // Create the launch intent.
    launchIntent = new Intent(packageContext, actCls);
    
    // Put stuff into intent.
    if (arguments != null)
    {
      // The bundle's entries are copied into the intent's extras.
      launchIntent.putExtras(arguments);
    }
    
    return launchIntent;
  }

  
  /**
   * @return the moduleId
   */
  public final int getModuleID()
  {
    return moduleID;
  }

  
  /**
   * @return the requestCode
   */
  public final int getRequestCode()
  {
    return moduleID;
  }


  /**
   * <p>Returns the prioritization value of the module.</p>
   * @return the weight
   */
  public final int getWeight()
  {
    return configuration.getWeight();
  }


  /**
   * @return the displayName
   */
  public final String getDisplayName()
  {
    return configuration.getDisplayName();
  }


  /**
   * @return the moduleName
   */
  public final String getModuleName()
  {
    return configuration.getModuleName();
  }


  /**
   * @return the moduleVersion
   */
  public final String getModuleVersion()
  {
    return configuration.getModuleVersion();
  }

  /**
   * <p>resolves resource icon to view.</p>
   * @return View with icon set.
   */
  public ImageView getIcon()
  {
    // The view is built once and reused. If no drawable exists, icon stays null and creation is
    // retried on the next call.
    if (this.icon == null)
    {
      this.iconDrawable = this.getIconDrawable();
      if (this.iconDrawable != null)
      {
        // The view is bound to the master activity as its context.
        this.icon = new ImageView(this.manager.getMaster());
        this.icon.setImageDrawable(this.iconDrawable);
      }
    }
    
    return this.icon;
  }


  /**
   * @return the configuration
   */
  public ModuleConfiguration getConfiguration()
  {
    return configuration;
  }

}
