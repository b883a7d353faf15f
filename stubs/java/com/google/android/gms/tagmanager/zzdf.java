// Stand-in for Google Play services 7.x: zzdf, the Tag Manager conversions between values
// (zzag.zza) and Java objects and strings: strings, booleans, integers (Long), lists and maps.
package com.google.android.gms.tagmanager;

import com.google.android.gms.internal.zzag;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class zzdf {
    private zzdf() {
    }

    /** The value as a string; "" for a value that has no object. */
    public static String zzg(zzag.zza value) {
        Object object = zzl(value);
        return object == null ? "" : object.toString();
    }

    /** The object a value holds, or null for a type that is not converted. */
    public static Object zzl(zzag.zza value) {
        if (value == null) {
            return null;
        }
        switch (value.type) {
            case 1:
                return value.zziR;
            case 2: {
                List<Object> list = new ArrayList<Object>();
                for (zzag.zza item : value.zziS) {
                    list.add(zzl(item));
                }
                return list;
            }
            case 3: {
                Map<Object, Object> map = new LinkedHashMap<Object, Object>();
                for (int i = 0; i < value.zziT.length; i++) {
                    map.put(zzl(value.zziT[i]), zzl(value.zziU[i]));
                }
                return map;
            }
            case 6:
                return value.zziX;
            case 8:
                return value.zziY;
            default:
                zzbg.zzaz("Value type not converted: " + value.type);
                return null;
        }
    }

    /** The value holding an object; anything else than the kinds above becomes its string. */
    public static zzag.zza zzI(Object object) {
        zzag.zza value = new zzag.zza();
        if (object instanceof Boolean) {
            value.type = 8;
            value.zziY = (Boolean) object;
        } else if (object instanceof Number) {
            value.type = 6;
            value.zziX = ((Number) object).longValue();
        } else if (object instanceof List) {
            List<?> list = (List<?>) object;
            value.type = 2;
            value.zziS = new zzag.zza[list.size()];
            for (int i = 0; i < list.size(); i++) {
                value.zziS[i] = zzI(list.get(i));
                value.zzjb |= value.zziS[i].zzjb;
            }
        } else if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            value.type = 3;
            value.zziT = new zzag.zza[map.size()];
            value.zziU = new zzag.zza[map.size()];
            int i = 0;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                value.zziT[i] = zzI(entry.getKey());
                value.zziU[i] = zzI(entry.getValue());
                value.zzjb |= value.zziT[i].zzjb || value.zziU[i].zzjb;
                i++;
            }
        } else {
            value.type = 1;
            value.zziR = String.valueOf(object);
        }
        return value;
    }
}
