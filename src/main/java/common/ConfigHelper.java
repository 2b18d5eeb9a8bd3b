/*
 * Static helpers with no state: a string Bundle builder and linear look-ups by id in the config's
 * meta links, a ressort list and the locations.
 */
package common;

import android.os.Bundle;

import com.fenrevia.noz_shz.data.app.model.config.Config;
import com.fenrevia.noz_shz.data.app.model.config.ConfigLocation;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuMetaLink;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuRessort;

import java.util.List;

/** Look-ups in the config and the tracking bundles. */
public class ConfigHelper
{
    /** A bundle of Strings from key/value pairs; null values stay null. */
    public static Bundle bundleOf(Object... keyValuePairs)
    {
        Bundle bundle = new Bundle();
        // Pairs are read two at a time and keys go through String.valueOf: ("a", 1, "b", null,
        // "c") gives a="1" and b=null, and the unpaired "c" is dropped.
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2)
        {
            Object value = keyValuePairs[i + 1];
            bundle.putString(String.valueOf(keyValuePairs[i]), value == null ? null : String.valueOf(value));
        }
        return bundle;
    }

    public static ConfigMenuMetaLink findMetaLink(String id, Config config)
    {
        if (config != null && config.metaLinks != null)
        {
            for (ConfigMenuMetaLink link : config.metaLinks)
            {
                // id must not be null; with no config or no meta links the result is null.
                if (id.equals(link.id))
                {
                    return link;
                }
            }
        }
        return null;
    }

    public static ConfigMenuRessort findRessort(String id, List<ConfigMenuRessort> ressorts)
    {
        if (ressorts != null)
        {
            for (ConfigMenuRessort ressort : ressorts)
            {
                // A null id matches nothing, so the result is null.
                if (id != null && id.equals(ressort.id))
                {
                    return ressort;
                }
            }
        }
        return null;
    }

    /** The location of the id; the first one (the default edition) while none is chosen. */
    public static ConfigLocation getLocation(String locationId, Config config)
    {
        if (config.locations == null || config.locations.isEmpty())
        {
            return null;
        }
        for (ConfigLocation location : config.locations)
        {
            // Every location needs an id: ids [a, b] and "b" give b, while "x" or null give a.
            if (location.id.equals(locationId))
            {
                return location;
            }
        }
        return config.locations.get(0);
    }
}
