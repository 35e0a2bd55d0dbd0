/*
 * An Android SurfaceView whose input, focus, hover, key, autofill, text-editor and surface
 * lifecycle hooks each pass their arguments to a matching private native n_ method and return its
 * result unchanged. Each constructor first runs the SurfaceView constructor with the same
 * arguments. For this exact class only, it then calls TypeManager.Activate with the managed
 * Uno.UI.Runtime.Skia.Android.UnoSKVulkanView type name, a parameter signature string and those
 * arguments, tying this Java object to that managed instance. The refList field keeps objects
 * added through monodroidAddReference until monodroidClearReferences empties it.
 */
package valravik;

public class UnoSKVulkanView
	extends android.view.SurfaceView
	implements
		mono.android.IGCUserPeer,
		android.view.SurfaceHolder.Callback
{

	public UnoSKVulkanView (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// Only create the managed peer when this exact class is instantiated, not a subclass
		if (getClass () == UnoSKVulkanView.class) {
			// The second string lists the parameter types separated by colons, in the same order
			// as the Object array. Here its three entries match context, attrs and defStyle.
			mono.android.TypeManager.Activate ("Uno.UI.Runtime.Skia.Android.UnoSKVulkanView, Uno.UI.Runtime.Skia.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyle });
		}
	}

	public UnoSKVulkanView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// This uses the same exact-class check as the three-argument constructor, but the
		// signature string drops the Int32 entry to match the two-element array.
		if (getClass () == UnoSKVulkanView.class) {
			mono.android.TypeManager.Activate ("Uno.UI.Runtime.Skia.Android.UnoSKVulkanView, Uno.UI.Runtime.Skia.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
		}
	}

	public UnoSKVulkanView (android.content.Context context)
	{
		super (context);
		if (getClass () == UnoSKVulkanView.class) {
			mono.android.TypeManager.Activate ("Uno.UI.Runtime.Skia.Android.UnoSKVulkanView, Uno.UI.Runtime.Skia.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}

	/**
	 * Whether the view accepts text input is decided entirely by the native side.
	 */
	public boolean onCheckIsTextEditor ()
	{
		return n_onCheckIsTextEditor ();
	}

	private native boolean n_onCheckIsTextEditor ();


	public boolean dispatchHoverEvent (android.view.MotionEvent event)
	{
		return n_dispatchHoverEvent (event);
	}

	private native boolean n_dispatchHoverEvent (android.view.MotionEvent event);


	public boolean dispatchKeyEvent (android.view.KeyEvent event)
	{
		return n_dispatchKeyEvent (event);
	}

	private native boolean n_dispatchKeyEvent (android.view.KeyEvent event);


	public void onFocusChanged (boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect)
	{
		n_onFocusChanged (gainFocus, direction, previouslyFocusedRect);
	}

	private native void n_onFocusChanged (boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect);


	public void onProvideAutofillVirtualStructure (android.view.ViewStructure structure, int flags)
	{
		n_onProvideAutofillVirtualStructure (structure, flags);
	}

	private native void n_onProvideAutofillVirtualStructure (android.view.ViewStructure structure, int flags);


	public void autofill (android.util.SparseArray values)
	{
		n_autofill (values);
	}

	private native void n_autofill (android.util.SparseArray values);


	/**
	 * The returned InputConnection comes straight from native code, and outAttrs is passed through
	 * for that code to fill.
	 */
	public android.view.inputmethod.InputConnection onCreateInputConnection (android.view.inputmethod.EditorInfo outAttrs)
	{
		return n_onCreateInputConnection (outAttrs);
	}

	private native android.view.inputmethod.InputConnection n_onCreateInputConnection (android.view.inputmethod.EditorInfo outAttrs);


	/**
	 * As a SurfaceHolder.Callback, this receives format and size changes of the surface, such as a
	 * new width and height after rotation.
	 */
	public void surfaceChanged (android.view.SurfaceHolder holder, int format, int width, int height)
	{
		n_surfaceChanged (holder, format, width, height);
	}

	private native void n_surfaceChanged (android.view.SurfaceHolder holder, int format, int width, int height);


	public void surfaceCreated (android.view.SurfaceHolder holder)
	{
		n_surfaceCreated (holder);
	}

	private native void n_surfaceCreated (android.view.SurfaceHolder holder);


	public void surfaceDestroyed (android.view.SurfaceHolder holder)
	{
		n_surfaceDestroyed (holder);
	}

	private native void n_surfaceDestroyed (android.view.SurfaceHolder holder);

	/**
	 * The list is created lazily on the first monodroidAddReference call, so it stays null until
	 * then. Clearing empties it but keeps the list object.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
