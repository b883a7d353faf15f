// Stand-in for Google Play services 7.x: zzqf, the Tag Manager container resource and its
// builders. Each builder keeps what it is given and hands it back in what it builds.
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class zzqf {
    private zzqf() {
    }

    /** A tag, predicate or macro: its properties by key. */
    public static final class zza {
        public final Map<String, zzag.zza> properties = new LinkedHashMap<String, zzag.zza>();
        public zzag.zza pushAfterEvaluate;

        private zza() {
        }

        public static zzb zzAm() {
            return new zzb();
        }
    }

    /** Builder of a zza. */
    public static final class zzb {
        private final zza built = new zza();

        private zzb() {
        }

        public zzb zzq(zzag.zza value) {
            built.pushAfterEvaluate = value;
            return this;
        }

        public zzb zzb(String key, zzag.zza value) {
            built.properties.put(key, value);
            return this;
        }

        public zza zzAo() {
            return built;
        }
    }

    /** A resource: its macros and rules, version and format version. */
    public static final class zzc {
        public final List<zza> macros = new ArrayList<zza>();
        public final List<zze> rules = new ArrayList<zze>();
        public String version;
        public int resourceFormatVersion;

        private zzc() {
        }

        public static zzd zzAp() {
            return new zzd();
        }
    }

    /** Builder of a zzc. */
    public static final class zzd {
        private final zzc built = new zzc();

        private zzd() {
        }

        public zzd zzc(zza macro) {
            built.macros.add(macro);
            return this;
        }

        public zzd zzb(zze rule) {
            built.rules.add(rule);
            return this;
        }

        public zzd zzeV(String version) {
            built.version = version;
            return this;
        }

        public zzd zzjb(int resourceFormatVersion) {
            built.resourceFormatVersion = resourceFormatVersion;
            return this;
        }

        public zzc zzAs() {
            return built;
        }
    }

    /** A rule: the predicates it tests and the tags and macros it adds or removes. */
    public static final class zze {
        public final List<zza> positivePredicates = new ArrayList<zza>();
        public final List<zza> negativePredicates = new ArrayList<zza>();
        public final List<zza> addTags = new ArrayList<zza>();
        public final List<zza> removeTags = new ArrayList<zza>();
        public final List<String> addTagRuleNames = new ArrayList<String>();
        public final List<String> removeTagRuleNames = new ArrayList<String>();
        public final List<zza> addMacros = new ArrayList<zza>();
        public final List<zza> removeMacros = new ArrayList<zza>();
        public final List<String> addMacroRuleNames = new ArrayList<String>();
        public final List<String> removeMacroRuleNames = new ArrayList<String>();

        private zze() {
        }

        public static zzf zzAt() {
            return new zzf();
        }
    }

    /** Builder of a zze. */
    public static final class zzf {
        private final zze built = new zze();

        private zzf() {
        }

        public zzf zzd(zza predicate) {
            built.positivePredicates.add(predicate);
            return this;
        }

        public zzf zze(zza predicate) {
            built.negativePredicates.add(predicate);
            return this;
        }

        public zzf zzf(zza tag) {
            built.addTags.add(tag);
            return this;
        }

        public zzf zzg(zza tag) {
            built.removeTags.add(tag);
            return this;
        }

        public zzf zzeW(String ruleName) {
            built.addTagRuleNames.add(ruleName);
            return this;
        }

        public zzf zzeX(String ruleName) {
            built.removeTagRuleNames.add(ruleName);
            return this;
        }

        public zzf zzh(zza macro) {
            built.addMacros.add(macro);
            return this;
        }

        public zzf zzi(zza macro) {
            built.removeMacros.add(macro);
            return this;
        }

        public zzf zzeY(String ruleName) {
            built.addMacroRuleNames.add(ruleName);
            return this;
        }

        public zzf zzeZ(String ruleName) {
            built.removeMacroRuleNames.add(ruleName);
            return this;
        }

        public zze zzAE() {
            return built;
        }
    }

    /** A container resource that cannot be parsed. */
    public static final class zzg extends Exception {
        public zzg(String message) {
            super(message);
        }
    }
}
