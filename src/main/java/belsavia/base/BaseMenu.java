/*
 * Base for the menus kept in BaseCanvas's menu stack. Subclasses draw and handle key presses, and
 * the class itself only stores a clear-before-menu flag, an exiting flag and an entering flag,
 * leaving their meaning to callers.
 */
package belsavia.base;

import android.graphics.Canvas;

public abstract class BaseMenu extends BaseObject{
	
	private boolean cleanBeforeMenu = true; //默认结束前是否进行清档
	
	private boolean isExit = false; //退出时的标记
	private boolean isIn = false; //进入时的标记
	
	abstract public void draw(Canvas g , float vx , float vy); //重写，主体渲染
	/**
	 * BaseCanvas.onKeyDown calls this with BACK when this menu is the topmost one that can run;
	 * the return value is ignored there.
	 */
	abstract protected boolean keyDown(int keyID); //事件相关函数

	public boolean isCleanBeforeMenu() {
		return cleanBeforeMenu;
	}
	
	public boolean isExit() {
		return isExit;
	}
	
	public boolean isIn() {
		return isIn;
	}
	
	/**
	 * 设置此菜单画完此菜单是否清档<br>
	 * 默认为true。
	 *
	 * @param cleanBeforeMenu
	 */
	public void setCleanBeforeMenu(boolean cleanBeforeMenu) {
		this.cleanBeforeMenu = cleanBeforeMenu;
	}
	
	public void setExit(boolean isExit) {
		this.isExit = isExit;
	}
	
	public void setIn(boolean isIn) {
		this.isIn = isIn;
	}

}
