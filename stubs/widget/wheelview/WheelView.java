// Stand-in for an outside wheel widget that no registry serves: it shows the chosen item of a list; a tap
// turns it to the next item, and each change is told to its scroll listeners.
package widget.wheelview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class WheelView extends TextView {
	private String[] items = new String[0];
	private int current;
	private final ArrayList<WheelScrollListener> listeners = new ArrayList<WheelScrollListener>();

	public WheelView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (items.length > 0) setCurrentItem((current + 1) % items.length);
			}
		});
	}

	public void setItems(String[] items) {
		this.items = items;
		current = 0;
		setText(items.length > 0 ? items[0] : "");
	}

	public void setCurrentItem(int index) {
		current = index;
		setText(items[index]);
		for (WheelScrollListener listener : listeners) listener.a(this, index);
	}

	public int getCurrentItem() {
		return current;
	}

	public void addScrollListener(WheelScrollListener listener) {
		listeners.add(listener);
	}
}
