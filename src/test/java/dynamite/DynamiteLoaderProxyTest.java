/*
 * Checks the two loader proxies against a RecordingBinder. The binder records each transaction's
 * code and data parcel and answers with a reply built by the given lambda. Each of the six calls
 * must return the binder written into the reply, and the recorded codes must match the expected
 * order. Two recorded parcels are read back field by field to check the interface token and the
 * order of the arguments.
 */
package dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.client.binder.RecordingBinder;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderProxyTest {
    @Test
    public void loaderCallsSendTheirArgumentsInOrderAndReturnTheAnsweredModule() throws Exception {
        e3.ObjectWrapper module = new e3.ObjectWrapper("module");
        e3.ObjectWrapper context = new e3.ObjectWrapper("context");
        e3.ObjectWrapper info = new e3.ObjectWrapper("info");
        // Every reply carries the module wrapper as a strong binder, so every call should hand
        // back that same object.
        RecordingBinder remote = new RecordingBinder(reply -> reply.writeStrongBinder(module));
        DynamiteLoaderProxy loader = new DynamiteLoaderProxy(remote);
        DynamiteLoaderV2Proxy loaderV2 = new DynamiteLoaderV2Proxy(remote);

        assertSame(module, loader.createModule(context, "m", 1));
        assertSame(module, loader.createModuleWithFallback(context, "m", 2, info));
        assertSame(module, loader.createModuleWithoutFallback(context, "m", 3));
        assertSame(module, loader.createModuleWithTimestamp(context, "m", true, 99L));
        assertSame(module, loaderV2.createModuleWithInfo(context, "m", 5, info));
        assertSame(module, loaderV2.createModuleWithRemote(context, "m", 6, info));
        // There is one code per call, in call order. Code 2 appears for both proxies because each
        // writes its own interface token.
        assertEquals(Arrays.asList(2, 8, 4, 7, 2, 3), remote.codes);

        // Index 3 is the createModuleWithTimestamp call. enforceInterface must pass before the
        // arguments are read in the order they were written.
        Parcel timestamp = remote.calls.get(3);
        timestamp.enforceInterface("com.google.android.gms.dynamite.IDynamiteLoader");
        assertSame(context, timestamp.readStrongBinder());
        assertEquals("m", timestamp.readString());
        // The true flag is read back as the int 1.
        assertEquals(1, timestamp.readInt());
        assertEquals(99L, timestamp.readLong());
        // Index 5 is createModuleWithRemote, where info follows the int as a second strong binder.
        Parcel withRemote = remote.calls.get(5);
        withRemote.enforceInterface("com.google.android.gms.dynamite.IDynamiteLoaderV2");
        assertSame(context, withRemote.readStrongBinder());
        assertEquals("m", withRemote.readString());
        assertEquals(6, withRemote.readInt());
        assertSame(info, withRemote.readStrongBinder());

        // A null binder in the reply makes the proxy return null.
        RecordingBinder empty = new RecordingBinder(reply -> reply.writeStrongBinder(null));
        assertNull(new DynamiteLoaderProxy(empty).createModule(context, "m", 1));
    }
}
