/*
 * Configures a media lookup request by filling the inherited URL, operation and response-type
 * fields; nothing is sent here. With forplayer set, build stores a complete player URI from
 * StaticURIBuilder and turns off authorization. Otherwise it picks a relative path by remote
 * reference, global id, list mode or plain id, and collects flags in a map. It then appends that
 * map to the path as a query string.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import java.util.HashMap;
import java.util.Map;

import tv.calbeto.android.play.Streamtype;
import tv.calbeto.android.play.apiv3.datamode.StaticURIBuilder;
import tv.calbeto.android.play.apiv3.responses.impls.MediaResult;
import tv.calbeto.android.play.apiv3.transactions.RemoteParams;
import tv.calbeto.android.play.enums.PlayMode;

public class GetMediaByID extends MediaAPICall {
	
	public void build(final String id, final PlayMode mode, final boolean forplayer, final boolean extended, final int globalid, final RemoteParams params) {
		// The player branch sets no operation and adds no query parameters; the URI builder alone
		// decides the address.
		if (forplayer) {
			this.responseClass = MediaResult.class;
			this.preventAuthorization = true;
			
			// A globalid below 1 means there is no global id, so the given id is used; 1 or more
			// switches to the all-media URI keyed by the global id.
			if (globalid < 1) {
				this.overriddenURL = StaticURIBuilder.mediaForPlayerURI(mode, id).toString();
				
			} else {
				this.overriddenURL = StaticURIBuilder.allMediaForPlayerURI(mode, String.valueOf(globalid)).toString();
				
			}
			
		} else {
			
			final String modeStr = mode.toString();
			final StringBuilder query = new StringBuilder();
			
			final HashMap<String, String> extraParams = new HashMap<>();
			extraParams.put("addInteractionOptions", "1");
			extraParams.put("addStatusDetails", "1");
			extraParams.put("addStreamDetails", "1");
			extraParams.put("addFeatures", "1");
			extraParams.put("addCaptions", "data");
			extraParams.put("addScenes", "1");
			extraParams.put("addChapters", "1");
			extraParams.put("addHotSpots", "1");
			extraParams.put("addAuthorDetails", "1");
			extraParams.put("addItemData", "1");
			extraParams.put("addItemDetails", "1");
			extraParams.put("addPodcastDetails", "1");
			extraParams.put("addConnectedMedia", "persons,studio,files,event,replaceWith,alternativeFor");
			extraParams.put("addParentMedia", "video,series,season");
			extraParams.put("richTextFormat", "plain,xmlstrict");
			
			// loadCustomAttributes is an inherited int, and only the exact value 1 adds the custom
			// attributes flag.
			if (this.loadCustomAttributes == 1) { //TODO setter?
				extraParams.put("addCustomAttributes", "1");
			}
			
			String addFields = "language,channel,format,licenseby,slug,fileversion,contentModerationAspects,refnr,podcastURL";
			if (extended) {
				addFields += ",subtitle,teaser,description,releasedate";
			}
			
			// Branch order sets precedence: a non-null remote reference beats a positive global
			// id, which beats list mode, and only then is the plain byid path used.
			if (params != null) {
				this.functionURL = Streamtype.getPlural(mode.name());
				this.functionURL += "/byremotereference/" + params.getReference();
				this.operation = "byremotereference";
				this.responseClass = MediaResult.class;
				extraParams.put("provider", params.getProvider()); //TODO setter?
				
			} else if (globalid > 0) {
				this.functionURL = "allmedia/byglobalid/" + globalid;
				this.operation = "byglobalid";
				this.responseClass = MediaResult.class;
				addFields += ",season,episode,occurance";
				
				extraParams.put("addBumpers", "1"); //TODO setter?
				extraParams.put("includePremieres", "1"); //TODO setter?
				extraParams.put("collectionStreamtypes", "video,image,audio");
				extraParams.put("selectedStreamtypes", "video,scene,live,audio,radio,playlist,audioalbum,collection,set");
				
			} else if (PlayMode.isList(mode)) {
				this.operation = "byitemlist";
				// The literal "list" is removed from the mode string before pluralizing, so a mode
				// string of "videolist" would pluralize "video".
				this.functionURL = Streamtype.getPlural(modeStr.replace("list", ""));
				this.functionURL += "/byitemlist/" + id;
				// An item list returns several media, so the response is parsed as an array.
				this.responseClass = MediaResult[].class;
				
				//TODO setters for all parameters
				extraParams.put("includeEpisodes", "1");
				extraParams.put("includeTrailers", "1");
				extraParams.put("includeStoryParts", "1");
				extraParams.put("includeLiveRepresentations", "1");
				extraParams.put("includeBonus", "1");
				extraParams.put("includeUGC", "1");
				
			} else {
				this.operation = "byid";
				this.functionURL = Streamtype.getPlural(modeStr);
				this.functionURL += "/byid/" + id;
				this.responseClass = MediaResult.class;
				
				// Only the "video", "live" and "collection" modes add extras; any other mode keeps
				// the base fields and flags.
				switch (mode.toString()) {
					case "video":
						addFields += ",season,episode";
						extraParams.put("addBumpers", "1"); //TODO setter?
						extraParams.put("includePremieres", "1"); //TODO setter?
						break;
						
					case "live":
						addFields += ",occurance";
						extraParams.put("includePremieres", "1"); //TODO setter?
						break;
						
					case "collection":
						extraParams.put("selectedStreamtypes", "video,image,audio");
						break;
						
					default:
						break;
				}
			}
			
			// This is put after every branch so that the suffixes each branch appended to
			// addFields are included.
			extraParams.put("additionalFields", addFields);
			
			// append all parameters as a query string
			for (final Map.Entry<String, String> e : extraParams.entrySet()) {
				
				final String key = e.getKey();
				final Object value = e.getValue();
				
				// The first parameter gets "?" and later ones "&". Order follows HashMap
				// iteration, so parameter order in the URL is not fixed.
				query.append(query.toString().isEmpty() ? "?" : "&");
				query.append(key);
				query.append("=");
				query.append(value);
				
			}
			
			this.functionURL += query;
		}
	}
	
}
