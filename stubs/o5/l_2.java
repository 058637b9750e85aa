// Stands in for the Kotlin runtime base class that app.regex.BaseRegex extends; nothing calls
// its members.
package o5;

public abstract class l_2 {
}
