/*
 * Enumerates the user interface kinds a module can register, each with a display name and an
 * integer ID that UserInterfaceInfo writes to and reads back from a parcel.
 */
package de.renravex.android.robomod;

public enum UserInterfaceType
{
  ACTIVITY("ACTIVITY", 0x01),
  FRAGMENT("FRAGMENT", 0x02),
  VIEWGROUP("VIEWGROUP", 0x03);
  
  private String name = null;
  private int id      = 0;
  
  
  UserInterfaceType(String strName, int intID)
  {
    this.name = strName;
    this.id   = intID;
  }
  
  
  @Override
  public String toString()
  {
    return this.name;
  }
  
  public int getID()
  {
    return this.id;
  }
  
  /**
   * Maps 1, 2 or 3 back to its constant; any other ID matches no case and returns null.
   */
  public static UserInterfaceType createFromID(int id)
  {
    UserInterfaceType resultValue = null;
    
    switch (id)
    {
      case 0x01:
      {
        resultValue = ACTIVITY;
        break;
      }
      case 0x02:
      {
        resultValue = FRAGMENT;
        break;
      }
      case 0x03:
      {
        resultValue = VIEWGROUP;
        break;
      }
    }
    
    return resultValue;
  }
  
}
