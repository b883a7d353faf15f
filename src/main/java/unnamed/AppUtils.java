/*
 * Provides static helpers for shared preferences, Google Analytics hits, UI-thread dialogs and
 * hex/URL encoding, and parses a Tag Manager container from JSON. The parse path runs
 * parseResource, then parseValues, which calls resolveValue recursively over the "values" array
 * and caches results in processedValues. After that, parseTags, parseTag and parseRule build tags,
 * predicates, macros and rules by indexing into that cache. Values must therefore be resolved
 * before any tag or rule is parsed. The analytics helpers share one lazily created static Tracker
 * through getTracker. The preference helpers, except savePreference, all use the SHARED_PREF file
 * of the MLApplication instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;

import com.belrito.mainslib.ui.MLApplication;
import com.firebase.client.FirebaseError;
import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;
import com.google.android.gms.ads.internal.request.zzc;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.drive.metadata.MetadataField;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.internal.zzae;
import com.google.android.gms.internal.zzaf;
import com.google.android.gms.internal.zzag;
import com.google.android.gms.internal.zzqf;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.zzbg;
import com.google.android.gms.tagmanager.zzbw;
import com.google.android.gms.tagmanager.zzdf;
import com.google.android.gms.wearable.internal.CapabilityInfoParcelable;
import com.google.android.gms.wearable.internal.zzg;
import com.mainslib.app.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for shared preferences, analytics tracking, dialogs and parsing of
 * Tag Manager container resources.
 */
public class AppUtils implements zzc.zzb {

	/**
	 * Created on first use by getTracker and then reused by every analytics helper, whichever
	 * context later callers pass.
	 */
	private static Tracker tracker;
	/**
	 * Key in the SHARED_PREF file whose presence reportLoginState uses to decide whether a user is
	 * logged in.
	 */
	private final static String userIdsKey = "MainsLibPreferences.userId";

	public static final String SHARED_PREF = "MainsLibPreferences";

	/**
	 * Used only by zzd, to pass to the Google Play services check; the static helpers take their
	 * own context or use MLApplication.
	 */
	public final Context context;

	/**
	 * Constructor for the class.
	 * 
	 * @param context
	 */
	public AppUtils(Context context) {
		this.context = context;
	}

	/**
	 * Gets the current SDK version
	 *
	 * @return
	 */
	public static int getSdkVersion() {
		int sdkVersion = 0;
		try {
			// Build.VERSION.SDK is a string, so it is parsed here; if parsing fails the method
			// logs and returns 0, and makeFileOwnerOnly then treats the device as below
			// Gingerbread.
			sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			zzbg.zzaz("Invalid version number: " + Build.VERSION.SDK);
		}
		return sdkVersion;
	}

	/**
	 * Obtains the tracker.
	 * 
	 * @param context
	 * @return
	 */
	private static synchronized Tracker getTracker(Context context) {
		// Synchronized so that two threads racing here cannot each build a tracker; only the first
		// call's context reaches GoogleAnalytics.getInstance.
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);

			tracker = analytics.newTracker(R.xml.app_tracker);
		}

		return tracker;
	}

	/**
	 * Returns the only populated field of the bundle.
	 * 
	 * @param bundle
	 * @return
	 * @throws java.lang.IllegalArgumentException
	 */
	public static MetadataField<?> getOnlyField(MetadataBundle bundle) {
		Set<MetadataField<?>> fields = bundle.zzpY();
		// Both an empty bundle and one with two or more populated fields are rejected, so the
		// returned field is never ambiguous.
		if (fields.size() != 1) {
			throw new IllegalArgumentException(
					"bundle should have exactly 1 populated field");
		}
		return fields.iterator().next();
	}

	/**
	 * Returns the value corresponding to the indicated index in the values
	 * array. The array of resolved values is used as a cache. This function
	 * checks for infinite loops before evaluating the reference.
	 */
	public static zzag.zza resolveValue(int index, JSONArray values,
			zzag.zza[] processedValues, Set<Integer> processed)
			throws JSONException, zzqf.zzg {
		// processed holds the indices on the current recursion path. For example, with values
		// [[0]], index 0 is added and its array child refers to 0 again, so this check throws
		// instead of recursing forever.
		if (processed.contains(index)) {
			logAndThrow("Value cycle detected. Current value reference: "
					+ index + ".  Previous value references: " + processed
					+ ".");
		}
		zzag.zza result;
		// Runs before the cache lookup, so an index outside the values array throws through
		// logAndThrow even when other entries are cached.
		Object value = getValueAt(values, index, "values");
		// A value already resolved through another reference is returned from the cache, so a
		// value shared by several parents is built once and reused.
		if (processedValues[index] != null) {
			return processedValues[index];
		}

		processed.add(index);
		result = new zzag.zza();

		// Each element is an index back into values, not an inline value. For example, values
		// ["a", [0]] resolves index 1 to type 2 with one child, the type-1 string "a" from index
		// 0.
		if (value instanceof JSONArray) {
			JSONArray jsonValue = (JSONArray) value;
			result.type = 2;
			result.zzjb = true;
			result.zziS = new zzag.zza[jsonValue.length()];
			for (int i = 0; i < result.zziS.length; i++) {
				result.zziS[i] = resolveValue(jsonValue.getInt(i), values,
						processedValues, processed);
			}

		} else if (value instanceof JSONObject) {
			JSONObject jsonValue = (JSONObject) value;
			// The optional escaping list is copied for every object form, before the branch below
			// picks the type.
			JSONArray escaping = jsonValue.optJSONArray("escaping");
			if (escaping != null) {
				result.zzja = new int[escaping.length()];
				for (int i = 0; i < result.zzja.length; i++) {
					result.zzja[i] = escaping.getInt(i);
				}
			}
			// Only one form is taken per object, checked in this order: function_id, then
			// macro_reference, then template_token, otherwise a map.
			if (jsonValue.has("function_id")) {
				result.type = 5;
				result.zziW = jsonValue.getString("function_id");
			} else if (jsonValue.has("macro_reference")) {
				result.type = 4;
				result.zzjb = true;
				result.zziV = zzdf.zzg(resolveValue(jsonValue
						.getInt("macro_reference"), values, processedValues, processed));
			} else if (jsonValue.has("template_token")) {
				result.type = 7;
				result.zzjb = true;
				JSONArray templateTokens = jsonValue
						.getJSONArray("template_token");
				result.zziZ = new zzag.zza[templateTokens.length()];
				for (int i = 0; i < result.zziZ.length; i++) {
					result.zziZ[i] = resolveValue(templateTokens.getInt(i),
							values, processedValues, processed);
				}
			} else {
				// In a map, both each key and each value are indices into values. A key that is
				// not numeric makes the Integer constructor throw NumberFormatException.
				result.type = 3;
				result.zzjb = true;
				int length = jsonValue.length();
				result.zziT = new zzag.zza[length];
				result.zziU = new zzag.zza[length];
				Iterator<String> keys = jsonValue.keys();
				int i = 0;
				while (keys.hasNext()) {
					String key = keys.next();
					result.zziT[i] = resolveValue(new Integer(key), values,
							processedValues, processed);
					result.zziU[i] = resolveValue(jsonValue.getInt(key),
							values, processedValues, processed);
					i++;
				}
			}
		} else if (value instanceof String) {
			// The scalar types are stored directly without recursion, so they end the descent.
			result.zziR = (String) value;
			result.type = 1;
		} else if (value instanceof Boolean) {
			result.zziY = (Boolean) value;
			result.type = 8;
		} else if (value instanceof Integer) {
			result.zziX = (Integer) value;
			result.type = 6;
		} else {
			// Any other JSON type, such as null or a number with a fraction, which org.json holds
			// as a Double, makes the whole parse fail.
			logAndThrow("Invalid value type: " + value);
		}

		// The result is cached before the index leaves the path set, so later references to it hit
		// the cache.
		processedValues[index] = result;
		// Removing the index once it is resolved keeps a second, non-cyclic reference from another
		// parent from being reported as a cycle.
		processed.remove(index);

		return result;
	}

	public static zzqf.zza parseTag(JSONObject json, JSONArray properties,
			JSONArray keys, zzag.zza[] processedValues) throws JSONException,
			zzqf.zzg {
		zzqf.zzb tag = zzqf.zza.zzAm();
		// "property" lists indices into the shared properties array, and each property in turn
		// holds an index into keys and an index into processedValues.
		JSONArray propertiesIndices = json.getJSONArray("property");
		for (int i = 0; i < propertiesIndices.length(); i++) {
			JSONObject property = getValueAt(properties,
					propertiesIndices.getInt(i), "properties");
			String key = getValueAt(keys, property.getInt("key"),
					"key");
			int valueIndex = property.getInt("value");

			// The value index reads the already resolved cache directly, so it is range-checked
			// here, whereas the two lookups above go through getValueAt.
			if (valueIndex < 0 || valueIndex >= processedValues.length) {
				logAndThrow("Index out of bounds detected: " + valueIndex
						+ " in value");
			}
			zzag.zza value = processedValues[valueIndex];

			// A key equal to the PUSH_AFTER_EVALUATE name goes to zzq instead of being stored as
			// an ordinary keyed value through zzb.
			if (zzae.PUSH_AFTER_EVALUATE.toString().equals(key)) {
				tag.zzq(value);
			} else {
				tag.zzb(key, value);
			}
		}
		return tag.zzAo();
	}

	public static zzqf.zze parseRule(JSONObject json, List<zzqf.zza> tags,
			List<zzqf.zza> macros, List<zzqf.zza> predicates,
			zzag.zza[] processedValues) throws JSONException {
		zzqf.zzf rule = zzqf.zze.zzAt();
		// Each of these arrays is optional, and a missing one is simply skipped. Present arrays
		// hold indices into the lists or into processedValues, and an index out of range raises
		// the list or array index exception rather than zzqf.zzg.
		JSONArray posPredicates = json.optJSONArray("positive_predicate");
		JSONArray negPredicates = json.optJSONArray("negative_predicate");
		JSONArray addTagIndices = json.optJSONArray("add_tag");
		JSONArray removeTagIndices = json.optJSONArray("remove_tag");
		JSONArray addTagRuleNameIndices = json
				.optJSONArray("add_tag_rule_name");
		JSONArray removeTagRuleNameIndices = json
				.optJSONArray("remove_tag_rule_name");
		JSONArray addMacroIndices = json.optJSONArray("add_macro");
		JSONArray removeMacroIndices = json.optJSONArray("remove_macro");
		JSONArray addMacroRuleNameIndices = json
				.optJSONArray("add_macro_rule_name");
		JSONArray removeMacroRuleNameIndices = json
				.optJSONArray("remove_macro_rule_name");

		if (posPredicates != null) {
			for (int i = 0; i < posPredicates.length(); i++) {
				rule.zzd(predicates.get(posPredicates.getInt(i)));
			}
		}
		if (negPredicates != null) {
			for (int i = 0; i < negPredicates.length(); i++) {
				rule.zze(predicates.get(negPredicates.getInt(i)));
			}
		}
		if (addTagIndices != null) {
			for (int i = 0; i < addTagIndices.length(); i++) {
				rule.zzf(tags.get(addTagIndices.getInt(i)));
			}
		}
		if (removeTagIndices != null) {
			for (int i = 0; i < removeTagIndices.length(); i++) {
				rule.zzg(tags.get(removeTagIndices.getInt(i)));
			}
		}
		if (addTagRuleNameIndices != null) {
			for (int i = 0; i < addTagRuleNameIndices.length(); i++) {
				// Rule-name entries take the zziR field, which resolveValue fills only for JSON
				// strings.
				rule.zzeW(
						processedValues[addTagRuleNameIndices.getInt(i)].zziR);
			}
		}
		if (removeTagRuleNameIndices != null) {
			for (int i = 0; i < removeTagRuleNameIndices.length(); i++) {
				rule.zzeX(
						processedValues[removeTagRuleNameIndices.getInt(i)].zziR);
			}
		}
		if (addMacroIndices != null) {
			for (int i = 0; i < addMacroIndices.length(); i++) {
				rule.zzh(macros.get(addMacroIndices.getInt(i)));
			}
		}
		if (removeMacroIndices != null) {
			for (int i = 0; i < removeMacroIndices.length(); i++) {
				rule.zzi(macros.get(removeMacroIndices.getInt(i)));
			}
		}
		if (addMacroRuleNameIndices != null) {
			for (int i = 0; i < addMacroRuleNameIndices.length(); i++) {
				rule.zzeY(
						processedValues[addMacroRuleNameIndices.getInt(i)].zziR);
			}
		}
		if (removeMacroRuleNameIndices != null) {
			for (int i = 0; i < removeMacroRuleNameIndices.length(); i++) {
				rule.zzeZ(
						processedValues[removeMacroRuleNameIndices.getInt(i)].zziR);

			}
		}
		return rule.zzAE();
	}

	public static zzbw<zzag.zza> escapeUri(zzbw<zzag.zza> value) {
		try {
			// The value is converted to a string, encoded with urlEncode, and rewrapped while
			// keeping the wrapper's second part from zzza. If UTF-8 were unavailable, the original
			// wrapper is returned unchanged.
			String uri = zzdf.zzg(value.getObject());
			String escapedUri = urlEncode(uri);
			return new zzbw<zzag.zza>(zzdf.zzI(escapedUri), value.zzza());
		} catch (UnsupportedEncodingException e) {
			zzbg.zzb("Escape URI: unsupported encoding", e);
			return value;
		}
	}

	public static zzbw<zzag.zza> applyValueEscaping(zzbw<zzag.zza> initialValueWrapper,
			int... escapeTypes) {
		// Escapes are applied in the given order, each on the result of the last. For example,
		// types (12, 12) turn "a b" into "a%20b" and then into "a%2520b".
		int length = escapeTypes.length;
		zzbw<zzag.zza> valueWrapper = initialValueWrapper;
		for (int i = 0; i < length; i++) {
			int escapeType = escapeTypes[i];
			Object value = zzdf.zzl(valueWrapper.getObject());
			// The string check is repeated for each escape type, so a non-string value logs once
			// per type and comes back unchanged.
			if (!(value instanceof String)) {
				zzbg.zzaz("Escaping can only be applied to strings.");
				continue;
			}

			// Only type 12 changes the value; every other type, listed or not, just logs as
			// unsupported.
			switch (escapeType) {
			case 12:
				valueWrapper = escapeUri(valueWrapper);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			default:
				zzbg.zzaz("Unsupported Value Escaping: " + escapeType);
			}
		}
		return valueWrapper;
	}

	/**
	 * The cast is unchecked, so an element of the wrong type surfaces as a ClassCastException at
	 * the caller's assignment, not here.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getValueAt(JSONArray array, int position,
			String listName) throws zzqf.zzg {
		if (position >= 0 && position < array.length()) {
			try {
				return (T) array.get(position);
			} catch (JSONException e) {
				// Reported as out of bounds below.
			}
		}
		// Reached for a negative position, a position past the end, or a JSONException. The return
		// below only satisfies the compiler, since logAndThrow always throws.
		logAndThrow("Index out of bounds detected: " + position + " in "
				+ listName);
		return null;
	}

	/**
	 * Reads all lines of a stream and returns them joined without line
	 * separators.
	 * 
	 * @param stream
	 * @return
	 * @throws IOException
	 */
	public static String readStream(InputStream stream) throws IOException {
		// InputStreamReader uses the platform default charset. The finally block closes the
		// reader, and with it the caller's stream, even when reading fails.
		BufferedReader br = new BufferedReader(new InputStreamReader(stream));
		StringBuilder sb = new StringBuilder();
		String line;
		try {
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} finally {
			br.close();
		}
		return sb.toString();
	}

	/**
	 * Retrieve Shared Preference
	 * 
	 * @param preferenceName
	 * @param defaultValue
	 * @return String object of the request.
	 */
	public static String getPreferenceString(String preferenceName,
			String defaultValue) {
		SharedPreferences preferences = MLApplication.getInstance()
				.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
		return preferences.getString(preferenceName, defaultValue);
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		// Each byte becomes exactly two digits. Byte 5 has a zero high nibble, so a "0" is added
		// before "5"; byte -1 masks to 0xFF and gives "ff", which becomes "FF".
		for (byte aByte : bytes) {
			if ((aByte & 0xF0) == 0) {
				hex.append("0");
			}
			hex.append(Integer.toHexString(aByte & 0xFF));
		}
		return hex.toString().toUpperCase();
	}

	public static List<zzqf.zza> parseTags(JSONArray tags, JSONArray properties,
			JSONArray keys, zzag.zza[] processedValues)
			throws JSONException, zzqf.zzg {
		List<zzqf.zza> listOfTags = new ArrayList<zzqf.zza>();
		for (int i = 0; i < tags.length(); i++) {
			listOfTags.add(parseTag(tags.getJSONObject(i), properties,
					keys, processedValues));
		}
		return listOfTags;
	}

	public static Map buildCapabilityMap(List capabilityInfoList) {
		// Sized at twice the list length so that filling the map does not trigger a resize.
		// Entries with the same name overwrite earlier ones, so the last one wins.
		HashMap result = new HashMap(2 * capabilityInfoList.size());
		Iterator it = capabilityInfoList.iterator();
		while(it.hasNext()) {
			CapabilityInfoParcelable obj =
					(CapabilityInfoParcelable) it.next();
			zzg.zzc capability = new zzg.zzc(obj);
			result.put(obj.getName(), capability);
		}
		return result;
	}

	public static void showChoiceDialog(final Activity activity,
			final String message, final int okId,
			final DialogInterface.OnClickListener okAction, final int cancelId,
			final DialogInterface.OnClickListener cancelAction) {
		// Posting to the UI thread lets callers use this from any thread; it returns before the
		// dialog appears. Passing -1 and null for the cancel pair gives a single neutral button.
		activity.runOnUiThread(new ShowDialogRunnable(activity, message, okId, okAction, cancelId, cancelAction));
	}

	/**
	 * Sends an exception hit describing the Firebase error. Always sent as
	 * non-fatal.
	 * 
	 * @param context
	 * @param error
	 * @param isFatal not used
	 */
	public static void sendFirebaseErrorReport(Context context,
											   FirebaseError error, boolean isFatal) {
		Tracker tracker = getTracker(context);
		// Build and send an Event.

		String errorMessage;
		int code = error.getCode();
		// Only a fixed description per known code is sent, never the error's own message text.
		// Codes not listed here are all reported as "Other".
		switch (code) {
		case FirebaseError.DENIED_BY_USER:
			errorMessage = "Denied By User";
			break;
		case FirebaseError.PROVIDER_ERROR:
			errorMessage = "Provider Error";
			break;
		case FirebaseError.INVALID_AUTH_ARGUMENTS:
			errorMessage = "Invalid Arguments";
			break;
		case FirebaseError.INVALID_CONFIGURATION:
			errorMessage = "Invalid Configuration";
			break;
		case FirebaseError.INVALID_CREDENTIALS:
			errorMessage = "Invalid Credentials";
			break;
		case FirebaseError.EMAIL_TAKEN:
			errorMessage = "Email Taken";
			break;
		case FirebaseError.USER_DOES_NOT_EXIST:
			errorMessage = "User Does Not Exist";
			break;
		case FirebaseError.AUTHENTICATION_PROVIDER_DISABLED:
			errorMessage = "Provider Disabled";
			break;
		case FirebaseError.INVALID_EMAIL:
			errorMessage = "Invalid Email";
			break;
		case FirebaseError.INVALID_PROVIDER:
			errorMessage = "Invalid Provider";
			break;
		case FirebaseError.INVALID_PASSWORD:
			errorMessage = "Invalid Password";
			break;
		case FirebaseError.NETWORK_ERROR:
			errorMessage = "Network Error";
			break;
		case FirebaseError.PREEMPTED:
			errorMessage = "Preempted";
			break;
		case FirebaseError.UNKNOWN_ERROR:
			errorMessage = "Unknown";
			break;
		default:
			errorMessage = "Other";
		}

		tracker.send(new HitBuilders.ExceptionBuilder()
				.setDescription(errorMessage)
				.setFatal(false)
				.build());
	}

	/**
	 * Calls before a new intent to inform Google Analytics of a new view.
	 * 
	 * @param context
	 */
	public static void sendScreenView(Context context, String screenName) {
		Tracker tracker = getTracker(context);

		// Send a screen view.
		Map<String, String> item = new HitBuilders.ScreenViewBuilder().build();

		// The screen name is set on the shared tracker, so it also applies to later hits from any
		// helper until another screen view changes it.
		tracker.setScreenName(screenName);
		tracker.send(item);
	}

	/**
	 * Store preferences info.
	 * 
	 * @param context
	 * @param preferenceName
	 * @param index
	 * @param information
	 */
	public static void savePreference(Context context, String preferenceName,
			String index, String information) {

		// Unlike the other preference helpers, this one takes the file name from the caller
		// instead of using SHARED_PREF.
		SharedPreferences settings = context.getSharedPreferences(
				preferenceName, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = settings.edit();
		editor.putString(index, information);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			editor.apply();
		} else {
			// Commit off the calling thread where apply() is unavailable.
			Thread editorApply = new Thread(new Runnable() {
				@Override
				public void run() {
					editor.commit();
				}
			});
			editorApply.start();
		}
	}

	/**
	 * Registers any event that was done on the application.
	 * 
	 * @param context
	 * @param category
	 * @param action
	 * @param label
	 */
	public static void sendEvent(Context context, String category, String action,
			String label, long value) {
		// The first non-empty level decides the fields sent. A value other than -1 sends all four
		// fields, even with an empty label; otherwise a non-empty label, then action, then
		// category decide how far the builder goes. For example, ("ui", "tap", "", -1) sends
		// category and action only. With all fields empty and value -1, an event with no fields is
		// sent.
		Tracker tracker = getTracker(context);

		// Build and send an Event.
		Map<String, String> item = new HitBuilders.EventBuilder().build();
		// -1 means no value.
		if (value != -1L) {
			item = new HitBuilders.EventBuilder().setCategory(category)
					.setAction(action).setLabel(label).setValue(value).build();
		} else if (!label.equals("")) {
			item = new HitBuilders.EventBuilder().setCategory(category)
					.setAction(action).setLabel(label).build();
		} else if (!action.equals("")) {
			item = new HitBuilders.EventBuilder().setCategory(category)
					.setAction(action).build();
		} else if (!category.equals("")) {
			item = new HitBuilders.EventBuilder().setCategory(category).build();
		}

		tracker.send(item);
	}

	/**
	 * Sends an exception hit. Always sent as non-fatal.
	 * 
	 * @param context
	 * @param errorMessage
	 * @param isFatal not used
	 */

	public static void sendExceptionReport(Context context, String errorMessage,
			boolean isFatal) {
		Tracker tracker = getTracker(context);
		// Build and send an Event.
		tracker.send(new HitBuilders.ExceptionBuilder()
				.setDescription(errorMessage).setFatal(false).build());
	}

	/**
	 * Pushes a value for each random experiment key into the data layer,
	 * drawing a new random one unless a kept value is still in range.
	 * 
	 * @param dataLayer
	 * @param randomExperiment
	 */
	@SuppressWarnings("unchecked")
	public static void pushRandomExperiments(DataLayer dataLayer,
			zzaf.zzd randomExperiment) {
		// Each property needs a key; properties without one are logged and skipped, while the
		// others are still processed.
		for (zzaf.zzc randomExperimentProperties : randomExperiment.zzhY) {
			if (randomExperimentProperties.zzaC == null) {
				zzbg.zzaC("GaExperimentRandom: No key");
				continue;
			}

			Object dataLayerValue = dataLayer
					.get(randomExperimentProperties.zzaC);
			Long currentRandom = !(dataLayerValue instanceof Number) ? null
					: ((Number) dataLayerValue).longValue();
			long minimum = randomExperimentProperties.zzhS;
			long maximum = randomExperimentProperties.zzhT;
			// The current number is kept only when zzhU is true and it lies within [minimum,
			// maximum]. Otherwise a new one is drawn, for example minimum 0, maximum 10 and
			// Math.random() 0.46 give round(4.6) = 5.
			if (!randomExperimentProperties.zzhU || currentRandom == null
					|| currentRandom < minimum || currentRandom > maximum) {
				// The range is checked only when a new number must be drawn, so a kept in-range
				// value is pushed even if the bounds are inverted.
				if (minimum > maximum) {
					zzbg.zzaC("GaExperimentRandom: random range invalid");
					continue;
				}
				dataLayerValue = Math.round((Math.random() * (maximum - minimum))
						+ minimum);
			}
			// zzen is called with the key before the push; this runs for both kept and newly drawn
			// values.
			dataLayer.zzen(randomExperimentProperties.zzaC);
			Map pushExpr = DataLayer.zzj(randomExperimentProperties.zzaC,
					dataLayerValue);
			// A positive zzhV is added as "lifetime" under "gtm". If "gtm" exists but is not a
			// map, only a log entry is written and the map is pushed without a lifetime.
			if (randomExperimentProperties.zzhV > 0L) {
				if (!pushExpr.containsKey("gtm")) {
					pushExpr.put("gtm", DataLayer.mapOf("lifetime", Long
							.valueOf(randomExperimentProperties.zzhV)));
				} else {
					Object gtmObj = pushExpr.get("gtm");
					if (gtmObj instanceof Map)
						((Map<String, Object>) gtmObj).put("lifetime",
								Long.valueOf(randomExperimentProperties.zzhV));
					else {
						zzbg.zzaC("GaExperimentRandom: gtm not a map");
					}
				}
			}
			dataLayer.push(pushExpr);
		}
	}

	/**
	 * Pushes all the experiments into the dataLayer.
	 * 
	 * @param dataLayer
	 * @param supplemental
	 */
	@SuppressWarnings("unchecked")
	public static void pushSupplementalExperiments(DataLayer dataLayer,
			zzaf.zzi supplemental) {
		// Without zziM there is nothing to clear or push, so the method returns before touching
		// the data layer.
		if (supplemental.zziM == null) {
			zzbg.zzaC("supplemental missing experimentSupplemental");
			return;
		}
		// Experiment Clean Up
		for (zzag.zza expId : supplemental.zziM.zzhX)
			dataLayer.zzen(zzdf.zzg(expId));

		// Entries that do not convert to a Map are logged and skipped, and the loop continues with
		// the rest.
		for (zzag.zza experiment : supplemental.zziM.zzhW) {
			Object expr = zzdf.zzl(experiment);
			if (!(expr instanceof Map)) {
				zzbg.zzaC("value: " + expr + " is not a map value, ignored.");
				expr = null;
			}
			Map<String, Object> mapExpr = (Map<String, Object>) expr;
			if (mapExpr != null) {
				dataLayer.push(mapExpr);
			}
		}
		// Then push the random experiments.
		pushRandomExperiments(dataLayer, supplemental.zziM);
	}

	/**
	 * For example, "12" and "-7" give true, while "1.5", "" and "3000000000", which is beyond int
	 * range, give false.
	 */
	public static boolean isInteger(String input) {
		try {
			Integer.parseInt(input);
			return true;
		} catch (NumberFormatException e) {
			return false;
		} catch (NullPointerException e) {
			return false;
		}
	}

	/**
	 * Get Boolean Preferences
	 * 
	 * @param preferenceName
	 * @param defaultValue
	 * @return Boolean object of the request.
	 */
	public static boolean getPreferenceBoolean(String preferenceName,
											   boolean defaultValue) {
		SharedPreferences preferences = MLApplication.getInstance()
				.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
		return preferences.getBoolean(preferenceName, defaultValue);
	}

	public static zzag.zza[] parseValues(JSONObject json) throws JSONException,
			zzqf.zzg {
		// The "values" entry must exist and be an array; anything else throws before any
		// allocation.
		Object rawValues = json.opt("values");
		if (!(rawValues instanceof JSONArray)) {
			throw new zzqf.zzg("Missing Values list");
		}
		JSONArray values = (JSONArray) rawValues;
		zzag.zza[] processedValues = new zzag.zza[values.length()];
		for (int i = 0; i < processedValues.length; i++) {
			// Each top-level resolve starts with an empty path set; entries already filled through
			// earlier references come straight from the cache.
			resolveValue(i, values, processedValues, new HashSet<Integer>(0));
		}
		return processedValues;
	}

	/**
	 * Reports whether the user is logged in, labelled with the screen name.
	 * 
	 * @param context
	 * @param screenName
	 */

	public static void reportLoginState(Context context, String screenName) {
		// Only the presence of a stored user id matters, not its content. The value -1 makes
		// sendEvent include screenName as the label when it is non-empty.
		if (getPreferenceString(userIdsKey, null) != null) {
			sendEvent(context, "is_user_logged_in", "yes", screenName, -1);
		} else {
			sendEvent(context, "is_user_logged_in", "no", screenName, -1);
		}
	}

	/**
	 * Removes stored preference
	 * 
	 * @param key
	 * @return Boolean regarding wether the preference could be removed.
	 */
	public static boolean removePreference(String key) {
		SharedPreferences pref = MLApplication.getInstance()
				.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
		// commit writes synchronously and returns whether the write succeeded, which is passed
		// straight to the caller.
		return pref.edit().remove(key).commit();
	}


	/**
	 * Store preferences info.
	 * 
	 * @param preferenceName
	 * @param information
	 */

	public static void setPreferenceString(String preferenceName, String information) {

		SharedPreferences settings = MLApplication.getInstance()
				.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// commit blocks the calling thread until the write finishes, and its result is discarded,
		// unlike in removePreference.
		editor.putString(preferenceName, information).commit();
	}

	/**
	 * Store preferences info.
	 * 
	 * @param preferenceName
	 * @param information
	 */
	public static void setPreferenceBoolean(String preferenceName, boolean information) {
		SharedPreferences settings = MLApplication.getInstance()
				.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(preferenceName, information).commit();
	}

	/**
	 * Parses a container resource from its JSON text.
	 * 
	 * @param containerAsset
	 * @return the parsed resource
	 * @throws zzqf.zzg
	 * @throws JSONException
	 */
	public static zzqf.zzc parseResource(String containerAsset)
			throws zzqf.zzg, JSONException {
		JSONObject jsonFile = new JSONObject(containerAsset);
		Object resourceValue = jsonFile.opt("resource");
		if (!(resourceValue instanceof JSONObject)) {
			throw new zzqf.zzg("Resource map not found");
		}
		JSONObject resource = (JSONObject) resourceValue;

		zzqf.zzd resourceBuilder = zzqf.zzc.zzAp();
		// Values are resolved first because every tag, predicate, macro and rule below refers to
		// entries of processedValues by index.
		zzag.zza[] processedValues = parseValues(resource);
		JSONArray properties = resource.getJSONArray("properties");
		JSONArray keys = resource.getJSONArray("key");
		// Tags, predicates and macros share one JSON shape and the same properties and keys
		// arrays, so one parser serves all three.
		List<zzqf.zza> tags = parseTags(resource.getJSONArray("tags"), properties,
				keys, processedValues);
		List<zzqf.zza> predicates = parseTags(resource.getJSONArray("predicates"),
				properties, keys, processedValues);
		List<zzqf.zza> macros = parseTags(resource.getJSONArray("macros"),
				properties, keys, processedValues);
		// Only macros are added to the builder directly; tags and predicates reach the resource
		// only through the rules that reference them.
		for (zzqf.zza parsedMacro : macros) {
			resourceBuilder.zzc(parsedMacro);
		}
		// A missing "rules", "tags", "predicates", "macros", "properties" or "key" array makes
		// getJSONArray throw JSONException.
		JSONArray rules = resource.getJSONArray("rules");
		for (int i = 0; i < rules.length(); i++) {
			resourceBuilder.zzb(parseRule(rules.getJSONObject(i),
					tags, macros, predicates, processedValues));
		}
		resourceBuilder.zzeV("1");
		resourceBuilder.zzjb(1);
		return resourceBuilder.zzAs();
	}

	/**
	 * A convenience method used to log the message and throw a zzqf.zzg.
	 * 
	 * @param message
	 * @throws zzqf.zzg
	 */
	public static void logAndThrow(String message) throws zzqf.zzg {
		// The message is logged and then thrown, so callers that are declared to return a value
		// still need a return after this call.
		zzbg.zzaz(message);
		throw new zzqf.zzg(message);
	}

	/**
	 * Attempt to set the file with owner-only access if possible. Returns
	 * whether the attempt to set owner-only access was made.
	 */
	public static boolean makeFileOwnerOnly(String filePath) {
		// Access is first removed for everyone, including the owner, and then granted back to the
		// owner only; the reverse order would leave the owner without access. The results of the
		// File calls are not checked, so true means only that the attempt was made.
		if (getSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
			File openFile = new File(filePath);
			openFile.setReadable(false, false);
			openFile.setWritable(false, false);
			openFile.setReadable(true, true);
			openFile.setWritable(true, true);
			return true;
		}
		return false;
	}

	public static String urlEncode(String urlString)
			throws UnsupportedEncodingException {
		String encodedString = URLEncoder.encode(urlString, "UTF-8");
		// URLEncoder writes spaces as "+", and this turns them into "%20"; for example, "a b"
		// gives "a%20b". A literal "+" in the input was already encoded as "%2B", so it is not
		// affected.
		return encodedString.replaceAll("\\+", "%20");
	}

	/**
	 * Turns a hex encoded String into a byte array.
	 */
	public static byte[] decodeHex(String hexString) {
		int length = hexString.length();
		// Each byte needs two digits, so an odd length is rejected before the buffer is sized.
		if (length % 2 != 0) {
			throw new IllegalArgumentException(
					"purported base16 string has odd number of characters");
		}
		byte[] rawBuffer = new byte[length / 2];
		for (int i = 0; i < length; i += 2) {
			int digit1 = Character.digit(hexString.charAt(i), 16);
			int digit2 = Character.digit(hexString.charAt(i + 1), 16);
			if ((digit1 == -1) || (digit2 == -1)) {
				throw new IllegalArgumentException(
						"purported base16 string has illegal char");
			}
			// The high digit is shifted four bits and the low digit added. For example, "0A" gives
			// 0 * 16 + 10 = 10, and "FF" gives 255, which is stored as the byte -1.
			rawBuffer[(i / 2)] = ((byte) ((digit1 << 4) + digit2));
		}
		return rawBuffer;
	}

	/**
	 * Allows the ad request when the parcel's flag is set or the Google Play
	 * services check passes.
	 * 
	 * @param parcel
	 * @return
	 */
	@Override
	public boolean zzd(AdRequestInfoParcel parcel) {
		 // The ad request is allowed when the parcel's own flag is set; only otherwise is the
		 // Google Play services check run with the constructor's context.
		 return parcel.zzpJ.zzGJ || GooglePlayServicesUtil.zzae(context) ;

	}
}
