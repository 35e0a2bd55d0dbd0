// Stand-in for the managed runtime's TypeManager.
package mono.android;

public class TypeManager
{
	public static void Activate (String typeName, String signature, Object instance, Object[] parameterList)
	{
		org.robolectric.shadow.api.Shadow.<ManagedPeer>extract (instance).activate (typeName, signature, parameterList);
	}
}
