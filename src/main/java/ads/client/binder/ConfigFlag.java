/*
 * Typed configuration flag that holds a key, a default value and a type code. resolve treats type
 * 1 as boolean, 2 as long, 3 as double and any other code as string. It reads the current
 * FlagsSnapshot from FlagsRegistry and looks the key up in the preferences of that snapshot's
 * store. When no snapshot has been set, it returns the default.
 */
package ads.client.binder;

public final class ConfigFlag
{
    public final String key;
    public final Object value;
    public final int type;

    public ConfigFlag (int type, Object value, String key)
    {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public ConfigFlag (config.FlagSource value, String key, int type)
    {
        this.value = value;
        this.key = key;
        this.type = type;
    }

    public static ConfigFlag forString (String key, String defaultValue)
    {
        return new ConfigFlag(4, defaultValue, key);
    }

    public static ConfigFlag forBoolean (String key, boolean defaultValue)
    {
        return new ConfigFlag(1, defaultValue, key);
    }

    public final Object resolve ()
    {
        FlagsSnapshot snapshot = (FlagsSnapshot) FlagsRegistry.flags.get();
        Object defaultValue = this.value;
        // With no snapshot, the early read is noted with the caller context and the default is
        // returned unchanged.
        if (snapshot == null)
        {
            androidx.activity.EarlyFlagReads.note(FlagsRegistry.callerContext.get());
            return defaultValue;
        }
        String key = this.key;
        FlagStore store = snapshot.store;
        // Type codes start at 1, so type 1 maps to case 0 (boolean), 2 to long and 3 to double.
        // Any other value, such as 4 from forString, reads a string.
        switch (type - 1)
        {
            case 0:
            {
                boolean booleanDefault = (Boolean) defaultValue;
                try
                {
                    return store.preferences.getBoolean(key, booleanDefault);
                } catch (ClassCastException e)
                {
                    return Boolean.valueOf(store.preferences.getString(key, String.valueOf(booleanDefault)));
                }
            }
            case 1:
            {
                long longDefault = (Long) defaultValue;
                try
                {
                    return store.preferences.getLong(key, longDefault);
                } catch (ClassCastException e)
                {
                    return (long) store.preferences.getInt(key, (int) longDefault);
                }
            }
            case 2:
            {
                double doubleDefault = (Double) defaultValue;
                try
                {
                    // Doubles are kept as floats, so the default is narrowed and the result
                    // widened: a default of 0.1 comes back as 0.10000000149011612.
                    return (double) store.preferences.getFloat(key, (float) doubleDefault);
                } catch (ClassCastException e)
                {
                    // A string entry is parsed with Double.valueOf, which throws
                    // NumberFormatException on text that is not a number.
                    return Double.valueOf(store.preferences.getString(key, String.valueOf(doubleDefault)));
                }
            }
            default:
                return store.preferences.getString(key, (String) defaultValue);
        }
    }
}
