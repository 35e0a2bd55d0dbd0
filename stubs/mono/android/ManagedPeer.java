// Stand-in for the managed peer that the runtime creates for each view.
package mono.android;

import android.view.*;
import android.view.inputmethod.*;
import java.util.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Robolectric shadow that logs each n_ callback's name and arguments in calls and returns the
 * preset answer or inputConnection; activate saves its arguments and adds the view as its holder's
 * surface callback.
 */
@Implements (valravik.UnoSKVulkanView.class)
public class ManagedPeer extends ShadowSurfaceView
{
	public List<Object> activation;
	public List<List<Object>> calls = new ArrayList<> ();
	public boolean answer;
	public InputConnection inputConnection;

	void activate (String typeName, String signature, Object[] arguments)
	{
		activation = Arrays.asList (typeName, signature, Arrays.asList (arguments));
		getHolder ().addCallback ((SurfaceHolder.Callback) realView);
	}

	<T> T call (T answer, Object... call)
	{
		calls.add (Arrays.asList (call));
		return answer;
	}

	@Implementation
	public boolean n_onCheckIsTextEditor ()
	{
		return call (answer, "onCheckIsTextEditor");
	}

	@Implementation
	public boolean n_dispatchHoverEvent (MotionEvent event)
	{
		return call (answer, "dispatchHoverEvent", event);
	}

	@Implementation
	public boolean n_dispatchKeyEvent (KeyEvent event)
	{
		return call (answer, "dispatchKeyEvent", event);
	}

	@Implementation
	public void n_onFocusChanged (boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect)
	{
		call (null, "onFocusChanged", gainFocus, direction, previouslyFocusedRect);
	}

	@Implementation
	public void n_onProvideAutofillVirtualStructure (ViewStructure structure, int flags)
	{
		call (null, "onProvideAutofillVirtualStructure", structure, flags);
	}

	@Implementation
	public void n_autofill (android.util.SparseArray values)
	{
		call (null, "autofill", values);
	}

	@Implementation
	public InputConnection n_onCreateInputConnection (EditorInfo outAttrs)
	{
		return call (inputConnection, "onCreateInputConnection", outAttrs);
	}

	@Implementation
	public void n_surfaceChanged (SurfaceHolder holder, int format, int width, int height)
	{
		call (null, "surfaceChanged", holder, format, width, height);
	}

	@Implementation
	public void n_surfaceCreated (SurfaceHolder holder)
	{
		call (null, "surfaceCreated", holder);
	}

	@Implementation
	public void n_surfaceDestroyed (SurfaceHolder holder)
	{
		call (null, "surfaceDestroyed", holder);
	}
}
