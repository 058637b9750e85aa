package dynamite;

import android.content.Context;
import android.os.Handler;

import app.database.DictionaryDatabase;

import ads.client.binder.d3_2;

import j3.o0_2;
import j3.x_2;
import j3.y_2;

import util.Checks;

/**
 * mode selects both the selectModule rule and what c() returns; the no-arg constructor uses 11,
 * which takes each default branch.
 */
public final class DynamiteSelector implements ModuleSelector, d3_2, o0_2 {
    public final int mode;

    public DynamiteSelector() {
        this.mode = 11;
    }

    /**
     * Lazily creates one DictionaryDatabase in g4.e_2.database and reuses it; the first call needs
     * g4.e_2.context set, else NullPointerException.
     */
    public static DictionaryDatabase getStore() {
        if (g4.e_2.database == null) {
            Context context = g4.e_2.context;
            if (context != null) {
                g4.e_2.database = new DictionaryDatabase(context);
            } else {
                Checks.throwUninitializedPropertyAccessException("myContext");
                throw null;
            }
        }
        return g4.e_2.database;
    }

    @Override // j3.o0_2
    public final void a(String str, Exception exc) {
    }

    @Override // dynamite.ModuleSelector
    public final c_2 selectModule(Context context, String str, VersionPolicy versionPolicy) {
        int i = this.mode;
        int selection = 1;
        int baseVersion = 0;
        switch (i) {
            case 0:
                // Only the remote version is read; d is 1 for any nonzero remote, else 0.
                c_2 result = new c_2();
                int remoteVersion = versionPolicy.getRemoteVersion(context, str, false);
                result.c = remoteVersion;
                if (remoteVersion == 0) {
                    result.d = 0;
                    return result;
                }
                result.d = 1;
                return result;
            case 1:
                c_2 result2 = new c_2();
                int localVersion = versionPolicy.getLocalVersion(context, str);
                result2.b = localVersion;
                int remoteVersion2 = versionPolicy.getRemoteVersion(context, str, true);
                result2.c = remoteVersion2;
                if (localVersion != 0) {
                    baseVersion = localVersion;
                } else if (remoteVersion2 == 0) {
                    result2.d = 0;
                    return result2;
                }
                // Ties give -1: local 3, remote 3 gives -1; local 0, remote 5 gives 1.
                if (baseVersion >= remoteVersion2) {
                    selection = -1;
                }
                result2.d = selection;
                return result2;
            case 2:
                c_2 result3 = new c_2();
                int localVersion2 = versionPolicy.getLocalVersion(context, str);
                result3.b = localVersion2;
                // The remote lookup flag is true only when there is no local version.
                int remoteVersion3 = localVersion2 != 0 ? versionPolicy.getRemoteVersion(context, str, false) : versionPolicy.getRemoteVersion(context, str, true);
                result3.c = remoteVersion3;
                if (result3.b == 0) {
                    if (remoteVersion3 == 0) {
                        result3.d = 0;
                        return result3;
                    }
                } else {
                    baseVersion = localVersion2;
                }
                // Ties give -1, as in mode 1.
                if (baseVersion >= remoteVersion3) {
                    selection = -1;
                }
                result3.d = selection;
                return result3;
            case 3:
                c_2 result4 = new c_2();
                int localVersion3 = versionPolicy.getLocalVersion(context, str);
                result4.b = localVersion3;
                int remoteVersion4 = versionPolicy.getRemoteVersion(context, str, true);
                result4.c = remoteVersion4;
                if (localVersion3 != 0) {
                    baseVersion = localVersion3;
                } else if (remoteVersion4 == 0) {
                    result4.d = 0;
                    return result4;
                }
                // Unlike mode 1, ties give 1: local 3, remote 3 gives 1; remote 2 gives -1.
                if (remoteVersion4 >= baseVersion) {
                    result4.d = 1;
                    return result4;
                }
                result4.d = -1;
                return result4;
            default:
                c_2 result5 = new c_2();
                int localVersion4 = versionPolicy.getLocalVersion(context, str);
                result5.b = localVersion4;
                int remoteVersion5 = localVersion4 != 0 ? versionPolicy.getRemoteVersion(context, str, false) : versionPolicy.getRemoteVersion(context, str, true);
                result5.c = remoteVersion5;
                if (result5.b == 0) {
                    if (remoteVersion5 == 0) {
                        result5.d = 0;
                        return result5;
                    }
                } else {
                    baseVersion = localVersion4;
                }
                // Same lookup flags as mode 2, but ties give 1.
                if (remoteVersion5 < baseVersion) {
                    result5.d = -1;
                } else {
                    result5.d = 1;
                }
                return result5;
        }
    }

    @Override // g3.d3_2
    public final Object c() {
        // Mode 12 builds a new j3.c_2 per call; 13 and all others return shared y_2 fields.
        switch (this.mode) {
            case 12:
                return new j3.c_2();
            case 13:
                Handler handler = y_2.a;
                Checks.checkNotNull(handler);
                return handler;
            default:
                x_2 executor = y_2.b;
                Checks.checkNotNull(executor);
                return executor;
        }
    }

    /**
     * The second argument is ignored.
     */
    public DynamiteSelector(int i, int unused) {
        this.mode = i;
    }
}
