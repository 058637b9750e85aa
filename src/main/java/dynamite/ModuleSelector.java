/*
 * Strategy that picks between local and remote module versions using a VersionPolicy.
 */
package dynamite;

import android.content.Context;

public interface ModuleSelector {
    SelectionResult selectModule(Context context, String moduleId, VersionPolicy versionPolicy);
}
