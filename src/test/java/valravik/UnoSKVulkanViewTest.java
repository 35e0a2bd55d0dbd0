package valravik;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.AttributeSet;
import java.lang.ref.WeakReference;
import mono.android.ManagedPeer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith (RobolectricTestRunner.class)
public class UnoSKVulkanViewTest
{
	Activity activity = Robolectric.setupActivity (Activity.class);
	AttributeSet attrs = Robolectric.buildAttributeSet ().build ();

	static void assertActivated (UnoSKVulkanView view, String signature, Object... arguments)
	{
		ManagedPeer peer = Shadow.extract (view);
		assertEquals ("Uno.UI.Runtime.Skia.Android.UnoSKVulkanView, Uno.UI.Runtime.Skia.Android", peer.typeName);
		assertEquals (signature, peer.signature);
		assertArrayEquals (arguments, peer.arguments);
	}

	@Test
	public void creatingTheViewActivatesItsManagedPeer ()
	{
		String context = "Android.Content.Context, Mono.Android", attributes = ":Android.Util.IAttributeSet, Mono.Android";
		assertActivated (new UnoSKVulkanView (activity), context, activity);
		assertActivated (new UnoSKVulkanView (activity, attrs), context + attributes, activity, attrs);
		assertActivated (new UnoSKVulkanView (activity, attrs, 7),
			context + attributes + ":System.Int32, System.Private.CoreLib", activity, attrs, 7);
		assertNull (((ManagedPeer) Shadow.extract (new UnoSKVulkanView (activity) {})).typeName);
	}

	@Test
	public void referencesStayUntilCleared ()
	{
		UnoSKVulkanView view = new UnoSKVulkanView (activity);
		view.monodroidClearReferences ();
		WeakReference<Object> ref = add (view);
		System.gc ();
		assertNotNull (ref.get ());
		view.monodroidClearReferences ();
		System.gc ();
		assertNull (ref.get ());
	}

	static WeakReference<Object> add (UnoSKVulkanView view)
	{
		Object obj = new Object ();
		view.monodroidAddReference (obj);
		return new WeakReference<> (obj);
	}
}
