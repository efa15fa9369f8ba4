// Stand-in for the code packer's runtime. The packer took the method bodies out and bound them back at
// run time through fixfunc; the bodies that the app's jobs reach are Java now, so this does nothing.
package com.ali;

public class fixHelper {
	public static void fixfunc(int[] ids) {
	}
}
