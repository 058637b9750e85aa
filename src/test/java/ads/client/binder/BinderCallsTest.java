/*
 * Exercises the ad client's Binder proxies and stubs against RecordingBinder remotes. Proxy calls
 * must send the expected transaction codes and argument order. Incoming custom-template
 * transactions must be wrapped and handed on to the mediation listener. Config flags must resolve
 * from stored preferences or their defaults, and AdSdkVersion must read back what it writes to a
 * Parcel.
 */
package ads.client.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BinderCallsTest {
    /**
     * Package prefix of the format listener descriptors; each incoming Parcel starts with this
     * prefix plus the listener name as its interface token.
     */
    private static final String FORMATS = "com.google.android.gms.ads.internal.formats.client.";

    @Test
    public void mediationListenerProxySendsEachCallWithItsCodeAndArguments() {
        RecordingBinder remote = new RecordingBinder(reply -> { });
        MediationAdapterListenerProxy listener = new MediationAdapterListenerProxy(remote);
        RecordingBinder ad = new RecordingBinder(reply -> { });
        listener.onAdLoaded();
        listener.onAdClicked();
        listener.onAdFailedToLoad(3);
        listener.onAdOpened();
        listener.onAdClosed();
        listener.onAdImpression();
        listener.onAppEvent("name", "info");
        listener.onCustomTemplateAdLoaded(new NativeCustomTemplateAdProxy(ad), "template");
        listener.onRewarded("coins", 5);
        listener.onVideoControllerReady(null);
        // One code per call, in call order: e.g. onAdFailedToLoad is sent as 3,
        // onCustomTemplateAdLoaded as 10 and onVideoControllerReady as 23.
        assertEquals(Arrays.asList(1, 2, 3, 5, 6, 8, 9, 10, 22, 23), remote.codes);

        // Index 7 is the eighth call, onCustomTemplateAdLoaded. Its copy starts at position 0, so
        // the token is read before the arguments, and the proxy travels as the ad binder it wraps.
        Parcel template = remote.calls.get(7);
        template.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        assertSame(ad, template.readStrongBinder());
        assertEquals("template", template.readString());
        Parcel rewarded = remote.calls.get(8);
        rewarded.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        // The int is read before the string, the reverse of the onRewarded argument order.
        assertEquals(5, rewarded.readInt());
        assertEquals("coins", rewarded.readString());
    }

    @Test
    public void customTemplateStubsHandTheAdToTheMediationListener() throws Exception {
        RecordingBinder adapterRemote = new RecordingBinder(reply -> { });
        ListenerHolder adapterHolder = new ListenerHolder(new MediationAdapterListenerProxy(adapterRemote), null);
        com.google.ads.mediation.NativeAdapterListener mediation = new com.google.ads.mediation.NativeAdapterListener(adapterHolder);
        ListenerHolder holder = new ListenerHolder(mediation, mediation);
        RecordingBinder ad = new RecordingBinder(reply -> reply.writeString("template-7"));

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(FORMATS + "IOnCustomTemplateAdLoadedListener");
        data.writeStrongBinder(ad);
        Parcel reply = Parcel.obtain();
        // Code 1 reaches the stub's handler. transact returns true when the code is handled, and
        // readException throws if an exception was written into the reply.
        assertTrue(new TemplateLoadedDispatcher(0, holder).transact(1, data, reply, 0));
        reply.readException();
        CustomTemplateAdWrapper wrapper = (CustomTemplateAdWrapper) holder.ad;
        assertSame(ad, wrapper.ad.asBinder());
        assertSame(wrapper, adapterHolder.ad);
        // Wrapping the ad made exactly one call on it, with code 4.
        assertEquals(Arrays.asList(4), ad.codes);

        data = Parcel.obtain();
        data.writeInterfaceToken(FORMATS + "IOnCustomClickListener");
        // This binder is not what gets forwarded: the click check below expects the ad kept from
        // the template-loaded call.
        data.writeStrongBinder(new RecordingBinder(answer -> { }));
        data.writeString("click");
        reply = Parcel.obtain();
        assertTrue(new ClickDispatcher(0, holder).transact(1, data, reply, 0));
        reply.readException();
        // loaded, then the click hands on the first ad kept and the template id
        assertEquals(Arrays.asList(1, 10), adapterRemote.codes);
        Parcel click = adapterRemote.calls.get(1);
        click.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        assertSame(ad, click.readStrongBinder());
        assertEquals("click", click.readString());
    }

    @Test
    public void flagsReadTheStoredValueOrTheDefault() throws Exception {
        // With no snapshot installed the flag falls back to its default, false.
        assertEquals(false, LoadingFlags.forceDynamiteLoadingEnabled.resolve());
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("flags", 0);
        preferences.edit().putBoolean("gad:force_dynamite_loading_enabled", true).putString("text", "stored")
                .putString("asText", "true").putInt("count", 7).commit();
        // Installed for this test only; removing it in the finally block restores defaults for
        // later tests.
        FlagsRegistry.flags.set(new FlagsSnapshot(new FlagStore(preferences)));
        try {
            assertEquals(true, LoadingFlags.forceDynamiteLoadingEnabled.resolve());
            // A boolean flag also accepts the stored string "true".
            assertEquals(true, ConfigFlag.forBoolean("asText", false).resolve());
            assertEquals("stored", ConfigFlag.forString("text", "default").resolve());
            // A long-typed flag (kind 2, default 0L) reads the stored int 7 as 7L.
            assertEquals(7L, new ConfigFlag(2, 0L, "count").resolve());
        } finally {
            FlagsRegistry.flags.remove();
        }
    }

    @Test
    public void sdkVersionWritesItsFieldsSoTheyReadBack() {
        Parcel parcel = Parcel.obtain();
        new AdSdkVersion(23, 1).writeToParcel(parcel, 0);
        // The trailing -1 after the object shows that createFromParcel consumes exactly what
        // writeToParcel wrote.
        parcel.writeInt(-1);
        parcel.setDataPosition(0);
        AdSdkVersion read = AdSdkVersion.CREATOR.createFromParcel(parcel);
        // For major 23 and minor 1 the name is built as "afma-sdk-a-v23.1.0".
        assertEquals("afma-sdk-a-v23.1.0", read.versionName);
        assertEquals(23, read.majorVersion);
        assertEquals(1, read.minorVersion);
        assertTrue(read.primary && !read.secondary);
        assertEquals(-1, parcel.readInt());
    }
}
