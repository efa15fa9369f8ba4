// Stand-in for an outside wheel widget that no registry serves: the wheel laid out across the screen.
package widget.wheelview;

import android.content.Context;

public class HorizontalWheelView extends WheelView {
	public HorizontalWheelView(Context context) {
		super(context);
	}
}
