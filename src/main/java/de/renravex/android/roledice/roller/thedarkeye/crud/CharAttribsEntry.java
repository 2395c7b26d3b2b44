/*
 * Holds one character's name and eight attribute values and moves them between forms. Parcels use
 * writeDataToParcel and readDataFromParcel, data streams use exportToDataStream and the stream
 * constructor, and getAsArray gives an int array. The stream layout is the id as a long, the name
 * in modified UTF-8, then eight ints: courage, wisdom, intuition, charisma, dexterity, agility,
 * body and strength. writeDataToParcel writes no id. equals covers the base class state and every
 * field, while ordering compares names only.
 */
package de.renravex.android.roledice.roller.thedarkeye.crud;

import android.os.Parcel;

import de.renravex.android.androcrud.BaseEntry;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import lombok.SneakyThrows;

public class CharAttribsEntry extends BaseEntry
{
	public CharAttribsEntry(long id, String name, int courage, int wisdom, int intuition,
			int charisma, int dexterity, int agility, int body, int strength)
	{
		super(id);
		
		this.name = name;
		this.courage = courage;
		this.wisdom = wisdom;
		this.intuition = intuition;
		this.charisma = charisma;
		this.dexterity = dexterity;
		this.agility = agility;
		this.body = body;
		this.strength = strength;
	}
	
	public CharAttribsEntry(String name, int courage, int wisdom, int intuition,
			int charisma, int dexterity, int agility, int body, int strength)
	{
		this(0L, name, courage, wisdom, intuition,
			 charisma, dexterity, agility, body, strength);
	}
	
	public CharAttribsEntry()
	{
		// A blank character has id 0, an empty name and 8 in every attribute.
		this(0L, "", 8, 8, 8, 8, 8, 8, 8, 8);
	}
	
	public CharAttribsEntry(DataInputStream input, int version) throws IOException
	{
		// The id is read first, matching exportToDataStream, which writes it before the other
		// fields.
		super(input.readLong());
		
		// Only version 1 is accepted; any other version makes this constructor throw the checked
		// Exception from importFromDataStream, passed on through @SneakyThrows.
		importFromDataStream(input, version);
	}
	
	@Override
	protected void writeDataToParcel(Parcel parcel, int flags)
	{
		// Parcels are read back by position, so this order must match readDataFromParcel exactly.
		parcel.writeString(name);
		parcel.writeInt(courage);
		parcel.writeInt(wisdom);
		parcel.writeInt(intuition);
		parcel.writeInt(charisma);
		parcel.writeInt(dexterity);
		parcel.writeInt(agility);
		parcel.writeInt(body);
		parcel.writeInt(strength);
	}
	
	protected CharAttribsEntry(Parcel in)
    {
        super(in);
    }
	
	@Override
	protected void readDataFromParcel(Parcel in)
	{
		name = in.readString();
		courage = in.readInt();
		wisdom = in.readInt();
		intuition = in.readInt();
		charisma = in.readInt();
		dexterity = in.readInt();
		agility = in.readInt();
		body = in.readInt();
		strength = in.readInt();
	}

	public void exportToDataStream(DataOutputStream stream) throws IOException
	{
		stream.writeLong(getId());
		// writeUTF writes a length prefix followed by modified UTF-8, and readUTF reverses it. A
		// name longer than 65535 encoded bytes makes writeUTF throw UTFDataFormatException.
		stream.writeUTF(name);
		stream.writeInt(courage);
		stream.writeInt(wisdom);
		stream.writeInt(intuition);
		stream.writeInt(charisma);
		stream.writeInt(dexterity);
		stream.writeInt(agility);
		stream.writeInt(body);
		stream.writeInt(strength);
	}

	@SneakyThrows
	protected void importFromDataStream(DataInputStream stream, int version)
	{
		// The version selects the layout, and version 1 is the only one read. @SneakyThrows lets
		// the checked Exception in the default branch escape although no throws clause declares
		// it.
		switch (version)
		{
		case 1:
			this.name = stream.readUTF();
			this.courage = stream.readInt();
			this.wisdom = stream.readInt();
			this.intuition = stream.readInt();
			this.charisma = stream.readInt();
			this.dexterity = stream.readInt();
			this.agility = stream.readInt();
			this.body = stream.readInt();
			this.strength = stream.readInt();
			break;
		default:
			throw new Exception("Unsupported module-version in import-file.");
		}
	}
	
	public final String getName()
	{
		return name;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final int getCourage()
	{
		return courage;
	}

	public final void setCourage(int courage)
	{
		this.courage = courage;
	}

	public final int getWisdom()
	{
		return wisdom;
	}

	public final void setWisdom(int wisdom)
	{
		this.wisdom = wisdom;
	}

	public final int getIntuition()
	{
		return intuition;
	}

	public final void setIntuition(int intuition)
	{
		this.intuition = intuition;
	}

	public final int getCharisma()
	{
		return charisma;
	}

	public final void setCharisma(int charisma)
	{
		this.charisma = charisma;
	}

	public final int getDexterity()
	{
		return dexterity;
	}

	public final void setDexterity(int dexterity)
	{
		this.dexterity = dexterity;
	}

	public final int getAgility()
	{
		return agility;
	}

	public final void setAgility(int agility)
	{
		this.agility = agility;
	}

	public final int getBody()
	{
		return body;
	}

	public final void setBody(int body)
	{
		this.body = body;
	}

	public final int getStrength()
	{
		return strength;
	}

	public final void setStrength(int strength)
	{
		this.strength = strength;
	}

	@Override
	public int hashCode()
	{
		// Combines the base hash with every field in a multiply-by-31 chain. A null name adds 0,
		// in line with equals treating two null names as equal.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + agility;
		result = prime * result + body;
		result = prime * result + charisma;
		result = prime * result + courage;
		result = prime * result + dexterity;
		result = prime * result + intuition;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + strength;
		result = prime * result + wisdom;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Classes must match exactly, so an instance of a subclass never equals a
		// CharAttribsEntry.
		if (getClass() != obj.getClass())
			return false;
		if (!super.equals(obj))
			return false;
		CharAttribsEntry other = (CharAttribsEntry) obj;
		if (agility != other.agility)
			return false;
		if (body != other.body)
			return false;
		if (charisma != other.charisma)
			return false;
		if (courage != other.courage)
			return false;
		if (dexterity != other.dexterity)
			return false;
		if (intuition != other.intuition)
			return false;
		if (name == null)
		{
			if (other.name != null)
				return false;
		}
		else if (!name.equals(other.name))
			return false;
		if (strength != other.strength)
			return false;
		if (wisdom != other.wisdom)
			return false;
		return true;
	}

	@Override
	public int compareTo(BaseEntry object)
	{
		CharAttribsEntry second = (CharAttribsEntry)object;
		
		// Ordering uses names alone, so two entries with the same name compare as 0 even when
		// equals is false because of their attributes. A null name on this entry throws
		// NullPointerException.
		return this.name.compareTo(second.name);
	}
	
	@Override
	public int compare(BaseEntry object1, BaseEntry object2)
	{
		// Delegates to object1's compareTo, so the result follows that entry's class.
		return object1.compareTo(object2);
	}

	@Override
	public String toString()
	{
		// The string form is only the name, or null if the name is unset.
		return name;
	}
	
	public int[] getAsArray()
	{
		// Same order as the stream and parcel layouts: index 0 is courage and index 7 is strength.
		return new int [] {courage, wisdom, intuition, charisma,
						   dexterity, agility, body, strength};
	}

	/**
	 * Android's Parcelable mechanism looks up this public static field to rebuild entries, which
	 * it does through the Parcel constructor.
	 */
	public static final CharAttribsEntryCreator CREATOR = new CharAttribsEntryCreator();
	// No initializers: they would run after super(Parcel) and overwrite what it read.
	private String name;
	private int courage;
	private int wisdom;
	private int intuition;
	private int charisma;
	private int dexterity;
	private int agility;
	private int body;
	private int strength;
}
