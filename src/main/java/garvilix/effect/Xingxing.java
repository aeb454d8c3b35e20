/*
 * Keeps a twinkling star field: a container that spawns short-lived Star sprites at random screen
 * positions on a repeating schedule. Whenever run time passes randomTime, it draws maxCount random
 * spawn offsets within a 60000-unit window and sorts them ascending. Each run call advances every
 * star and drops expired ones, then addStar spawns every star whose offset the position in the
 * window has reached. draw paints the live stars.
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
 *
 * 星星的实现类
 */
public class Xingxing extends BaseObject {

    /**
     * One star, with a random screen position, a base size of getRandomInt(200,500)/1000, and a
     * lifetime in run-time units after which isRecycle turns true.
     */
    class Star extends BaseObject {

        float scale;
        int interval;
        Matrix matrix = new Matrix();

        public Star() {
            setPosition(AlgorithmTool.getRandomInt(0, AlgorithmTool.getScreenWidth()),AlgorithmTool.getRandomInt(0, AlgorithmTool.getScreenHeight()));
            scale = AlgorithmTool.getRandomInt(200,500)/1000.0f;
            interval = AlgorithmTool.getRandomInt(200,500);
        }

        public void draw(Canvas canvas) {
            if (!isRecycle()) {
                float sca = scale;
                // The size ramps up linearly over the first 90 units, then falls linearly by
                // 1/(interval-90) per unit. For example, scale 0.4, interval 290 and run time 190
                // give 0.4*(290-100)/200 = 0.38.
                if (getRunTime() < 90) {
                    sca *= (getRunTime()/90.0f);
                } else {
                    sca *= (interval-(getRunTime()-90))/(interval-90.0f);
                }
                // Centers the image on the origin so scaling acts about its middle, then moves it
                // to the star position.
                matrix.setTranslate(-ImageTool.getImageWidth(277)/2,-ImageTool.getImageHeight(277)/2);
                matrix.postScale(sca,sca);
                matrix.postTranslate(x,y);
                ImageTool.drawImage_matrix(canvas,277,matrix);
            }
        }

        public boolean isRecycle(){
            return getRunTime() > interval;
        }

        @Override
        public void run() {
            super.run();
        }
    }

    Vector stars = new Vector();
    /**
     * addTime holds the sorted spawn offsets for the current window, and addCount indexes the next
     * one not yet spawned.
     */
    int[] addTime;
    int randomTime;
    int addCount;

    public Xingxing(int maxCount) {
        addTime = new int[maxCount];
        // Starting randomTime at -1 makes the first run call draw a schedule and move randomTime
        // to 59999.
        randomTime = -1;
    }

    /**
     * 添加星星
     */
    private void addStar() {
        // Recurses so that all stars due on the same call are spawned. It stops once addCount
        // reaches maxCount, so a maxCount of 0 spawns nothing.
        if (addCount < addTime.length) {
            if (getRunTime()%60000 >= addTime[addCount]) {
                stars.addElement(new Star());
                addCount++;
                addStar();
            }
        }
    }

    /**
     * 随机生成星星的出现时间并排序
     */
    private void randomAddTime() {
        for (int i=0;i<addTime.length;++i) {
            addTime[i] = AlgorithmTool.getRandomInt(60000);
        }
        // Bubble sort ascending with an XOR swap of two neighbouring entries; the order lets
        // addStar check only the next entry.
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
        Iterator iter = stars.iterator();
        while (iter.hasNext()) {
            ((Star)iter.next()).draw(canvas);
        }
    }

    @Override
    public void run() {
        super.run();
        if (randomTime < getRunTime()) {
            randomTime += 60000;
            randomAddTime();
        }
        // Walks backwards so that removing an element does not shift the elements not yet visited.
        for (int i=stars.size()-1;i>=0;--i) {
            Star p = (Star)stars.elementAt(i);
            p.run();
            if (p.isRecycle()) {
                stars.removeElementAt(i);
            }
        }
        addStar();
    }
}
