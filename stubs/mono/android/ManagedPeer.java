// Stand-in for the managed peer that the runtime creates for each view, as a Robolectric shadow.
package mono.android;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import valravik.UnoSKVulkanView;

@Implements (UnoSKVulkanView.class)
public class ManagedPeer extends ShadowSurfaceView
{
	public String typeName;
	public String signature;
	public Object[] arguments;

	void activate (String typeName, String signature, Object[] arguments)
	{
		this.typeName = typeName;
		this.signature = signature;
		this.arguments = arguments;
		// The Java side never registers the view with its own SurfaceHolder: the managed peer does.
		((UnoSKVulkanView) realView).getHolder ().addCallback ((UnoSKVulkanView) realView);
	}
}
