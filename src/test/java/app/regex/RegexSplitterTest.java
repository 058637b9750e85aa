/*
 * Checks RegexSplitter against Kotlin's Regex.split with limit 0, on input with leading, doubled
 * and trailing commas and on input with none.
 */
package app.regex;

import static org.junit.Assert.assertEquals;

import kotlin.text.Regex;

import org.junit.Test;

public class RegexSplitterTest {
    @Test
    public void splitsAsKotlinRegex() {
        for (String input : new String[] {",a,,b,", "abc"}) {
            assertEquals(new Regex(",").split(input, 0), new RegexSplitter(",").split(input));
        }
    }
}
