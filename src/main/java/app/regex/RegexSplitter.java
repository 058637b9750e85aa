/*
 * Splits text into the pieces between successive matches of a compiled regular expression;
 * toString returns the pattern's source text.
 */
package app.regex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

import util.Checks;

public final class RegexSplitter implements Serializable {
    public final Pattern pattern;

    public RegexSplitter(String pattern) {
        Pattern compile = Pattern.compile(pattern);
        Checks.checkExpressionValueIsNotNull("compile(pattern)", compile);

        this.pattern = compile;

    }

    public final List split(CharSequence charSequence) {
        Checks.checkNotNullParameter("input", charSequence);
        Matcher matcher = this.pattern.matcher(charSequence);
        // With no match, the whole input is the only piece.
        if (!matcher.find()) {
            return CollectionsKt.listOf(charSequence.toString());

        }
        ArrayList arrayList = new ArrayList(10);
        int index = 0;
        // Empty pieces are kept, including trailing ones, unlike String.split: with pattern ","
        // the input "a,,b," gives "a", "", "b" and "".
        do {
            arrayList.add(charSequence.subSequence(index, matcher.start()).toString());
            index = matcher.end();
        } while (matcher.find());
        arrayList.add(charSequence.subSequence(index, charSequence.length()).toString());
        return arrayList;
    }


    @Override
    public final String toString() {
        String pattern = this.pattern.toString();

        Checks.checkExpressionValueIsNotNull("nativePattern.toString()",pattern);
        return pattern;
    }
}
