/*
 * A menu base that answers only down, move and up gestures, with no scroll or drag state.
 */
package belsavia.expand.menu;

import belsavia.base.BaseMenu;
import belsavia.gesture.OnDownListener;
import belsavia.gesture.OnMoveListener;
import belsavia.gesture.OnUpListener;

public abstract class SimpleMenu extends BaseMenu implements OnDownListener,
	 OnMoveListener, OnUpListener{

	public SimpleMenu() {}
}
