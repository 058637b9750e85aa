/*
 * One class serving several roles, each steered by the int mode fixed at construction. As a
 * ModuleSelector it asks a VersionPolicy for local and remote version numbers and returns a
 * SelectionResult holding both, plus a selection of 1, -1 or 0. As an ObjectSupplier it hands out
 * either a new object or a shared main-thread handler or executor, and as a FailureListener it
 * ignores reports. The static getStore holds the one DictionaryDatabase that the talrilia
 * listeners use.
 */
package dynamite;

import android.content.Context;
import android.os.Handler;

import app.database.DictionaryDatabase;

import ads.client.binder.ObjectSupplier;

import j3.FailureListener;
import j3.HandlerExecutor;
import j3.MainThreadHandler;

import util.Checks;

public final class DynamiteSelector implements ModuleSelector, ObjectSupplier, FailureListener {
    /**
     * Set at construction and never changed; the no-argument constructor sets 11, which falls to
     * the default branch of both selectModule and get.
     */
    public final int mode;

    public DynamiteSelector() {
        this.mode = 11;
    }

    /**
     * Lazily creates one DictionaryDatabase in g4.DictionaryHolder.database and reuses it; the first
     * call needs g4.DictionaryHolder.context set, else NullPointerException.
     */
    public static DictionaryDatabase getStore() {
        if (g4.DictionaryHolder.database == null) {
            Context context = g4.DictionaryHolder.context;
            if (context != null) {
                g4.DictionaryHolder.database = new DictionaryDatabase(context);
            } else {
                Checks.throwUninitializedPropertyAccessException("myContext");
                // If the call above returns instead of throwing, throw null raises a
                // NullPointerException, so no path returns a null store.
                throw null;
            }
        }
        return g4.DictionaryHolder.database;
    }

    /**
     * Empty body, so reported failures change no state.
     */
    @Override // j3.FailureListener
    public final void onFailure(String str, Exception exc) {
    }

    @Override // dynamite.ModuleSelector
    public final SelectionResult selectModule(Context context, String str, VersionPolicy versionPolicy) {
        // A version of 0 is treated as none. Modes 1 to 3 and the default compare the local
        // version, or 0 when there is none, against the remote one; modes 1 and 2 give -1 on a
        // tie, while mode 3 and the default give 1 on a tie.
        int i = this.mode;
        int selection = 1;
        int baseVersion = 0;
        switch (i) {
            case 0:
                // Only the remote version is read; the selection is 1 for any nonzero remote, else 0.
                SelectionResult result = new SelectionResult();
                int remoteVersion = versionPolicy.getRemoteVersion(context, str, false);
                result.remoteVersion = remoteVersion;
                if (remoteVersion == 0) {
                    result.selection = 0;
                    return result;
                }
                result.selection = 1;
                return result;
            case 1:
                SelectionResult result2 = new SelectionResult();
                int localVersion = versionPolicy.getLocalVersion(context, str);
                result2.localVersion = localVersion;
                // The remote lookup here always passes true. Example: local 4 and remote 4 give
                // base 4 >= 4, so -1; local 0 and remote 3 give 0 < 3, so 1; both 0 give 0.
                int remoteVersion2 = versionPolicy.getRemoteVersion(context, str, true);
                result2.remoteVersion = remoteVersion2;
                if (localVersion != 0) {
                    baseVersion = localVersion;
                } else if (remoteVersion2 == 0) {
                    result2.selection = 0;
                    return result2;
                }
                if (baseVersion >= remoteVersion2) {
                    selection = -1;
                }
                result2.selection = selection;
                return result2;
            case 2:
                SelectionResult result3 = new SelectionResult();
                int localVersion2 = versionPolicy.getLocalVersion(context, str);
                result3.localVersion = localVersion2;
                // The flag depends on the local result: false when a local version exists, true
                // when it is 0.
                int remoteVersion3 = localVersion2 != 0 ? versionPolicy.getRemoteVersion(context, str, false) : versionPolicy.getRemoteVersion(context, str, true);
                result3.remoteVersion = remoteVersion3;
                if (result3.localVersion == 0) {
                    if (remoteVersion3 == 0) {
                        result3.selection = 0;
                        return result3;
                    }
                } else {
                    baseVersion = localVersion2;
                }
                if (baseVersion >= remoteVersion3) {
                    selection = -1;
                }
                result3.selection = selection;
                return result3;
            case 3:
                SelectionResult result4 = new SelectionResult();
                int localVersion3 = versionPolicy.getLocalVersion(context, str);
                result4.localVersion = localVersion3;
                int remoteVersion4 = versionPolicy.getRemoteVersion(context, str, true);
                result4.remoteVersion = remoteVersion4;
                if (localVersion3 != 0) {
                    baseVersion = localVersion3;
                } else if (remoteVersion4 == 0) {
                    result4.selection = 0;
                    return result4;
                }
                // Unlike mode 1, a tie gives 1: local 4 and remote 4 give 1, while local 5 and
                // remote 4 give -1.
                if (remoteVersion4 >= baseVersion) {
                    result4.selection = 1;
                    return result4;
                }
                result4.selection = -1;
                return result4;
            default:
                SelectionResult result5 = new SelectionResult();
                int localVersion4 = versionPolicy.getLocalVersion(context, str);
                result5.localVersion = localVersion4;
                // Same flag choice as mode 2, with the mode 3 tie rule, so remote 6 against local
                // 6 gives 1.
                int remoteVersion5 = localVersion4 != 0 ? versionPolicy.getRemoteVersion(context, str, false) : versionPolicy.getRemoteVersion(context, str, true);
                result5.remoteVersion = remoteVersion5;
                if (result5.localVersion == 0) {
                    if (remoteVersion5 == 0) {
                        result5.selection = 0;
                        return result5;
                    }
                } else {
                    baseVersion = localVersion4;
                }
                if (remoteVersion5 < baseVersion) {
                    result5.selection = -1;
                } else {
                    result5.selection = 1;
                }
                return result5;
        }
    }

    @Override // ads.client.binder.ObjectSupplier
    public final Object get() {
        // Mode 12 builds a new j3.SuppliedObject per call; 13 and all others return shared
        // MainThreadHandler fields.
        switch (this.mode) {
            case 12:
                return new j3.SuppliedObject();
            case 13:
                Handler handler = MainThreadHandler.handler;
                Checks.checkNotNull(handler);
                return handler;
            default:
                HandlerExecutor executor = MainThreadHandler.executor;
                Checks.checkNotNull(executor);
                return executor;
        }
    }

    /**
     * The second argument is ignored; only i sets mode.
     */
    public DynamiteSelector(int i, int unused) {
        this.mode = i;
    }
}
