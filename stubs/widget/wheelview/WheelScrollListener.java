// Stand-in for an outside wheel widget that no registry serves: told when a wheel stops on an item.
package widget.wheelview;

public interface WheelScrollListener {
	void a(WheelView wheel, int index);
}
