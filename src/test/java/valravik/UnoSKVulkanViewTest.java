/*
 * Checks that each UnoSKVulkanView entry point reaches its managed peer. The peer is the
 * ManagedPeer Robolectric shadow, which records the activation arguments and every forwarded call
 * in order. JUnit builds a new instance for each test, so every test gets a fresh activity, view
 * and peer from the field initialisers. show() then attaches the view and empties the call log.
 * Each test drives an Android entry point and compares the recorded list with the expected one.
 * The values returned by forwarded calls are set through peer.answer and peer.inputConnection.
 */
package valravik;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.*;
import android.view.inputmethod.*;
import mono.android.ManagedPeer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;

@RunWith (RobolectricTestRunner.class)
public class UnoSKVulkanViewTest
{
	// Managed type names of the three constructor parameters, in order. assertActivated joins only
	// the first N names with colons: one argument gives just the Context name, and two give
	// Context:IAttributeSet.
	static final String[] TYPES = { "Android.Content.Context, Mono.Android", "Android.Util.IAttributeSet, Mono.Android",
		"System.Int32, System.Private.CoreLib" };
	Activity activity = Robolectric.setupActivity (Activity.class);
	UnoSKVulkanView view = new UnoSKVulkanView (activity);
	// This works because ManagedPeer is declared as the shadow implementation of UnoSKVulkanView,
	// so extract returns the recorder attached to this view.
	ManagedPeer peer = Shadow.extract (view);

	@Before
	public void show ()
	{
		view.setFocusable (true);
		activity.setContentView (view);
		org.robolectric.shadows.ShadowLooper.idleMainLooper ();
		// Attaching the view can already forward calls. Clearing the log here lets each test's
		// expected list start empty.
		peer.calls.clear ();
	}

	void assertActivated (UnoSKVulkanView view, Object... arguments)
	{
		// The expected activation is a three-element list: the managed type name, the colon-joined
		// signature, and the arguments as passed.
		assertEquals (asList ("Uno.UI.Runtime.Skia.Android.UnoSKVulkanView, Uno.UI.Runtime.Skia.Android",
			String.join (":", asList (TYPES).subList (0, arguments.length)), asList (arguments)), Shadow.<ManagedPeer>extract (view).activation);
	}

	@Test
	public void creatingTheViewActivatesItsManagedPeer ()
	{
		var attrs = Robolectric.buildAttributeSet ().build ();
		assertActivated (view, activity);
		assertActivated (new UnoSKVulkanView (activity, attrs), activity, attrs);
		assertActivated (new UnoSKVulkanView (activity, attrs, 7), activity, attrs, 7);
		// An instance of an anonymous subclass records no activation, so only the exact class
		// activates its peer.
		assertNull (Shadow.<ManagedPeer>extract (new UnoSKVulkanView (activity) {}).activation);
	}

	@Test
	public void referencesStayUntilCleared ()
	{
		// Clears first, so no reference added before this test keeps the object alive.
		view.monodroidClearReferences ();
		var ref = new java.lang.ref.WeakReference<> (new Object ());
		view.monodroidAddReference (ref.get ());
		System.gc ();
		// The object stays reachable while the view holds it.
		assertNotNull (ref.get ());
		view.monodroidClearReferences ();
		System.gc ();
		assertNull (ref.get ());
	}

	@Test
	public void keyAndHoverInputReachTheManagedSide ()
	{
		// Focus makes the activity route the key event to this view. The focus change logs its own
		// call, which is cleared on the next line.
		view.requestFocus ();
		peer.calls.clear ();
		var key = new KeyEvent (0, KeyEvent.KEYCODE_A);
		var hover = MotionEvent.obtain (0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 2, 0);
		peer.answer = true;
		// With answer set to true, both forwarded calls report the event as handled. Because &&
		// short-circuits, the hover event is dispatched only if the key dispatch returned true.
		assertTrue (activity.dispatchKeyEvent (key) && view.dispatchHoverEvent (hover));
		assertEquals (asList (asList ("dispatchKeyEvent", key), asList ("dispatchHoverEvent", hover)), peer.calls);
	}

	@Test
	public void textInputIsTheManagedSidesAnswer ()
	{
		var info = new EditorInfo ();
		// answer is still false and inputConnection is still null here, so the view returns null.
		assertNull (view.onCreateInputConnection (info));
		peer.answer = true;
		peer.inputConnection = new BaseInputConnection (view, true);
		assertTrue (view.onCheckIsTextEditor ());
		assertSame (peer.inputConnection, view.onCreateInputConnection (info));
	}

	@Test
	public void focusChangesReachTheManagedSide ()
	{
		var rect = new android.graphics.Rect (1, 2, 3, 4);
		view.requestFocus (View.FOCUS_DOWN, rect);
		view.clearFocus ();
		// Losing focus is recorded with direction 0 and a null rect. Only the first two calls are
		// compared, so any later calls are not checked.
		assertEquals (asList (asList ("onFocusChanged", true, View.FOCUS_DOWN, rect), asList ("onFocusChanged", false, 0, null)),
			peer.calls.subList (0, 2));
	}

	@Test
	public void autofillReachesTheManagedSide ()
	{
		var structure = new android.view.contentcapture.ViewNode.ViewStructureImpl (view);
		var values = new android.util.SparseArray ();
		view.onProvideAutofillVirtualStructure (structure, 2);
		view.autofill (values);
		assertEquals (asList (asList ("onProvideAutofillVirtualStructure", structure, 2), asList ("autofill", values)),
			peer.calls);
	}

	@Test
	public void surfaceLifeReachesTheManagedSide ()
	{
		// activate registered the view as a callback on this holder, so the first callback is the
		// view itself.
		var holder = peer.getFakeSurfaceHolder ();
		var callback = holder.getCallbacks ().iterator ().next ();
		callback.surfaceCreated (holder);
		// Format 1, width 2 and height 3 are recorded in that order.
		callback.surfaceChanged (holder, 1, 2, 3);
		callback.surfaceDestroyed (holder);
		assertEquals (asList (asList ("surfaceCreated", holder), asList ("surfaceChanged", holder, 1, 2, 3),
			asList ("surfaceDestroyed", holder)), peer.calls);
	}
}
