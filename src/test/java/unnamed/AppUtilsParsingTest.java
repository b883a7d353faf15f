/*
 * Feeds AppUtils.parseResource a Tag Manager container written as single-quoted JSON and checks
 * the resulting zzqf.zzc tree. Everything is referenced by index into values. Properties pair a
 * key index with a value index, and tags, predicates and macros list property indexes. Rules list
 * predicate, tag, macro and rule-name indexes, so one value or macro can be reached from several
 * places. Malformed containers must throw zzqf.zzg with a message beginning with the expected
 * text.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.zzag;
import com.google.android.gms.internal.zzqf;
import com.google.android.gms.tagmanager.zzdf;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tag Manager container parsing through AppUtils.parseResource. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsParsingTest {

    /**
     * Lists and maps refer to other values by index. [1, 3] is hello and 42, and {'1': 2} maps
     * hello to true. The macro_reference 1 names hello, and template_token [1, 0] joins hello and
     * fn_tag.
     */
    private static final String CONTAINER = "{'resource': {"
            + "'key': ['function', 'push_after_evaluate', 'arg'],"
            + "'values': ["
            + "  'fn_tag',"                                       // 0
            + "  'hello',"                                        // 1
            + "  true,"                                           // 2
            + "  42,"                                             // 3
            + "  [1, 3],"                                         // 4 list
            + "  {'1': 2},"                                       // 5 map hello -> true
            + "  {'macro_reference': 1},"                         // 6
            + "  {'template_token': [1, 0]},"                     // 7
            + "  {'function_id': 'fn_macro', 'escaping': [12]},"  // 8
            + "  'rule_a'],"                                      // 9
            + "'properties': ["
            + "  {'key': 0, 'value': 0}, {'key': 1, 'value': 2}, {'key': 2, 'value': 4},"
            + "  {'key': 0, 'value': 8}, {'key': 2, 'value': 5},"
            + "  {'key': 2, 'value': 6}, {'key': 2, 'value': 7}],"
            + "'tags': [{'property': [0, 1, 2]}],"
            + "'predicates': [{'property': [5]}, {'property': [6]}],"
            + "'macros': [{'property': [3, 4]}],"
            + "'rules': [{'positive_predicate': [0], 'negative_predicate': [1], 'add_tag': [0],"
            + "  'remove_macro': [0], 'add_tag_rule_name': [9]}]"
            + "}}";

    @Test
    public void parseResourceBuildsMacrosAndRulesFromTheValues() throws Exception {
        zzqf.zzc resource = AppUtils.parseResource(CONTAINER);

        assertEquals("1", resource.version);
        assertEquals(1, resource.resourceFormatVersion);
        assertEquals(1, resource.macros.size());
        zzqf.zza macro = resource.macros.get(0);
        zzag.zza function = macro.properties.get("function");
        // Value 8, an object with function_id and escaping, comes out as type 5 with fn_macro in
        // zziW and its escaping list [12] in zzja.
        assertEquals(5, function.type);
        assertEquals("fn_macro", function.zziW);
        assertArrayEquals(new int[] {12}, function.zzja);
        // The macro's second property, index 4, has key 2 (arg) and value 5. That is the map {'1':
        // 2}, resolved to hello -> true.
        assertEquals(Collections.singletonMap("hello", true), zzdf.zzl(macro.properties.get("arg")));

        assertEquals(1, resource.rules.size());
        zzqf.zze rule = resource.rules.get(0);
        // remove_macro [0] yields the same parsed macro object the resource lists, not a separate
        // copy.
        assertSame(macro, rule.removeMacros.get(0));
        assertEquals(Arrays.asList("rule_a"), rule.addTagRuleNames);
        zzqf.zza tag = rule.addTags.get(0);
        assertEquals("fn_tag", tag.properties.get("function").zziR);
        // Tag property 1 has key push_after_evaluate and value 2 (true). It is taken out of the
        // property map and kept in pushAfterEvaluate instead.
        assertFalse(tag.properties.containsKey("push_after_evaluate"));
        assertTrue(tag.pushAfterEvaluate.zziY);
        zzag.zza list = tag.properties.get("arg");
        assertEquals(Arrays.asList("hello", 42L), zzdf.zzl(list));
        // A value reached from several places is resolved once.
        assertSame(list.zziS[0], macro.properties.get("arg").zziT[0]);

        // Predicate 0 uses property 5, arg -> value 6, a macro reference kept as type 4 with the
        // name hello in zziV. Predicate 1 uses property 6, arg -> the template, value 7.
        zzag.zza macroReference = rule.positivePredicates.get(0).properties.get("arg");
        assertEquals(4, macroReference.type);
        assertEquals("hello", macroReference.zziV);
        zzag.zza template = rule.negativePredicates.get(0).properties.get("arg");
        assertEquals(7, template.type);
        assertEquals("hello", template.zziZ[0].zziR);
        assertEquals("fn_tag", template.zziZ[1].zziR);
    }

    @Test
    public void malformedContainersThrow() {
        // A resource that is not a map and a missing resource give the same message.
        assertParseFails("{'resource': 'x'}", "Resource map not found");
        assertParseFails("{}", "Resource map not found");
        assertParseFails("{'resource': {}}", "Missing Values list");
        // [[0]] is a list whose only item is value 0 itself, so resolving it loops. [[3]] points
        // past the single entry in values.
        assertParseFails("{'resource': {'values': [[0]]}}", "Value cycle detected");
        assertParseFails("{'resource': {'values': [[3]]}}", "Index out of bounds detected: 3 in values");
        // Whole numbers such as 42 parse, but the fractional 1.5 is refused as a value type.
        assertParseFails("{'resource': {'values': [1.5]}}", "Invalid value type: 1.5");
        // Here the property's value index 5 lies past the one-entry values list. It fails with the
        // singular "in value" message, distinct from the "in values" one raised for a list item.
        assertParseFails("{'resource': {'values': ['a'], 'key': ['k'],"
                + " 'properties': [{'key': 0, 'value': 5}], 'tags': [{'property': [0]}]}}",
                "Index out of bounds detected: 5 in value");
    }

    private static void assertParseFails(String container, String message) {
        // Only the message's start is compared, so the parser may append detail after the expected
        // text.
        zzqf.zzg e = assertThrows(zzqf.zzg.class, () -> AppUtils.parseResource(container));
        assertTrue(e.getMessage(), e.getMessage().startsWith(message));
    }
}
