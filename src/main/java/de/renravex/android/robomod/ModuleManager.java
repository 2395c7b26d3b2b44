package de.renravex.android.robomod;

import android.app.Activity;

import de.renravex.android.robomod.exception.ModuleManagerNotInitializedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>ModuleManager, coordinates all elements dealing with the modules, including prepared actions such as loading,
 * population and preparation for presentation.</p>
 * 
 */
public class ModuleManager
{
  /**
   * This is the single manager. Only getInstance(Activity) creates it, and its own clear() resets
   * it to null.
   */
  private static ModuleManager   instance    = null;
  
  private ArrayList              modules     = null;
  private Activity               master                = null;
  
  
  private ModuleManager(Activity master)
  {
    this.master = master;
    this.modules = new ArrayList();
  }
  

  @Override
  public void finalize()
  {
    this.clear();
  }

  
  /**
   * This throws until getInstance(Activity) has run, and again after clear().
   */
  public static ModuleManager getInstance() throws ModuleManagerNotInitializedException
  {
    if (instance == null)
    {
      throw new ModuleManagerNotInitializedException();
    }
    
    return instance;
  }
  
  
  /**
   * The master is taken only on first creation. Later calls ignore the argument until clear()
   * runs.
   */
  public static ModuleManager getInstance(Activity master)
  {
    if (instance == null)
    {
      instance = new ModuleManager(master);
    }
    
    return instance;
  }
  
  
  /**
   * This nulls the list and master, so this object cannot load modules again; obtain a new one
   * through getInstance(Activity).
   */
  public void clear()
  {
    this.clearModules();
    this.modules  = null;
    this.master   = null;
    // Only the current manager resets it: a replaced one, finalized later, keeps its successor.
    if (instance == this)
    {
      instance    = null;
    }
  }
  
  
  private void clearModules()
  {
    if (this.modules != null)
    {
      // Clear all modules
      Iterator<Module> pluginsIter = this.modules.iterator();
      while (pluginsIter.hasNext())
      {
        Module curModule = pluginsIter.next();
        curModule.clear();
      }
      
      // Clear up the list
      this.modules.clear();
    }
  }
  

  /**
   * <p>loads plugins using the resource identified by pluginArrayResId as configuration source.</p>
   * 
   * @param pluginArrayResId Resource ID of array containing Java class names of plugin configuration classes.
   * 
   * @throws ClassNotFoundException
   * @throws IllegalAccessException
   * @throws InstantiationException
   */
  public void loadModules(int pluginArrayResId) throws ClassNotFoundException, IllegalAccessException, InstantiationException
  {
    // Read the configuration class names.
    String[]              pluginClasses       = this.master.getResources().getStringArray(pluginArrayResId);
    ModuleConfiguration   pluginConfig        = null;
    
    // Reloading clears previously loaded modules, so Module references held elsewhere become
    // unusable.
    this.clearModules();
    
    // Create new and assign configs.
    this.modules.ensureCapacity(pluginClasses.length);
    
    // Modules keep the array order, but unauthorized entries are skipped, so list indices need not
    // match array positions.
    for (String pluginClassName : pluginClasses)
    {
      // Instantiation of plugin-configuration
      pluginConfig = (ModuleConfiguration)Class.forName(pluginClassName).newInstance();
      // Authorization runs before resources are resolved, so it cannot rely on names or the module
      // ID.
      if (pluginConfig.isAuthorized(this))
      {
        // Instantiation of plugin object and populate.
        // This must precede Module construction, because Module copies the ID in its constructor.
        pluginConfig.resolveResources(this.master);
        
        this.modules.add(new Module(this, pluginConfig));
      }
    }
    this.modules.trimToSize();
  }
  
  
  /**
   * @return the modules
   */
  public List getModules()
  {
    // This returns the internal list itself, so callers' changes affect the manager.
    return this.modules;
  }
  
  
  /**
   * Returns Module object by moduleIndex
   * 
   * @param moduleIndex index of the module list entry
   * @return the plugin object
   */
  public Module getModuleByIndex(int moduleIndex)
  {
    // An index outside the list throws IndexOutOfBoundsException.
    return (Module)this.modules.get(moduleIndex);
  }
  

  /**
   * Returns Module object by unique ID
   * 
   * @param moduleID Unique plugin ID
   * @return the plugin object
   */
  public Module getModuleByID(int moduleID)
  {
    // Linear search: the first module with a matching ID wins, and null means no match.
    Module retVal = null;
    
    Iterator i = this.modules.iterator();
    while (i.hasNext())
    {
      Module candidate = (Module)i.next();
      if (candidate.getModuleID() == moduleID)
      {
        retVal = candidate;
        break;
      }
    }
    
    return retVal;
  }
  
  /**
   * @return the master activity
   */
  public Activity getMaster()
  {
    return this.master;
  }
  
}
