// Stand-in for the publisher's zz SDK callback, which cannot be had.
package zz;

public interface Callback
{
	void invokeStartApp();
}
