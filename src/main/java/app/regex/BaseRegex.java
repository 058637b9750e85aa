/*
 * Declares an abstract subclass of o5.l_2 that adds no members.
 */
package app.regex;

import o5.l_2;

abstract public class BaseRegex extends l_2 {
}
