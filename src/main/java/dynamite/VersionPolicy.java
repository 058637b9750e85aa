/*
 * Supplies local and remote version numbers for a module id to ModuleSelector implementations.
 */
package dynamite;

import android.content.Context;

public interface VersionPolicy {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean flag);
}
