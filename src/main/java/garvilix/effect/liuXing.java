/*
 * Runs a meteor shower: a container that spawns Meteor sprites on a repeating 60000-unit schedule
 * and moves them across the screen. Whenever run time passes randomTime, run draws maxCount sorted
 * random spawn offsets. It then advances every meteor and removes those past the edge limits, and
 * finally addMeteor spawns each meteor whose offset the position in the window has reached. Each
 * Meteor starts on a line through (348, -165), travels at one heading with a random speed, and
 * draws an animated frame chosen from its run time.
 */
package garvilix.effect;

import android.graphics.Canvas;
import android.graphics.Matrix;

import belsavia.base.BaseObject;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.ImageTool;

import java.util.Iterator;
import java.util.Vector;

/**
 * 流星的实现类
 */
public class liuXing extends BaseObject {
	
	class Meteor extends BaseObject {
		
		int type;
		float speed;
		Matrix matrix = new Matrix();
		/**
		 * These tables are passed unchanged to ImageTool.drawCoolEditImage; draw selects one
		 * FRAME_LIST row per call.
		 */
		final int[] IMAGE_LIST = { 278 };
		final short[][] SLICE_LIST = {
			{ 0, 158, 28, 24, 256 },
			{ 0, 132, 28, 24, 256 },
			{ 0, 106, 28, 24, 256 },
			{ 0, 2, 28, 24, 272 },
			{ 0, 28, 28, 24, 270 },
			{ 0, 2, 2, 250, 24, 1 },
			{ 0, 80, 28, 24, 264 },
			{ 0, 54, 28, 24, 268 },
		};
		final short[][] FRAME_LIST = {
			{ 0, 0, 0 },
			{ 1, 0, 0 },
			{ 2, 0, 0 },
			{ 3, 0, -8 },
			{ 4, 0, -7 },
			{ 5, 113, -110 },
			{ 6, 0, -4 },
			{ 7, 0, -6 }
			
		};
		public Meteor() {
			// The random 0..700 value is a distance along heading 140 from (348, -165), so all
			// meteors start on one line.
			float alpha = AlgorithmTool.getRandomInt(0,700);
			setPosition(348 + (float)AlgorithmTool.sin(140) * alpha, -165 - (float)AlgorithmTool.cos(140) * alpha);
			// speed is a random 500..1000, turned into a per-call step in run by dividing by
			// getFramesPerSecond(1000).
			speed = AlgorithmTool.getRandomInt(500, 1000);
			type = AlgorithmTool.getRandomInt(1);
		}

		public void draw(Canvas canvas) {
				// Scales by 2 and rotates 50 degrees about the origin, then moves the result to
				// the meteor position.
				matrix.setScale(2,2);
		        matrix.postRotate(50.0f);
				matrix.postTranslate(x,y);
				// The frame advances every 30 run-time units and wraps over the eight FRAME_LIST
				// rows.
				ImageTool.drawCoolEditImage(canvas, IMAGE_LIST, SLICE_LIST,
						FRAME_LIST[getRunTime() / 30 % FRAME_LIST.length], null,
						matrix);
			}

		public boolean isRecycle() {
			// Only these two limits are checked, so a meteor leaving by another edge stays in the
			// list.
			return (x < -200 || y > 1100);
		}

		@Override
		public void run() {
			super.run();
			// Uses the same heading, 231, for every meteor; only speed differs between meteors.
			setDisplacement(
					speed * (float)AlgorithmTool.sin(231) / AlgorithmTool.getFramesPerSecond(1000),
					-speed * (float)AlgorithmTool.cos(231) / AlgorithmTool.getFramesPerSecond(1000)
					);
		}
	}
	
	Vector meteors = new Vector();
	int[] addTime;
	int randomTime;
	int addCount;
	
	public liuXing(int maxCount) {
		addTime = new int[maxCount];
		// Starting at -1 makes the first run call build a schedule and move randomTime to 59999.
		randomTime = -1;
	}
	
	/**
	 * 添加流星
	 */
	private void addMeteor() {
		// Recurses so that all meteors due on the same call are spawned, and it stops at maxCount
		// entries per window.
		if (addCount < addTime.length) {
			if (getRunTime()%60000 >= addTime[addCount]) {
				meteors.addElement(new Meteor());
				addCount++;
				addMeteor();
			}
		}
	}
	
	/**
	 * 随机生成流星的出现时间并排序
	 */
	private void randomAddTime() {
		for (int i=0;i<addTime.length;++i) {
			addTime[i] = AlgorithmTool.getRandomInt(60000);
		}
		// Bubble sort ascending with an XOR swap of neighbouring entries, so addMeteor only needs
		// to check the next offset.
		for (int i=addTime.length-1;i>0;--i) {
			for (int j=0;j<i;++j) {
				if (addTime[j+1] < addTime[j]) {
					addTime[j] ^= addTime[j+1];
					addTime[j+1] ^= addTime[j];
					addTime[j] ^= addTime[j+1];
				}
			}
		}
		addCount = 0;
	}

	public void draw(Canvas canvas) {
		Iterator iter = meteors.iterator();
		while (iter.hasNext()) {
			((Meteor)iter.next()).draw(canvas);
		}
	}

	@Override
	public void run() {
		super.run();
		if (randomTime < getRunTime()) {
			randomTime += 60000;
			randomAddTime();
		}
		// Walks backwards so that removing a meteor does not skip the elements not yet visited.
		for (int i=meteors.size()-1;i>=0;--i) {
			Meteor p = (Meteor)meteors.elementAt(i);
			p.run();
			if (p.isRecycle()) {
				meteors.removeElementAt(i);
			}
		}
		addMeteor();
	}
}
