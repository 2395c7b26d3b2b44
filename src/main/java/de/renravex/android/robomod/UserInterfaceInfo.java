package de.renravex.android.robomod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Provides information about user-interface artifacts, eligible to be called via startActivity or from
 * a function call.</p>
 * 
 */
public class UserInterfaceInfo implements Parcelable
{  
  /**
   * Android looks up this static field by name when unparcelling.
   */
  public static final Parcelable.Creator CREATOR = new UserInterfaceInfoCreator();
  
  
  private int               resourceID  = 0;
  private UserInterfaceType type        = null;
  private String            className   = null;
  
  
  public UserInterfaceInfo(int resId, UserInterfaceType uiType, String clsName)
  {
    this.resourceID = resId;
    this.type       = uiType;
    this.className  = clsName;
  }
  
  
  
  /**
   * The read order must mirror writeToParcel: resource ID, type ID, then class name.
   */
  private UserInterfaceInfo(Parcel in)
  {
    this.resourceID = in.readInt();
    // A type ID other than 1 to 3 yields a null type.
    this.type = UserInterfaceType.createFromID(in.readInt());
    this.setClassName(in.readString());
  }
  
  
  /**
   * Reads the instance from a parcel; used by the parcel creator, the second argument is ignored.
   */
  public UserInterfaceInfo(Parcel in, UserInterfaceInfo ignored)
  {
    this(in);
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(this.resourceID);
    // The type must be non-null here, or this throws NullPointerException.
    dest.writeInt(this.type.getID());
    dest.writeString(this.getClassName());
  }

  
  @Override
  public int describeContents()
  {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }


  /**
   * @return the resourceID
   */
  public final int getResourceID()
  {
    return resourceID;
  }


  /**
   * @param resourceID the resourceID to set
   */
  public final void setResourceID(int resourceID)
  {
    this.resourceID = resourceID;
  }


  /**
   * @return the type
   */
  public final UserInterfaceType getType()
  {
    return type;
  }


  /**
   * @param type the type to set
   */
  public final void setType(UserInterfaceType type)
  {
    this.type = type;
  }


  /**
   * @return the className
   */
  public String getClassName()
  {
    return className;
  }


  /**
   * @param className the className to set
   */
  public void setClassName(String className)
  {
    this.className = className;
  }

}
