/*
 * Declares a single callback method that receives a Module instance.
 */
package de.renravex.android.robomod;

public interface ModuleInjector
{
  void inject(Module module);
}
