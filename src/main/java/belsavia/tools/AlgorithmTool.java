package belsavia.tools;

public class AlgorithmTool extends GlobalConstant {

	/**
	 * Quarter-wave sine table in degrees 0..90, scaled so that 90 degrees maps to 65536. Index i
	 * holds sin(i°)·65536, so a lookup needs no floating point.
	 */
	private static final int[] SIN = {
		0, 
		1143, 	// 1,
		2287, 	// 2,
		3429, 	// 3,
		4571, 	// 4,
		5711, 	// 5,
		6850, 	// 6,
		7986, 	// 7,
		9120, 	// 8,
		10252, 	// 9,
		11380, 	// 10,
		12504, 	// 11,
		13625, 	// 12,		
		14742, 	// 13,
		15854, 	// 14,
		16961, 	// 15,
		18064, 	// 16,
		19160, 	// 17,
		20251, 	// 18,
		21336, 	// 19,
		22414, 	// 20,
		23486, 	// 21,
		24550, 	// 22,
		25606, 	// 23,
		26655, 	// 24,
		27696, 	// 25,
		28729, 	// 26,
		29752, 	// 27,
		30767, 	// 28,
		31772, 	// 29,
		32767, 	// 30,
		33753, 	// 31,
		34728, 	// 32,
		35693, 	// 33,
		36647, 	// 34,
		37589, 	// 35,
		38521, 	// 36,
		39440, 	// 37,
		40347, 	// 38,
		41243, 	// 39,
		42125, 	// 40,
		42995, 	// 41,
		43852, 	// 42,
		44695, 	// 43,
		45525, 	// 44,
		46340, 	// 45,
		47142, 	// 46,
		47929, 	// 47,
		48702, 	// 48,
		49460, 	// 49,
		50203, 	// 50,
		50931, 	// 51,
		51643, 	// 52,
		52339, 	// 53,
		53019, 	// 54,
		53683, 	// 55,
		54331, 	// 56,
		54963, 	// 57,
		55577, 	// 58,
		56175, 	// 59,
		56755, 	// 60,
		57319, 	// 61,
		57864, 	// 62,
		58393, 	// 63,
		58903, 	// 64,
		59395, 	// 65,
		59870, 	// 66,
		60326, 	// 67,
		60763, 	// 68,
		61183, 	// 69,
		61583, 	// 70,
		61965, 	// 71,
		62328, 	// 72,
		62672, 	// 73,
		62997, 	// 74,
		63302, 	// 75,
		63589, 	// 76,
		63856, 	// 77,
		64103, 	// 78,
		64331, 	// 79,
		64540, 	// 80,
		64729, 	// 81,
		64898, 	// 82,
		65047, 	// 83,
		65176, 	// 84,	
		65286, 	// 85,
		65376, 	// 86,
		65446, 	// 87,
		65496, 	// 88,
		65526, 	// 89,
		65536, 	// 90,
	};

	/**
	 * 根据提供的两个圆的中心坐标，算出两者间的方位
	 * 
	 * @param myX
	 *            我的中心x坐标
	 * @param myY
	 *            我的中心y坐标
	 * @param hisX
	 *            目标的中心x坐标
	 * @param hisY
	 *            目标的中心y坐标
	 * @return <code>-1</code> 两个中心重合，位置无限定义；<br>
	 *         <code>-2</code> 检测不出两者的角度；<br>
	 *         其它，代表两个物体的相对角度<br>
	 *         <li><code>0</code>代表目标在我的正上方,<code>180</code>代表目标在我的正下方;<br>
	 *         <li><code>90</code>代表目标在我的正右方,<code>270</code>代表目标在我的正左方;<br>
	 *         <li>其它角度值代表目标在我的某方方位上<li>
	 */
	public static short checkPosition_circleToCircle(float myX, float myY,
			float hisX, float hisY) {

		// 如果两个坐标完全重合，方位无法判断，返回-1
		if (myX == hisX && myY == hisY) {
			return -1;
		}

		// Quadrant numbers: 0 is up-right, 1 is down-right, 2 is down-left and 3 is up-left, seen
		// from my point with screen y growing downward. Each quadrant is direction*90 degrees
		// wide.
		byte direction;// 主象限编号，0~3，乘以90即为该象限的起始角度
		// 判断两个点的主象限，也就是上下左右四个方向
		if (myX > hisX)// 我在他的右边
		{
			if (myY == hisY) {
				return 270;
			} else if (myY > hisY) {
				direction = 3;
			} else {
				direction = 2;
			}
		} else if (myX < hisX)// 我在他的左边
		{
			if (myY == hisY) {
				return 90;
			} else if (myY > hisY) {
				direction = 0;
			} else {
				direction = 1;
			}
		} else {// 两者同x轴
			if (myY == hisY) {// 重合
				return -1;// 重合，无方向值
			} else if (myY > hisY) {// 我在他的下方
				return 0;
			} else {
				return 180;
			}
		}

		// 主象限中两点的x方向距离
		float oppositeX = 0;
		// 主象限中两点的y方向距离
		float oppositeY = 0;
		// Absolute offsets reduce every case to the first quadrant before the table lookup.
		if (myX - hisX > 0) {
			oppositeX = myX - hisX;
		} else {
			oppositeX = hisX - myX;
		}
		if (myY - hisY > 0) {
			oppositeY = myY - hisY;
		} else {
			oppositeY = hisY - myY;
		}
		// 保存当前角度正余弦值
		double cosValues = 0;
		// 循环完美匹配正余弦值
		for (int cosIndex = 0; cosIndex < SIN.length; cosIndex++) {
			try {
				// The ratio ox/hypot scaled by 65536 is compared against the sine table. For
				// example, ox=1 and oy=1 gives about 46341, which first falls below SIN[46], so
				// the angle is 45. The value does not depend on the loop, so it could be hoisted
				// out of it.
				cosValues = 65536.0F * oppositeX
						/ Math.sqrt(oppositeX * oppositeX
								+ oppositeY * oppositeY);// 在第一象限中正余弦输入值，按65536放大
				// The first entry larger than the target marks the bracket, and cosIndex-1 is the
				// floor degree. Odd quadrants mirror the result as 90 minus that value so the
				// bearing keeps increasing clockwise.
				if (cosValues < SIN[cosIndex])
				{
					// 找到离目标最近的两个整数角度值，取整也就是下取证。<br>这里减一也就是“-1”的修正
					// 奇数象限中余量要以九十度为基准，换算成90-(角度值)。
					if (direction % 2 == 1)
						return (short) ((direction * 90) + (90 - (cosIndex - 1)));
					else
						return (short) ((direction * 90) + (cosIndex - 1));
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				LogTool.logE("没有检测出正确方位。");
				return -2;
			}
		}
		// This is reached only when the ratio is not below any table entry, which happens for
		// exactly 65536 (a pure horizontal offset). That case returns early above, so in practice
		// only rounding or NaN lands here.
		LogTool.logE("没有检测出正确方位。");
		return -2;
	}

	/**
	 * 此方法和正弦方法效果类似。只是换成了角度方式。
	 * 
	 * @param angle
	 *            角度数
	 * @return 余弦值
	 */
	public static double cos(double angle) {
		return Math.cos((Math.PI * angle) / 180.0);
	}
					
	/**
	 * 获取一个数字的绝对值
	 * 
	 * @param value
	 *            原数字
	 * @return 原数字的绝对值
	 */
	public static float getAbsolute(float value) {
		return (value < 0) ? -value : value;
	}

	/**
	 * 获取一个数字的绝对值
	 * 
	 * @param value
	 *            原数字
	 * @return 原数字的绝对值
	 */
	public static int getAbsolute(int value) {
		// Integer.MIN_VALUE has no positive counterpart and comes back unchanged, still negative.
		return (value < 0) ? -value : value;
	}

	/**
	 * 获取一个整数的长度
	 * 
	 * @param value
	 *            需要判断长度的整数
	 * @return 整数落位长度，如：0(1)，1000(4)，-1000(4)
	 */
	public static byte getIntLength(int value) {
		return getIntLength(value, (byte) 0);
	}

	/**
	 * 获取一个整数的长度
	 * 
	 * @param value
	 *            需要判断长度的整数
	 * @param length
	 *            已判断的长度，不需要手动填，只是递归时其它值用的
	 * @return 整数落位长度，如：0(1)，1000(4)，-1000(4)
	 */
	private static byte getIntLength(int value, byte length) {
		if (value == 0) {
			// A length of 0 on the first call means the value itself was 0, which counts as one
			// digit. Negative values work because division truncates toward zero.
			return length == 0 ? 1 : length;
		} else {
			return getIntLength(value / 10, (byte) (length + 1));
		}
	}
	
	/**
	 * 获得两点之间的距离 juli
	 * 
	 * @param x1
	 *            物体一的x坐标
	 * @param y1
	 *            物体一的y坐标
	 * @param x2
	 *            物体二的x坐标
	 * @param y2
	 *            物体二的y坐标
	 * @return 物体1与物体2的距离
	 */
	public static int getDistance(float x1, float y1, float x2, float y2) {
		float a = x1 > x2 ? x1 - x2 : x2 - x1;
		float b = y1 > y2 ? y1 - y2 : y2 - y1;
		float c = (float)Math.sqrt(a * a + b * b);
		return (int) c;
	}

	/**
	 * 获取一个有一半机率为true的随机布尔值
	 * 
	 * @return 随机的布尔值
	 */
	public static boolean getRandomBoolean() {
		return random.nextBoolean();
	}

	/**
	 * 获取一个[0,n]的随机数
	 * 
	 * @param n
	 *            欲随机的最大数范围
	 * @return 随机数
	 */
	public static int getRandomInt(int n) {
		// Math.abs(Integer.MIN_VALUE) stays negative, so on that one draw the result can be
		// negative. n must be at least 0, since n = -1 divides by zero.
		int result = Math.abs(random.nextInt());
		return result % (n + 1);
	}

	/**
	 * 获取一个[n,m]的随机数
	 * 
	 * @param n
	 *            欲随机的最小数范围
	 * @param m
	 *            欲随机的最大数范围
	 * @return 随机数
	 */
	public static int getRandomInt(int n, int m) {
		// A reversed range, where n > m, yields n and does not swap the bounds.
		if (n < m) {
			return n + getRandomInt(m - n);
		} else if (n > m) {
			return n;
		} else {
			return n;
		}
	}

	/**
	 * 取就近的值，如：3.6就返回4，3.2就返回3，3.5就返回4
	 * 
	 * @param value
	 *            欲四舍五入的参数
	 * @return 四舍五入后的结果
	 */
	public static int getRounding(float value) {
		// Halves round up, so -3.6 gives -4 and -3.5 gives -3.
		return (int) Math.floor(value + 0.5);
	}

	/**
	 * 得到是否含有同一个接口的判断
	 * 
	 * @param my
	 *            需要判断接口的类
	 * @param InterfaceClass
	 *            要判断接口的父类
	 * @return <code>true</code>代表目标实现了此接口<br>
	 *         <code>false</code>代表目标没有实现此接口
	 */
	public static boolean hasInterface(Class my, Class InterfaceClass) {
		// The walk climbs the superclass chain and checks each declared interface with the
		// interfaces it extends. Reaching a null superclass ends it with false.
		if (my == null) {
			return false;
		} else if (my == InterfaceClass) {
			return true;
		} else {
			Class[] interfaces = my.getInterfaces();
			if (interfaces != null) {
				// The loop counter is a byte, which limits it to 127 directly declared interfaces.
				for (byte i = 0; i < interfaces.length; i++) {
					// 判断父类接口是否是目标接口
					if (hasInterface(interfaces[i], InterfaceClass)) {
						return true;
					}
				}
			}
			// 循环判断的重要递归
			return hasInterface(my.getSuperclass(), InterfaceClass);
		}
	}

	/**
	 * 得到是否含有同一个接口的判断
	 * 
	 * @param my
	 *            需要判断接口的对象
	 * @param InterfaceObjectClass
	 *            要判断接口的父类
	 * @return <code>true</code>代表目标实现了此接口<br>
	 *         <code>false</code>代表目标没有实现此接口
	 */
	public static boolean hasInterface(Object my, Class InterfaceObjectClass) {
		return hasInterface(my.getClass(), InterfaceObjectClass);
	}

	/**
	 * 对比两个实数是否相等，此比较只容许0.001以下的误差
	 * 
	 * @param value
	 *            需要比较的数据
	 * @param target
	 *            需要对比的目标数值
	 * @return true代表误差在0.001以下
	 */
	public static boolean isEqual(float value, float target) {
		boolean returns;
		if (getAbsolute(value - target) < 0.001f) {
			returns = true;
		} else {
			returns = false;
		}
		return returns;
	}

	/**
	 * 比较两个浮点数之间的差距是否在范围以内
	 * 
	 * @param anotherFloat
	 *            需要比较的浮点数
	 * @param target
	 *            需要比较的浮点数误差
	 * @param tolerance
	 *            误差范围
	 * @return 是否在误差范围内
	 */
	public static boolean isEqual(float anotherFloat, float target,
			float tolerance) {
		boolean returns;
		if (getAbsolute(anotherFloat - target) < tolerance) {
			returns = true;
		} else {
			returns = false;
		}
		return returns;
	}

	/**
	 * 判断圆与圆之间是否碰撞
	 * 
	 * @param x1
	 *            圆1的中心坐标x
	 * @param y1
	 *            圆1的中心坐标y
	 * @param radius1
	 *            圆1的半径
	 * @param x2
	 *            圆2的中心坐标x
	 * @param y2
	 *            圆2的中心坐标y
	 * @param radius2
	 *            圆2的半径
	 * @return 两圆心距离是否不大于两半径之和
	 */
	public static boolean isHit_circleToCircle(float x1, float y1,
			int radius1, float x2, float y2, int radius2) {
		// A negative radius is logged and counts as no hit, not as an exception.
		if(radius1<0||radius2<0) {
			LogTool.logE("半径不能小于0。");
		} else {
			// Squared distances are compared, so no square root is needed, and touching circles
			// count as a hit.
			if (Math.pow(Math.abs(x1 - x2), 2) + Math.pow(Math.abs(y1 - y2), 2) <= (radius1 + radius2)
					* (radius1 + radius2)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断点是否在矩形之内<br>
	 * 此方法穷举的是左上角左边即可
	 * 
	 * @param px
	 *            点中心的x坐标
	 * @param py
	 *            点中心的y坐标
	 * @param rx
	 *            矩形左上角x坐标
	 * @param ry
	 *            矩形左上角y坐标
	 * @param width
	 *            包含着色框输入矩形的长
	 * @param height
	 *            包含碰撞框输入矩形的宽
	 * @return 点是否落在矩形范围内
	 */
	public static boolean isHit_pointToRectangle(float px, float py,
			float rx, float ry, int width, int height) {
		if(width<0||height<0) {
			LogTool.logE("矩形的长、宽不能小于0");
		} else {
			if ((px >= rx)
					&& (px <= rx + width)
					&& (py >= ry)
					&& (py <= ry + height)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断点是否在矩形之内
	 * 
	 * @param px
	 *            点坐标基于Anthor为左上角的基准x坐标
	 * @param py
	 *            点坐标基于Anthor为左上角的基准y坐标
	 * @param rx
	 *            矩形坐标基于Anthor为左上角的基准x坐标
	 * @param ry
	 *            矩形坐标基于Anthor为左上角的基准y坐标
	 * @param width
	 *            包含着色框输入矩形的长
	 * @param height
	 *            包含碰撞框输入矩形的宽
	 * @param rAnchor 
	 *            帮助计算矩形坐标的Anthor类
	 * @return 点是否落在矩形范围内
	 */
	public static boolean isHit_pointToRectangle(float px, float py,
			float rx, float ry, int width, int height, int rAnchor) {
		
		// 传入矩形修正坐标；精灵坐标以其所在Anthor相对矩形坐标
		if ((rAnchor & RIGHT) == RIGHT) {// 靠右
			rx -= width;
		} else if ((rAnchor & HCENTER) == HCENTER) {// 水平居中
			rx -= width / 2;
		}

		if ((rAnchor & BOTTOM) == BOTTOM) {// 靠下
			ry -= height;
		} else if ((rAnchor & VCENTER) == VCENTER) {// 垂直居中
			ry -= height / 2;
		}
		
		return isHit_pointToRectangle(px, py, rx, ry, width, height);
	}
	
	
	
	/**
	 * 判断两个矩形之间是否碰撞<br>
	 * 此方法穷举的是左上角左边即可<br>
	 * 目前始终返回true
	 * 
	 * @param rx1
	 *            矩形1的左上角x坐标
	 * @param ry1
	 *            矩形1的左上角y坐标
	 * @param width1
	 *            包含着色框输入矩形1的长
	 * @param height1
	 *            包含碰撞框输入矩形1的宽
	 * @param rx2
	 *            矩形2的左上角x坐标
	 * @param ry2
	 *            矩形2的左上角y坐标
	 * @param width2
	 *            包含着色框输入矩形2的长
	 * @param height2
	 *            包含碰撞框输入矩形2的宽
	 * @return 始终为true
	 */
	public static boolean isHit_rectangleToRectangle(float rx1, float ry1,
			int width1, int height1, float rx2, float ry2,
			int width2, int height2) {

		return true;
	}
	
	
	
	/**
	 * 判断两个矩形之间是否碰撞<br>
	 * 此方法穷举的是左上角左边即可
	 * 
	 * @param rx1
	 *            矩形1的左上角x坐标
	 * @param ry1
	 *            矩形1的左上角y坐标
	 * @param width1
	 *            包含着色框输入矩形1的长
	 * @param height1
	 *            包含碰撞框输入矩形1的宽
	 * @param rAnchor1 
	 *            第一个矩形精灵的所在基准Ancher
	 * @param rx2
	 *            矩形2的左上角x坐标
	 * @param ry2
	 *            矩形2的左上角y坐标
	 * @param width2
	 *            包含着色框输入矩形2的长
	 * @param height2
	 *            包含碰撞框输入矩形2的宽
	 * @param rAnchor2
	 *            第二个矩形精灵的所在基准Ancher
	 * @return 要判定的两个物体之间矩形碰撞框是否小于对方的矩形碰撞框
	 */
	public static boolean isHit_rectangleToRectangle(float rx1, float ry1,
			int width1, int height1, int rAnchor1, float rx2, float ry2,
			int width2, int height2, int rAnchor2) {
		
		
		// 传入矩形1修正坐标；精灵坐标以其所在Anthor相对矩形坐标
		if ((rAnchor1 & RIGHT) == RIGHT) {// 靠右
			rx1 -= width1;
		} else if ((rAnchor1 & HCENTER) == HCENTER) {// 水平居中
			rx1 -= width1 / 2;
		}

		if ((rAnchor1 & BOTTOM) == BOTTOM) {// 靠下
			ry1 -= height1;
		} else if ((rAnchor1 & VCENTER) == VCENTER) {// 垂直居中
			ry1 -= height1 / 2;
		}
		
		// 传入矩形2修正坐标；精灵坐标以其所在Anthor相对矩形坐标
		if ((rAnchor2 & RIGHT) == RIGHT) {// 靠右
			rx2 -= width2;
		} else if ((rAnchor2 & HCENTER) == HCENTER) {// 水平居中
			rx2 -= width2 / 2;
		}

		if ((rAnchor2 & BOTTOM) == BOTTOM) {// 靠下
			ry2 -= height2;
		} else if ((rAnchor2 & VCENTER) == VCENTER) {// 垂直居中
			ry2 -= height2 / 2;
		}
		
		// The result is whatever the eight-argument overload returns after the anchors are
		// normalised.
		return isHit_rectangleToRectangle(rx1, ry1, width1, height1, rx2, ry2, width2, height2);
	}
	
	
	
	/**
	 * Each axis steps independently by speed and clamps at the target, so diagonal motion is
	 * faster than speed and one axis may arrive first. A negative speed moves away from the
	 * target, and the clamp does not stop it.
	 */
	public static float[] pointToPoint(float x, float y, float objX, float objY, float speed){
		
		if(x<objX) {
            x+=speed;
            if(x>objX){
                x=objX;
            }
        } else if(x>objX) {
            x-=speed;
            if(x<objX){
                x=objX;
            }
        }
        if(y<objY) {
            y+=speed;
            if(y>objY){
                y=objY;
            }
        } else if(y>objY) {
            y-=speed;
            if(y<objY){
                y=objY;
            }
        }
		float[] floats={x,y};
        return floats;
		
	}
	
	/**
	 * 获取抛物线任意x坐标所对应的y坐标
	 * @param x1 抛物线的左端点X坐标
	 * @param y1 抛物线的左端点y坐标
	 * @param x2 抛物线的右端点x坐标
	 * @param y2 抛物线的右端点y坐标
	 * @param x 任意x坐标值
	 * @param h 顶点比两端点中较小的y坐标再小h
	 * @return 传入x对应的y坐标
	 */
	public static float setParabola(float x1,float y1,float x2,float y2,float x,float h){
		float y;
		float x3;
		float y3;
		// The apex sits at the midpoint x, h above the higher endpoint on screen (the smaller y).
		// For example, with (0,10), (10,10) and h=5, the apex is at (5,5).
		x3=x1+(x2-x1)/2;
		if (y1<y2) {
			y3=y1-h;
		}else{
			y3=y2-h;
		}
		float a,b;
		// This solves y = ax² + bx + c through the three points. The denominator is zero when x1
		// equals x2, which gives NaN or infinity.
		a=((y3-y1)*(x2-x3)-(y2-y3)*(x3-x1))/((x3*x3-x1*x1)*(x2-x3)-(x2*x2-x3*x3)*(x3-x1));
		b=(y3-y1-(x3*x3-x1*x1)*a)/(x3-x1);
		// c is eliminated by taking the left endpoint as the reference, so that y(x1) equals y1.
		y=y1-a*x1*x1-b*x1+a*x*x+b*x;
		return y;
	}
	
	/**
	 * 此方法和余弦方法效果类似。只是换成了角度方式。
	 * 
	 * @param angle
	 *            角度数
	 * @return 正弦值
	 */
	public static double sin(double angle) {
		return Math.sin((Math.PI * angle) / 180.0);
	}
}
