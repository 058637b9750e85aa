/*
 * Tests DynamiteSelector.selectModule with a stub VersionPolicy that returns fixed local and
 * remote versions, checking the selection each mode picks. It also checks what KindedThreadLocal
 * hands out for each kind.
 */
package dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamiteSelectorTest {
    /**
     * The stub's versions ignore the context, the module id and the flag.
     */
    private static VersionPolicy versions(int local, int remote) {
        return new VersionPolicy() {
            @Override
            public int getLocalVersion(Context context, String moduleId) {
                return local;
            }

            @Override
            public int getRemoteVersion(Context context, String moduleId, boolean flag) {
                return remote;
            }
        };
    }

    /**
     * Builds a selector for the mode with 0 as its second argument and returns only the selection
     * field of the result.
     */
    private static int choose(int mode, int local, int remote) {
        Context context = RuntimeEnvironment.getApplication();
        return new DynamiteSelector(mode, 0).selectModule(context, "module", versions(local, remote)).selection;
    }

    @Test
    public void versionPoliciesChooseLocalRemoteOrNone() {
        // Each case fixes the mode, the local version and the remote version. For example, mode 1
        // gives -1 when both versions are 3, but 1 when only the remote one is nonzero.
        assertEquals(1, choose(0, 4, 2));
        assertEquals(0, choose(0, 4, 0));
        assertEquals(-1, choose(1, 3, 3));
        assertEquals(1, choose(1, 0, 5));
        assertEquals(0, choose(2, 0, 0));
        assertEquals(1, choose(3, 3, 3));
        assertEquals(-1, choose(3, 3, 2));
        // Mode 11 with equal versions gives 1, the same as mode 3 with equal versions.
        assertEquals(1, choose(11, 3, 3));
    }

    @Test
    public void kindedThreadLocalGivesLongRandomOrSoftMap() {
        // Kind 0 gives a Long zero, kind 1 a Random, and kind 2 a SoftReference holding a HashMap.
        assertEquals(0L, new KindedThreadLocal(0).get());
        assertTrue(new KindedThreadLocal(1).get() instanceof Random);
        assertTrue(((SoftReference<?>) new KindedThreadLocal(2).get()).get() instanceof HashMap);
    }
}
